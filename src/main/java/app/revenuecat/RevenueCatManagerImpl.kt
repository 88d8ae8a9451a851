package app.revenuecat

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Works only once Purchases is configured (at app start); before that every call does nothing and
 * both flows stay null, which reads as nothing bought.
 */
class RevenueCatManagerImpl : RevenueCatManager {
    override val offerings = MutableStateFlow<Offerings?>(null)
    override val customerInfo = MutableStateFlow<CustomerInfo?>(null)

    override fun fetchOfferingsAndCustomerInfo() {
        // Before configuration, both flows stay null.
        if (!Purchases.isConfigured) return
        // These are two separate requests that may finish in either order. Each updates only its
        // own flow.
        Purchases.sharedInstance.getOfferings(RevenueCatCallback(this, 1))
        Purchases.sharedInstance.getCustomerInfo(RevenueCatCallback(this, 0))
    }

    override fun configure(userId: String) {
        if (!Purchases.isConfigured) return
        if (userId.isNotEmpty()) {
            logIn(userId)
        } else if (!Purchases.sharedInstance.isAnonymous) {
            // Only a user who is not anonymous is logged out. The anonymous customer info that
            // comes back replaces customerInfo (kind 0).
            Purchases.sharedInstance.logOut(RevenueCatCallback(this, 0))
        }
    }

    override fun logIn(userId: String) {
        // This is checked again here because logIn is also called directly, not only from
        // configure.
        if (!Purchases.isConfigured || userId.isEmpty()) return
        Purchases.sharedInstance.logIn(userId, RevenueCatCallback(this, 0))
    }
}
