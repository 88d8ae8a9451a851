package com.calvazo.android.ui.screens.onboarding.login

import kotlinx.coroutines.flow.FlowCollector

/** Routes the login screen's effects: OAuth opens the provider's page, phone opens the number screen. */
class LoginEffectHandler(
    private val onOauth: suspend (Any) -> Unit,
    private val onPhoneAuthClicked: (Unit) -> Unit,
) : FlowCollector<LoginScreenEffect> {
    /**
     * redirectUrl is passed on as it is. onOauth takes Any, so its type is not checked here.
     */
    override suspend fun emit(value: LoginScreenEffect) {
        when (value) {
            is LoginScreenEffect.OnOauthClicked -> onOauth(value.redirectUrl)
            is LoginScreenEffect.OnPhoneNumberClicked -> onPhoneAuthClicked(Unit)
        }
    }
}
