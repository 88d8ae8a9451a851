/*
 * Drives the login screen by building the initial state from the navigation route and feature
 * flags, then turning events into new states and effects. Phone clicks emit an effect right away
 * and leave the state unchanged. OAuth clicks return a loading state at once, while a coroutine
 * asks the auth manager for a redirect URL and emits it as an effect. Because that coroutine
 * finishes after process has returned, its final state change goes through reduce rather than a
 * return value.
 */
package com.calvazo.android.ui.screens.onboarding.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.onboarding.screens.getCrashlytics
import app.auth.AuthManager
import com.calvazo.android.R
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.launch
import login.AuthenticationItem
import app.mvi.MviViewModel
import app.mvi.ProcessorFactory
import statsig.StatsigManager

/**
 * Extends [MviViewModel], which takes [LoginScreenState], [LoginScreenEvent] and
 * [LoginScreenEffect] as generic arguments.
 */
class LoginScreenViewModel(
    processorFactory: ProcessorFactory,
    savedStateHandle: SavedStateHandle,
    private val authManager: AuthManager,
    statsigManager: StatsigManager
) : MviViewModel<LoginScreenState, LoginScreenEvent, LoginScreenEffect>(
    initialState = initialState(savedStateHandle, statsigManager),
    processorFactory = processorFactory
) {

    companion object {

        /**
         * Runs before the instance exists, because its result is passed to the superclass
         * constructor, so it can read only the saved state and the flags.
         */
        private fun initialState(savedStateHandle: SavedStateHandle, statsigManager: StatsigManager): LoginScreenState {
            // Decodes the typed route from the saved-state arguments, so the sign-up flag comes
            // from navigation and not from input on this screen.
            val isSignUp = savedStateHandle.toRoute<NavDestination.Landing.LoginScreenDestination>().isSignUp

            // The list order is fixed: Google, Microsoft, Discord, then any flag-gated providers,
            // with phone last. With both flags off the list has four items; with both on, six.
            val socialActionList = buildList {
                add(
                    AuthenticationItem(
                        text = R.string.continue_with_google,
                        startIcon = R.drawable.ic_color_google,
                        event = LoginScreenEvent.OnOauthClicked("oauth_google")
                    )
                )
                add(
                    AuthenticationItem(
                        text = R.string.continue_with_microsoft,
                        startIcon = R.drawable.ic_logo_microsoft,
                        event = LoginScreenEvent.OnOauthClicked("oauth_microsoft")
                    )
                )
                add(
                    AuthenticationItem(
                        text = R.string.continue_with_discord,
                        startIcon = R.drawable.ic_logo_discord,
                        event = LoginScreenEvent.OnOauthClicked("oauth_discord")
                    )
                )
                // Facebook and LINE are added only if their flags are on when the view model is
                // created; a flag that changes later does not alter this list.
                if (statsigManager.isFeatureEnabled("android-clerk-auth-facebook")) {
                    add(
                        AuthenticationItem(
                            text = R.string.continue_with_facebook,
                            startIcon = R.drawable.ic_logo_facebook,
                            event = LoginScreenEvent.OnOauthClicked("oauth_facebook")
                        )
                    )
                }
                if (statsigManager.isFeatureEnabled("android-clerk-auth-line")) {
                    add(
                        AuthenticationItem(
                            text = R.string.continue_with_line,
                            startIcon = R.drawable.ic_logo_line,
                            event = LoginScreenEvent.OnOauthClicked("oauth_line")
                        )
                    )
                }
                add(
                    AuthenticationItem(
                        text = R.string.continue_with_phone_number,
                        startIcon = R.drawable.ic_phone,
                        event = LoginScreenEvent.OnPhoneAuthClicked
                    )
                )
            }

            return LoginScreenState(
                isSignUp = isSignUp,
                authenticationOptions = socialActionList
            )
        }

    }

    /**
     * Returns the next state without waiting on the auth manager; slow work is launched
     * separately, and effects are sent through onEffect.
     */
    override suspend fun process(
        state: LoginScreenState,
        event: LoginScreenEvent,
        onEffect: suspend (LoginScreenEffect) -> Unit
    ): LoginScreenState = when (event) {
        is LoginScreenEvent.OnOauthClicked -> {
            // Launched rather than awaited so the loading state below is returned at once; the job
            // belongs to viewModelScope and is cancelled when the view model is cleared.
            viewModelScope.launch {
                try {
                    val redirectUrl =
                        authManager.startOauthSignIn(event.clerkMethod)
                    // The sign-up flag comes from the state passed to process, which the lambda
                    // captured when the event arrived.
                    onEffect(
                        LoginScreenEffect.OnOauthClicked(
                            isSignUp = state.isSignUp,
                            redirectUrl = redirectUrl
                        )
                    )
                } catch (t: Exception) {
                    // Failures are recorded and then swallowed: no effect is emitted, so the only
                    // visible result is the loading flag being cleared.
                    getCrashlytics().recordException(t)
                } finally {
                    // The loading flag is cleared whether or not the OAuth start succeeded
                    reduce {
                        // Copies the lambda's argument, not the captured state, so the reset
                        // touches only the loading flag.
                        it.copy(authLoading = false)
                    }
                }
            }

            // This state is returned before the coroutine runs to completion, so loading turns on
            // first and the finally block turns it off afterwards.
            state.copy(
                authLoading = true
            )
        }

        // Phone auth needs no asynchronous work, so the effect is emitted inline and the same
        // state is returned unchanged.
        LoginScreenEvent.OnPhoneAuthClicked -> {
            onEffect(LoginScreenEffect.OnPhoneNumberClicked(isSignUp = state.isSignUp))
            state
        }
    }
}
