/*
 * Callback for a finished purchase that ignores both arguments for either kind, reloads billing
 * data and hides the loading overlay.
 */
package app.paywall

internal class PurchaseResultCallback(
    private val viewModel: BillingViewModel,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // onError
                viewModel.loadUserAndOfferings()
                // loadUserAndOfferings only launches a coroutine, so the overlay hides before the
                // reload finishes.
                viewModel.setLoading(false)
            }

            else -> {
                // onSuccess
                viewModel.loadUserAndOfferings()
                viewModel.setLoading(false)
            }
        }
    }
}
