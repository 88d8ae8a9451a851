/*
 * Single-step coroutine body that dispatches one ActivityEvent through the captured
 * NotificationLoader and completes without suspending. The constructor captures the loader,
 * activity and bundle. create copies all three onto a new instance tied to the given continuation,
 * and invoke runs that instance's invokeSuspend with Unit.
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

public final class ActivityEventSaveStateEffect extends SuspendLambda implements Function1 {
    public final Activity $activity;
    public final NotificationLoader $host;
    public final Bundle $savedState;

    public ActivityEventSaveStateEffect(NotificationLoader notificationLoader, Activity activity, Bundle bundle, Continuation continuation) {
        super(1, continuation);
        this.$host = notificationLoader;
        this.$activity = activity;
        this.$savedState = bundle;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ActivityEventSaveStateEffect(this.$host, this.$activity, this.$savedState, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ActivityEventSaveStateEffect) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Db.a_2.C(obj);
        // The second argument, 5, identifies this effect among the seven sibling effects. The
        // bundle captured with it is not part of the dispatched event.
        this.$host.getDispatcher().dispatch(new ActivityEvent(1, 5));
        return Unit.INSTANCE;
    }
}
