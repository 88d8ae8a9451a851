/*
 * Coroutine body that, when run, registers a RouteChangeListener of kind 8 on the
 * NavHostController, built around the AnalyticsViewModel. create copies both captured references
 * with a new continuation, and invoke builds a fresh copy and runs it. invokeSuspend never
 * suspends, so each run adds one more listener to the controller.
 */
package app.ui.create;

import androidx.navigation.NavHostController;

import app.actions.RouteChangeListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DestinationListenerCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController controller;
    public final AnalyticsViewModel listener;

    public DestinationListenerCollector(NavHostController controller, AnalyticsViewModel listener, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DestinationListenerCollector(this.controller, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        ((DestinationListenerCollector) create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any listener is added.
        kotlin.ResultKt.throwOnFailure(obj);
        RouteChangeListener listener = new RouteChangeListener(this.listener, 8);
        this.controller.addOnDestinationChangedListener(listener);
        return Unit.INSTANCE;
    }
}
