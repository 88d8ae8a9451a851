/*
 * Bundles the backend subscription info with RevenueCat customer info and offerings; any part may
 * be null.
 */
package app.paywall

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse

data class CombinedSunoBillingRevCatState(
    val billingInfo: SubscriptionInfoResponse?,
    val customerInfo: CustomerInfo?,
    val offerings: Offerings?
)
