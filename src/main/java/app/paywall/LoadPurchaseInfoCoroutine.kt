/*
 * Reloads all billing data in turn: the session user, the backend subscription status, RevenueCat
 * offerings and customer info, and finally the RevenueCat login.
 */
package app.paywall

import app.revenuecat.RevenueCatCallback
import com.revenuecat.purchases.Purchases
import com.calvazo.android.common_networking.remote.session.User

internal suspend fun loadPurchaseInfo(
    viewModel: BillingViewModel
) {
    val user: User? = viewModel.userSessionManager.fetchSessionConfiguration()
    val userId: String? = user?.id
    // Results arrive later through the flows the view model combines, so this returns before any
    // data is loaded.
    viewModel.sunoBillingRepo.fetchSubscriptionStatus()
    // load offerings
    Purchases.sharedInstance.getOfferings(
        RevenueCatCallback(viewModel.revenueCatManager, 1)
    )

    // fetch customer info
    Purchases.sharedInstance.getCustomerInfo(
        RevenueCatCallback(viewModel.revenueCatManager, 0)
    )

    // log in RevenueCat
    viewModel.revenueCatManager.logIn(userId ?: "")
}
