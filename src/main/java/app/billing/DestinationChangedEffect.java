package app.billing;

import Cb.Function2;

import Nb.CoroutineScope;

import androidx.navigation.NavHostController;

import app.actions.RouteChangeListener;

import ob.Unit;

import sb.Continuation;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

/**
 * Coroutine body that registers a RouteChangeListener on the nav controller and returns at once;
 * it never suspends, so the suspended marker is never returned.
 */
public final class DestinationChangedEffect extends SuspendLambda implements Function2 {
    public final RouteChangeOwner $listenerOwner;
    public final NavHostController $navController;

    public DestinationChangedEffect(NavHostController navHostController, RouteChangeOwner listenerOwner, Continuation<? super DestinationChangedEffect> continuation) {
        super(2, continuation);
        this.$navController = navHostController;
        this.$listenerOwner = listenerOwner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new DestinationChangedEffect(this.$navController, this.$listenerOwner, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invocation runs on a fresh copy bound to the caller's continuation, and always
        // returns Unit.
        DestinationChangedEffect effect = (DestinationChangedEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Db.a_2.C(obj);
        RouteChangeListener listener = new RouteChangeListener(this.$listenerOwner, 2);
        // Each run adds another listener; this effect does not remove one.
        this.$navController.addOnDestinationChangedListener(listener);
        return Unit.INSTANCE;
    }
}
