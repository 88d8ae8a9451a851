/*
 * Reloads billing data after a purchase. It requests offerings and customer info from Purchases,
 * both through RevenueCatCallback on the view model's manager, and then fetches the subscription
 * status from the view model's billing checker.
 */
package app.credits

import app.revenuecat.RevenueCatCallback
import app.revenuecat.RevenueCatManagerImpl
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope

class LoadBillingInfoJob(
    private val viewModel: CreditsViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val manager = viewModel.revenueCatManager as RevenueCatManagerImpl
        Purchases.sharedInstance.getOfferings(RevenueCatCallback(manager, 1))
        Purchases.sharedInstance.getCustomerInfo(RevenueCatCallback(manager, 0))
        viewModel.sunoBillingRepo.fetchSubscriptionStatus()
    }

}
