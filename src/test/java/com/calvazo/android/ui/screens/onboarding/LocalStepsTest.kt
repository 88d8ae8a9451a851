/*
 * Drives two onboarding view models that need no network. Each test builds its view model from the
 * kit's processor factory and starts recording effects before sending any event. It then spins the
 * main looper until the expected effects and state appear.
 */
package com.calvazo.android.ui.screens.onboarding

import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenEffect
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenEvent
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenState
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenEffect
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenEvent
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The steps that need no server: the welcome buttons and the notifications question. */
@RunWith(RobolectricTestRunner::class)
class LocalStepsTest {
    /**
     * A new kit for each test starts its own stub server, and the After hook stops it.
     */
    private val kit = OnboardingKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun welcomeLogInAndSignUpOpenTheirOptions() {
        val vm = WelcomeScreenProcessor(kit.processors)
        // Collecting starts before the first click, so both effects are recorded in the order the
        // clicks were sent.
        val effects = kit.effectsOf<WelcomeScreenEffect>(vm)
        vm.sendEvent(WelcomeScreenEvent.OnSignInClicked)
        vm.sendEvent(WelcomeScreenEvent.OnSignUpClicked)
        // Events are handled on the main looper, so the list fills only while await idles it.
        kit.await { effects.size == 2 }
        assertEquals(listOf(WelcomeScreenEffect.NavigateToLoginOptionsEffect, WelcomeScreenEffect.NavigateToSignUpOptionsEffect), effects)
    }

    @Test
    fun allowAsksForThePermissionAndOnlyAGrantMovesOn() {
        val vm = OnboardingAllowNotificationsReducer(OnboardingAllowNotificationsScreenState(), kit.processors)
        val effects = kit.effectsOf<OnboardingAllowNotificationsScreenEffect>(vm)
        vm.sendEvent(OnboardingAllowNotificationsScreenEvent.RequestNotificationPermission)
        // The request emits the permission effect and also shows the skip action.
        kit.await { effects.size == 1 && vm.stateFlow.value.skipActionIsVisible }
        vm.sendEvent(OnboardingAllowNotificationsScreenEvent.OnNotificationPermissionResult(false))
        // A denial emits no effect and leaves every field at its default except the visible skip
        // action.
        kit.await { vm.stateFlow.value == OnboardingAllowNotificationsScreenState(skipActionIsVisible = true) }
        vm.sendEvent(OnboardingAllowNotificationsScreenEvent.OnNotificationPermissionResult(true))
        // Only a grant emits the second effect and sets permissionGranted.
        kit.await { effects.size == 2 && vm.stateFlow.value.permissionGranted }
        assertEquals(listOf(OnboardingAllowNotificationsScreenEffect.RequestNotificationPermission,
            OnboardingAllowNotificationsScreenEffect.NavigateToNextScreen), effects)
    }
}
