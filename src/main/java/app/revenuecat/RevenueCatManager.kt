package app.revenuecat

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Store purchases through RevenueCat: what can be bought and what this user owns.
 */
interface RevenueCatManager {
    /** Null until the first load succeeds; a failed load keeps the last value. */
    val offerings: MutableStateFlow<Offerings?>

    /** Null until the first load succeeds; a failed load keeps the last value. */
    val customerInfo: MutableStateFlow<CustomerInfo?>

    /**
     * Results arrive later through the two flows, not as a return value.
     */
    fun fetchOfferingsAndCustomerInfo()

    /** Makes [userId] RevenueCat's app user; an empty id (signed out) goes back to anonymous. */
    fun configure(userId: String)

    /**
     * An empty id or an unconfigured Purchases does nothing.
     */
    fun logIn(userId: String)
}
