/*
 * Keeps the suspended state of OnboardingAllowNotificationsReducer.process across a suspension
 * point. The event, state and label fields carry values between calls, and invokeSuspend re-enters
 * process with this continuation after storing the resumed result.
 */
package onboarding.notifications;

import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer;
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenEvent;
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AllowNotificationsContinuation extends ContinuationImpl {
    public final OnboardingAllowNotificationsReducer owner;
    public OnboardingAllowNotificationsScreenEvent.OnNotificationPermissionResult event;
    public OnboardingAllowNotificationsScreenState state;
    public Object result;
    public int label;

    public AllowNotificationsContinuation(final OnboardingAllowNotificationsReducer owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resumed, so process can tell a
        // resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the three leading parameters and this continuation last; the stored
        // fields are what carry the saved values.
        return this.owner.process(null, null, null, this);
    }
}
