/*
 * Refreshes the subscription status first, then the session configuration, suspending on each.
 */
package app.account

suspend fun deleteAccountFlow(
    viewModel: AccountViewModel
) {
    viewModel.billingManager.fetchSubscriptionStatus()

    viewModel.userSessionManager.fetchSessionConfiguration()

}
