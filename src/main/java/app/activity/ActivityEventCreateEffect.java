/*
 * Single-step coroutine body that sends one ActivityEvent through the dispatcher of the captured
 * NotificationLoader and then completes without suspending. The constructor captures the loader,
 * activity and bundle. create copies all three onto a fresh instance bound to the given
 * continuation, and invoke runs that copy's invokeSuspend with Unit.
 */
package app.activity;

import app.events.ActivityEvent;

import android.app.Activity;
import android.os.Bundle;

import ob.Unit;

import Cb.Function1;
import sb.Continuation;
import tb.CoroutineSingletons;
import ub.SuspendLambda;

public final class ActivityEventCreateEffect extends SuspendLambda implements Function1 {
    public final Activity $activity;
    public final NotificationLoader $host;
    public final Bundle $savedState;

    public ActivityEventCreateEffect(NotificationLoader notificationLoader, Activity activity, Bundle bundle, Continuation continuation) {
        super(1, continuation);
        this.$host = notificationLoader;
        this.$activity = activity;
        this.$savedState = bundle;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ActivityEventCreateEffect(this.$host, this.$activity, this.$savedState, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ActivityEventCreateEffect) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Db.a_2.C(obj);
        // The second argument is what tells the sibling effects apart: 1 here, start 2, resume 3,
        // pause 4, save state 5, stop 6, destroy 7. The first argument is 1 in every one of them.
        this.$host.getDispatcher().dispatch(new ActivityEvent(1, 1));
        return Unit.INSTANCE;
    }
}
