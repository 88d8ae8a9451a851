/*
 * Exercises the SMS-code screen of a phone sign-in against the stub. The sign-in is started
 * directly through the Clerk client, and the view model is built with its id in the saved state. A
 * wrong code must raise the error dialog without any effect. The code the stub recorded must then
 * validate and load the account into the session repository.
 */
package com.calvazo.android.ui.screens.onboarding

import androidx.lifecycle.SavedStateHandle
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEffect
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneCodeTest {
    private val kit = OnboardingKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun aWrongSmsCodeShowsTheErrorAndTheRightOneSignsIn() {
        val phone = "+15550000001"
        val signInId = runBlocking { kit.clerk.signInPhone(phone).body()!!.response.id }
        // Only signInId is set, which matches the non-sign-up effect expected at the end.
        val vm = ValidatePhoneNumberViewModel(
            SavedStateHandle(mapOf("phoneNumber" to phone, "signUpId" to null, "signInId" to signInId)),
            kit.processors, kit.clerk, kit.auth, kit.sessions,
        )
        val effects = kit.effectsOf<LoginValidatePhoneNumberScreenEffect>(vm)

        vm.sendEvent(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted("000000"))
        kit.await { vm.stateFlow.value.showValidationErrorDialog && !vm.stateFlow.value.loading }
        assertTrue(effects.isEmpty())
        // Dismissing the dialog first means the later check on showValidationErrorDialog tests the
        // second submission alone.
        vm.sendEvent(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeErrorDialogDismissed)
        kit.await { !vm.stateFlow.value.showValidationErrorDialog }

        vm.sendEvent(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted(kit.stub.lastSmsCode(phone)!!))
        kit.await { effects.isNotEmpty() && !vm.stateFlow.value.loading }
        assertEquals(listOf(LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated(isSignUpFlow = false)), effects)
        assertFalse(vm.stateFlow.value.showValidationErrorDialog)
        // This handle is the one the stub holds for this number, so its presence shows the session
        // was loaded into userState.
        assertEquals("maraquill", kit.sessions.userState.value?.handle)
    }
}
