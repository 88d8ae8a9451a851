/*
 * Drives the phone-number entry screen, turning each event into a new immutable state through
 * process. On creation it works out a default country from the device locale with libphonenumber
 * and passes it in through sendEvent as a SetCountryEvent. Sign-in is handed to
 * PhoneNumberSubmitCoroutine. Sign-up calls clerkService inside viewModelScope, emits effects
 * through effectCollector and later updates state with reduce. Both submit branches return loading
 * = true right away, before their coroutine finishes.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import androidx.lifecycle.viewModelScope
import app.mvi.MviViewModel
import app.mvi.ProcessorFactory
import app.ui.login.Country
import app.util.ParcelAndComposeUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.launch

class LoginPhoneNumberScreenViewModel(
    processorFactory: ProcessorFactory,
    val clerkService: ClerkService,
) : MviViewModel<
    LoginPhoneNumberScreenState,
    LoginPhoneNumberScreenEvent,
    LoginPhoneNumberScreenEffect,
    >(
    LoginPhoneNumberScreenState(),
    processorFactory,
) {

    init {
        val util = PhoneNumberUtil.getInstance()

        val countryRegionCodes = Collections.unmodifiableSet(util.supportedRegions)

        val regionCode = Locale.getDefault().country
        val countryCode = util.getCountryCodeForRegion(regionCode)

        val emoji = ParcelAndComposeUtils.countryCodeToFlag(regionCode)

        // Clearing the country code and taking the national significant number gives a sample
        // without the dial prefix. The run block gives null when getExampleNumber returns null.
        val exampleNumber = util.getExampleNumber(regionCode)?.run {
            setCountryCode(0)
            util.getNationalSignificantNumber(this)
        }

        // A Locale with an empty language and only a region lets displayCountry give the country's
        // name in the default display locale.
        val locale = Locale("", regionCode)
        val name = locale.displayCountry
        // The dial code gets a leading "+", so a region code of 1 is stored as "+1".
        sendEvent(LoginPhoneNumberScreenEvent.SetCountryEvent(Country(name, regionCode, "+$countryCode", emoji, exampleNumber)))
    }

    override suspend fun process(
        state: LoginPhoneNumberScreenState,
        event: LoginPhoneNumberScreenEvent,
        effectCollector: suspend (LoginPhoneNumberScreenEffect) -> Unit,
    ): LoginPhoneNumberScreenState {
        return when (event) {
            is LoginPhoneNumberScreenEvent.AttemptToSignInWithPhoneNumberEvent -> {
                // The launch returns at once, so this branch does not wait for the sign-in call.
                viewModelScope.launch(
                    block = PhoneNumberSubmitCoroutine(
                        this@LoginPhoneNumberScreenViewModel,
                        event,
                        emitEffect = effectCollector,
                    ),
                )
                state.copy(loading = true)
            }

            is LoginPhoneNumberScreenEvent.AttemptToSignUpWithPhoneNumberEvent -> {
                viewModelScope.launch {
                    // This reads stateFlow at run time, not the state parameter. For example, "+1"
                    // and "5551234" become "+15551234".
                    val phoneNumberAndCountryCode =
                        "${stateFlow.value.selectedCountry.code}${event.phoneNumber}"
                    try {
                        val response = clerkService.signUpPhone(phoneNumber = phoneNumberAndCountryCode)
                        // raw() is the HTTP response: isSuccessful tells success, code holds the status code
                        if (response.raw().isSuccessful) {
                            val body = response.body()
                            // A successful response with a null body emits no effect.
                            if (body != null) {
                                // Within a successful response, only a form_identifier_exists
                                // error emits an effect. Any other error code is dropped without
                                // one.
                                if (body.clerkErrors != null) {
                                    val hasFormIdentifierExistsError = body.clerkErrors?.any { error ->
                                        error.code == "form_identifier_exists"
                                    } ?: false
                                    if (hasFormIdentifierExistsError) {
                                        effectCollector(LoginPhoneNumberScreenEffect.PhoneNumberAlreadyExists)
                                    }
                                } else {
                                    // This is the sign-up path, so the effect carries the sign-up
                                    // id and a null signInId.
                                    effectCollector(
                                        LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully(
                                            phoneNumber = phoneNumberAndCountryCode,
                                            signUpId = body.response.id,
                                            signInId = null,
                                        ),
                                    )
                                }
                            }
                        } else {
                            // Among failed responses, only status 422 maps to
                            // PhoneNumberAlreadyExists. Other codes emit nothing.
                            if (response.raw().code == 422) {
                                effectCollector(LoginPhoneNumberScreenEffect.PhoneNumberAlreadyExists)
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception is recorded to Crashlytics and the error dialog is
                        // switched on.
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                        reduce { it.copy(showPhoneErrorDialog = true) }
                    } finally {
                        // Runs on every outcome, turning off the loading flag set by the return
                        // below.
                        reduce { it.copy(loading = false) }
                    }
                }
                state.copy(loading = true)
            }

            is LoginPhoneNumberScreenEvent.OnPhoneNumberEnteredEvent -> {
                state.copy(phoneNumber = event.phoneNumber)
            }

            is LoginPhoneNumberScreenEvent.SetCountryEvent -> {
                state.copy(selectedCountry = event.country)
            }

            LoginPhoneNumberScreenEvent.DismissPhoneErrorDialog -> {
                state.copy(showPhoneErrorDialog = false)
            }
        }
    }
}
