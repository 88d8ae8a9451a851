/*
 * Coroutine body that registers a RouteChangeListener, built from the captured view model, as a
 * destination-changed listener on the captured NavHostController, then finishes without
 * suspending. create copies both captured values onto a new instance for the given continuation
 * and ignores the scope argument. invoke runs that copy's invokeSuspend with Unit.
 */
package app.main;

import kotlin.jvm.functions.Function2;

import app.actions.RouteChangeListener;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NavDestinationListenerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final MainViewModel viewModel;

    public NavDestinationListenerEffect(MainViewModel viewModel, NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override 
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        return new NavDestinationListenerEffect(this.viewModel, this.navController, continuation);
    }

    @Override 
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument must be a CoroutineScope. Any other type fails the cast before create
        // runs.
        return ((NavDestinationListenerEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result is a failure, so a failed resume never reaches the
        // registration below.
        kotlin.ResultKt.throwOnFailure(obj);
        MainViewModel viewModel = this.viewModel;
        // The listener is attached only when this body runs, not when the effect is constructed.
        // Each run adds one listener.
        this.navController.addOnDestinationChangedListener(new RouteChangeListener(viewModel, 6));
        return Unit.INSTANCE;
    }

}
