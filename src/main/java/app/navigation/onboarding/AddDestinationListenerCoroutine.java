/*
 * Registers a destination-changed listener on a NavHostController when run as a Kotlin suspend
 * lambda. create binds a fresh copy to a continuation. invoke casts its two arguments and starts
 * that copy with Unit. invokeSuspend does the work in one step.
 */
package app.navigation.onboarding;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import app.actions.RouteChangeListener;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class AddDestinationListenerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final NavHostController controller;
  public final LandingViewModel listener;

  public AddDestinationListenerCoroutine(NavHostController controller, LandingViewModel listener, Continuation completion) {
    // Arity 2 matches Function2: the coroutine scope, then the continuation.
    super(2, completion);
    this.controller = controller;
    this.listener = listener;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return (Continuation)(new AddDestinationListenerCoroutine(controller, listener, completion));
  }

  @Override
  public final Object invoke(Object firstValue, Object secondValue) {
    return ((AddDestinationListenerCoroutine)this.create((CoroutineScope) firstValue, (Continuation) secondValue)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failed resume value before any listener is added.
    ResultKt.throwOnFailure(result);
    RouteChangeListener destinationListener = new RouteChangeListener(this.listener, 3);
    controller.addOnDestinationChangedListener(destinationListener);
    // Returns Unit rather than the suspended marker, so the coroutine finishes at once; every run
    // adds one more listener to the controller.
    return Unit.INSTANCE;
  }
}
