/*
 * Single-step coroutine body that dispatches one ActivityEvent via the captured NotificationLoader
 * and completes at once. create copies the loader and activity onto a new instance for the
 * supplied continuation, and invoke runs that copy with Unit as its input.
 */
package app.activity;

import app.events.ActivityEvent;

import android.app.Activity;

import ob.Unit;

import Cb.Function1;
import sb.Continuation;
import tb.CoroutineSingletons;
import ub.SuspendLambda;

public final class ActivityEventPauseEffect extends SuspendLambda implements Function1 {
    public final Activity $activity;
    public final NotificationLoader $host;

    public ActivityEventPauseEffect(NotificationLoader notificationLoader, Activity activity, Continuation continuation) {
        super(1, continuation);
        this.$host = notificationLoader;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ActivityEventPauseEffect(this.$host, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ActivityEventPauseEffect) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Db.a_2.C(obj);
        // The second argument, 4, is unique to this effect among the sibling lifecycle effects,
        // which otherwise share the same body.
        this.$host.getDispatcher().dispatch(new ActivityEvent(1, 4));
        return Unit.INSTANCE;
    }
}
