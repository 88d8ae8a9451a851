/*
 * Registers a RouteChangeListener on the NavHostController when the coroutine runs, then finishes
 * at once with Unit. The listener is built from the RegistrationViewModel and the constant 4.
 * create copies both captured references into a new instance for each start, and invoke builds
 * that instance and runs its body directly.
 */
package app.navigation.onboarding;

import androidx.navigation.NavHostController;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.actions.RouteChangeListener;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

public final class DestinationChangeListenerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navHostController;
    public final RegistrationViewModel navHostState;

    public DestinationChangeListenerCoroutine(NavHostController navHostController, RegistrationViewModel navHostState, Continuation continuation) {
        // Arity 2 matches the Function2 contract, which takes a scope and a continuation.
        super(2, continuation);
        this.navHostController = navHostController;
        this.navHostState = navHostState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DestinationChangeListenerCoroutine(this.navHostController, this.navHostState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DestinationChangeListenerCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no listener is added in that
        // case.
        ResultKt.throwOnFailure(result);
        NavHostController navHostController = this.navHostController;
        RegistrationViewModel loggedInMainNavHostState = this.navHostState;
        RouteChangeListener routeChangeListener = new RouteChangeListener(loggedInMainNavHostState, 4);
        // Every run adds a new listener object and nothing here removes it, so starting the
        // coroutine twice leaves two listeners attached.
        navHostController.addOnDestinationChangedListener(routeChangeListener);
        return Unit.INSTANCE;
    }
}
