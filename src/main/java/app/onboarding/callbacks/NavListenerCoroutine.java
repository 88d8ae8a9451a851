/*
 * Registers a route-change listener on a navigation controller from inside a coroutine. create
 * copies the captured controller and AnalyticsViewModel into a fresh instance bound to the given
 * continuation, and invoke runs that instance at once. invokeSuspend has no suspension point. It
 * rethrows a failed resume result, wraps the view model in RouteChangeListener variant 1 and adds
 * it to the controller.
 */
package app.onboarding.callbacks;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import app.actions.RouteChangeListener;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class NavListenerCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final /* synthetic */ NavHostController $navController;
    public final /* synthetic */ AnalyticsViewModel $viewModel;

    public NavListenerCoroutine(NavHostController navHostController, AnalyticsViewModel analyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.$navController = navHostController;
        this.$viewModel = analyticsViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new NavListenerCoroutine(this.$navController, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds a new instance tied to the supplied continuation before running it, so the
        // receiver itself is never run directly.
        NavListenerCoroutine navListenerCoroutine = (NavListenerCoroutine) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        navListenerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is thrown before any listener is added.
        ResultKt.throwOnFailure(object);
        RouteChangeListener listener = new RouteChangeListener(this.$viewModel, 1);
        this.$navController.addOnDestinationChangedListener(listener);
        return Unit.INSTANCE;
    }
}
