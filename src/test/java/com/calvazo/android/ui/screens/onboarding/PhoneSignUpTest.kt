/*
 * Runs the phone-number screen through its real effect handler against the stub, once with an
 * unknown number and once with one the stub already has. For each number the helper builds a new
 * view model and routes its effects through the handler into a list. It waits for that list to
 * hold exactly one payload, and the test then checks which id the payload carries.
 */
package com.calvazo.android.ui.screens.onboarding

import androidx.compose.runtime.mutableStateOf
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEffect
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEffectHandler
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel
import com.calvazo.android.ui.screens.onboarding.phone.input.PhoneNumberAuthPayload
import app.ui.login.Country
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneSignUpTest {
    private val kit = OnboardingKit()

    @After
    fun stop() = kit.stop()

    /** Submits [number] as the phone screen does, retrying as a sign-in when the number is taken. */
    private fun submit(number: String): PhoneNumberAuthPayload {
        val vm = LoginPhoneNumberScreenViewModel(kit.processors, kit.clerk)
        val payloads = mutableListOf<PhoneNumberAuthPayload>()
        // The callback collects payloads, and the mutable state holds the number as typed.
        val handler = LoginPhoneNumberScreenEffectHandler({ payloads += it }, vm, mutableStateOf(number))
        // The handler itself is the collector, so every effect goes through it as on the real
        // screen.
        vm.viewModelScope.launch { vm.effectFlow.collect(handler) }
        // The country's +1 dialing code is prefixed to the local number, which gives the +1 seen
        // in each payload below.
        vm.sendEvent(LoginPhoneNumberScreenEvent.SetCountryEvent(Country("United States", "US", "+1", null, null)))
        vm.sendEvent(LoginPhoneNumberScreenEvent.AttemptToSignUpWithPhoneNumberEvent(number))
        kit.await { payloads.isNotEmpty() && !vm.stateFlow.value.loading }
        // single fails if the handler produced no payload or more than one.
        return payloads.single()
    }

    @Test
    fun aNewNumberSignsUpAndATakenOneFallsBackToSignIn() {
        val new = submit("5550004321")
        assertEquals("+15550004321", new.phoneNumber)
        assertNotNull(new.signUpId)
        assertNull(new.signInId)
        assertNotNull(kit.stub.lastSmsCode("+15550004321"))

        // The stub already has an account with this number, so the sign-up turns into a sign-in.
        val taken = submit("5550000001")
        assertEquals("+15550000001", taken.phoneNumber)
        assertNull(taken.signUpId)
        assertNotNull(taken.signInId)
        assertNotNull(kit.stub.lastSmsCode("+15550000001"))
    }
}
