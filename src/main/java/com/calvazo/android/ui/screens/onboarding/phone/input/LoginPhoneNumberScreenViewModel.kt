package com.calvazo.android.ui.screens.onboarding.phone.input

import androidx.lifecycle.viewModelScope
import app.mvi.MviViewModel
import app.mvi.ProcessorFactory
import app.ui.login.Country
import app.util.ParcelAndComposeUtils
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Holds the phone login/sign-up input screen; the initial country is derived once from the device
 * locale at construction.
 */
class LoginPhoneNumberScreenViewModel(
    processorFactory: ProcessorFactory,
    private val clerkService: ClerkService,
) : MviViewModel<
    LoginPhoneNumberScreenState,
    LoginPhoneNumberScreenEvent,
    LoginPhoneNumberScreenEffect,
    >(
    LoginPhoneNumberScreenState(),
    processorFactory,
) {

    init {
        val util = Q8.a_2.f()

        val countryRegionCodes = Collections.unmodifiableSet(util.f)

        // An empty country in the default locale flows through unchanged into the code, flag and
        // display name below.
        val regionCode = Locale.getDefault().country
        val countryCode = util.d(regionCode)

        // The flag emoji is built from the two-letter region code, so it matches the same code
        // used for dialling.
        val emoji = ParcelAndComposeUtils.unshiftCodePoints(regionCode)

        // Stays null when no example exists for the region; the Country is still sent.
        val exampleNumber = util.e(regionCode)?.run {
            a = 0
            util.c(this)
        }

        // A locale with empty language and only the region gives displayCountry the region name in
        // the default display language.
        val locale = Locale("", regionCode)
        val name = locale.displayCountry
        sendEvent(LoginPhoneNumberScreenEvent.SetCountryEvent(Country(name, regionCode, "+$countryCode", emoji, exampleNumber)))
    }

    override suspend fun process(
        state: LoginPhoneNumberScreenState,
        event: LoginPhoneNumberScreenEvent,
        effectCollector: suspend (LoginPhoneNumberScreenEffect) -> Unit,
    ): LoginPhoneNumberScreenState {
        return when (event) {
            is LoginPhoneNumberScreenEvent.AttemptToSignInWithPhoneNumberEvent -> {
                // Sign-in runs in its own coroutine; this branch only flips loading on and returns
                // at once.
                viewModelScope.launch(
                    block = PhoneNumberSubmitCoroutine(
                        this@LoginPhoneNumberScreenViewModel,
                        event,
                        effectCollector = effectCollector,
                    ),
                )
                state.copy(loading = true)
            }

            is LoginPhoneNumberScreenEvent.AttemptToSignUpWithPhoneNumberEvent -> {
                viewModelScope.launch {
                    val phoneNumberAndCountryCode =
                        "${stateFlow.value.selectedCountry.isoCode}${event.phoneNumber}"
                    try {
                        val response = clerkService.signUpPhone(phoneNumber = phoneNumberAndCountryCode)
                        // a is the raw HTTP response: b() tells success, d holds the status code; b is the body
                        if (response.a.b()) {
                            val body = response.b
                            if (body != null) {
                                if (body.clerkErrors != null) {
                                    // Only the identifier-exists code yields an effect; any other
                                    // error list ends silently with loading cleared.
                                    val hasFormIdentifierExistsError = body.clerkErrors?.any { error ->
                                        error.code == "form_identifier_exists"
                                    } ?: false
                                    if (hasFormIdentifierExistsError) {
                                        effectCollector(LoginPhoneNumberScreenEffect.PhoneNumberAlreadyExists)
                                    }
                                } else {
                                    effectCollector(
                                        LoginPhoneNumberScreenEffect.OnPhoneNumberSubmittedSuccessfully(
                                            phoneNumber = phoneNumberAndCountryCode,
                                            signupId = body.response.id,
                                            verificationId = null,
                                        ),
                                    )
                                }
                            }
                        } else {
                            // A 422 status is read as the number already being registered; other
                            // failing statuses emit nothing.
                            if (response.a.d == 422) {
                                effectCollector(LoginPhoneNumberScreenEffect.PhoneNumberAlreadyExists)
                            }
                        }
                    } catch (e: Exception) {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                        // reduce reads the latest state, since the state passed to process may be
                        // stale once the request returns.
                        reduce { it.copy(showPhoneErrorDialog = true) }
                    } finally {
                        // Runs on success, failure and non-2xx alike so the spinner never sticks.
                        reduce { it.copy(loading = false) }
                    }
                }
                // Returned before the request finishes; the finally block above turns loading back
                // off.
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
