package com.calvazo.android.ui.screens.onboarding.phone.validate

import kotlinx.coroutines.flow.FlowCollector

/** Hands each effect of the SMS code screen to [block]. */
class ValidatePhoneCollector(private val block: (LoginValidatePhoneNumberScreenEffect) -> Unit) :
    FlowCollector<LoginValidatePhoneNumberScreenEffect> {
    /**
     * block is not a suspend function, so it runs to the end on the collecting coroutine.
     */
    override suspend fun emit(value: LoginValidatePhoneNumberScreenEffect) = block(value)
}
