/*
 * Registers a RouteChangeListener, built around the BillingViewModel, on the NavHostController as
 * a coroutine body. create copies the two captured values into a fresh instance for each
 * continuation, and invoke builds one and runs invokeSuspend at once. invokeSuspend never
 * suspends: it finishes in one pass and returns Unit.
 */
package app.billing;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import app.actions.RouteChangeListener;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DestinationChangedEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingViewModel $listenerOwner;
    public final NavHostController $navController;

    public DestinationChangedEffect(NavHostController navHostController, BillingViewModel listenerOwner, Continuation continuation) {
        super(2, continuation);
        this.$navController = navHostController;
        this.$listenerOwner = listenerOwner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DestinationChangedEffect(this.$navController, this.$listenerOwner, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DestinationChangedEffect effect = (DestinationChangedEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the value passed in is a failed result, and then nothing is
        // registered.
        kotlin.ResultKt.throwOnFailure(obj);
        RouteChangeListener listener = new RouteChangeListener(this.$listenerOwner, 2);
        // Each run adds a new listener, so running the effect twice registers two of them.
        this.$navController.addOnDestinationChangedListener(listener);
        return Unit.INSTANCE;
    }
}
