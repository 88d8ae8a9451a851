package app.navigation.onboarding

import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEffect

/**
 * After the SMS code (kind 0): a new account goes on to onboarding ([first]), an existing one to
 * the signed-in home ([second]).
 */
class MviReducer(private val first: () -> Unit, private val second: () -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Exactly one callback runs per effect; any value other than OnPhoneCodeValidated throws
        // ClassCastException.
        if ((p1 as LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated).isSignUpFlow) first() else second()
    }
}
