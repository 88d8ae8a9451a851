/*
 * Single-step coroutine body that sends one ActivityEvent to the captured NotificationLoader's
 * dispatcher and returns Unit straight away. create produces a copy holding the same loader and
 * activity for a new continuation, and invoke runs that copy.
 */
package app.activity;

import app.events.ActivityEvent;

import android.app.Activity;

import ob.Unit;

import Cb.Function1;
import sb.Continuation;
import tb.CoroutineSingletons;
import ub.SuspendLambda;

public final class ActivityEventStartEffect extends SuspendLambda implements Function1 {
    public final Activity $activity;
    public final NotificationLoader $host;

    public ActivityEventStartEffect(NotificationLoader notificationLoader, Activity activity, Continuation continuation) {
        super(1, continuation);
        this.$host = notificationLoader;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ActivityEventStartEffect(this.$host, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ActivityEventStartEffect) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Db.a_2.C(obj);
        // The value 2 here is unique to this effect. Sibling effects pass values from 1 to 7, each
        // distinct.
        this.$host.getDispatcher().dispatch(new ActivityEvent(1, 2));
        return Unit.INSTANCE;
    }
}
