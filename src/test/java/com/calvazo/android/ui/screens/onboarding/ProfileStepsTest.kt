/*
 * Signs a stub account in through the kit, then drives the name step and the handle step in turn,
 * both on the same session repository. Each view model first loads the current user, and the test
 * waits for that before sending input. Saving a name must update userState. A handle the stub
 * already holds must raise the error dialog with no effect. After the dialog is dismissed, a free
 * handle must save and the saved name must be kept.
 */
package com.calvazo.android.ui.screens.onboarding

import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenEffect
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenEvent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameEffect
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameEvent
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
class ProfileStepsTest {
    private val kit = OnboardingKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun theNameIsSavedAndATakenHandleIsRefused() {
        // signIn returns the loaded user, whose id and handle the screens are awaited against.
        val me = kit.signIn("+15550000002")
        // The service type for create is inferred from the constructor's parameter.
        val name = OnboardingWhatsYourNameViewModel(kit.processors, kit.sessions, kit.api.create())
        val nameEffects = kit.effectsOf<OnboardingWhatsYourNameEffect>(name)
        kit.await { name.stateFlow.value.user?.id == me.id }
        // The input event fills the field, and the save event carries the same text.
        name.sendEvent(OnboardingWhatsYourNameEvent.OnDisplayNameInput("Ada Lovelace"))
        name.sendEvent(OnboardingWhatsYourNameEvent.OnSaveClicked("Ada Lovelace"))
        kit.await { nameEffects.isNotEmpty() }
        assertEquals(listOf(OnboardingWhatsYourNameEffect.OnNameSuccessfullySavedEffect), nameEffects)
        assertEquals("Ada Lovelace", kit.sessions.userState.value?.displayName)

        val handle = OnboardingUsernameHandleViewModel(kit.processors, kit.sessions, kit.api.create())
        val handleEffects = kit.effectsOf<OnboardingUsernameHandleScreenEffect>(handle)
        kit.await { handle.stateFlow.value.userHandle == me.handle }
        // The stub already gives this handle to another account, so the save is refused.
        handle.sendEvent(OnboardingUsernameHandleScreenEvent.OnSaveClicked("maraquill"))
        kit.await { handle.stateFlow.value.errorDialogActive && !handle.stateFlow.value.loading }
        assertEquals("Seems like that user handle is already taken", handle.stateFlow.value.errorDialogMessaging?.errorMessage)
        assertTrue(handleEffects.isEmpty())

        handle.sendEvent(OnboardingUsernameHandleScreenEvent.OnErrorDialogDismissed)
        handle.sendEvent(OnboardingUsernameHandleScreenEvent.OnSaveClicked("ada_l"))
        kit.await { handleEffects.isNotEmpty() && !handle.stateFlow.value.loading }
        assertEquals(listOf(OnboardingUsernameHandleScreenEffect.OnUsernameHandleSuccessfullySaved), handleEffects)
        assertEquals("ada_l", kit.sessions.userState.value?.handle)
        // The name saved in the first step survives the handle update, because both screens write
        // through the same repository.
        assertEquals("Ada Lovelace", kit.sessions.userState.value?.displayName)
    }
}
