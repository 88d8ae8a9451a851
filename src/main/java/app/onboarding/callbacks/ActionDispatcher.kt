package app.onboarding.callbacks

import app.paywall.BillingViewModel
import kotlinx.coroutines.flow.update

// Screen restart callbacks and billing callbacks, selected by [action].
class ActionDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val action: Int
) : (Any?, Any?) -> Unit {

    /**
     * Each branch casts first, second and p1 to fixed types, so a dispatcher built with the wrong
     * pair for its action throws ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Only the purchase error is built; the other codes (restarts of screens that exist nowhere,
        // the purchase-success refresh) are in ActionDispatcherLeftOutKinds.kt.
        when (action) {
            // Billing branches ignore both p1 and p2 and need no Composer, so they can run outside
            // composition.
            3 -> { // purchase error
                val viewModel = first as BillingViewModel
                val message = second as String
                // The error message is set before loading is cleared, so the UI never shows an
                // idle state without the error.
                viewModel.uiState.update { it.copy(errorMessage = message) }
                viewModel.setLoading(false)
            }
            else -> error("ActionDispatcher action $action")
        }
    }
}
