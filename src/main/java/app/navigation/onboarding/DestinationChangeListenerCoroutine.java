package app.navigation.onboarding;

import androidx.navigation.NavHostController;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import app.actions.RouteChangeListener;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import lang.Unit;

import results.ResultChecks;

/**
 * Coroutine body that registers a destination change listener on the controller once each time it
 * runs.
 */
public final class DestinationChangeListenerCoroutine extends SuspendLambda implements Function2 {
    public final NavHostController navHostController;
    public final NavHostState navHostState;

    public DestinationChangeListenerCoroutine(NavHostController navHostController, NavHostState navHostState, Continuation continuation) {
        super(2, continuation);
        this.navHostController = navHostController;
        this.navHostState = navHostState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a new instance carrying the same controller and state; the scope value
        // is ignored.
        return new DestinationChangeListenerCoroutine(this.navHostController, this.navHostState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DestinationChangeListenerCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before doing any work.
        ResultChecks.throwOnFailure(result);
        NavHostController navHostController = this.navHostController;
        NavHostState loggedInMainNavHostState = this.navHostState;
        RouteChangeListener routeChangeListener = new RouteChangeListener(loggedInMainNavHostState, 4);
        // The listener is added without ever being removed here, so each run of this coroutine
        // adds another listener.
        navHostController.addOnDestinationChangedListener(routeChangeListener);
        return Unit.a;
    }
}
