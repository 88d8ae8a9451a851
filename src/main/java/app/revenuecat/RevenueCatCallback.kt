package app.revenuecat

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback

/**
 * Stores what RevenueCat answers in [manager]: kind 0 takes customer info, kind 1 offerings.
 * Errors (no network, store unavailable) are logged and leave the stored value as it was.
 */
class RevenueCatCallback(
    private val manager: RevenueCatManager,
    private val kind: Int,
) : ReceiveCustomerInfoCallback, ReceiveOfferingsCallback, LogInCallback {

    /**
     * One class serves every callback type. kind stops an offerings callback from writing customer
     * info, and the reverse.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        if (kind == 0) manager.customerInfo.value = customerInfo
    }

    override fun onReceived(offerings: Offerings) {
        if (kind == 1) manager.offerings.value = offerings
    }

    /**
     * The log-in result goes through the same kind check, so a log-in callback must be kind 0.
     * created is ignored.
     */
    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
        onReceived(customerInfo)
    }

    /**
     * Only the message is logged. Neither flow changes, so the last good value stays.
     */
    override fun onError(error: PurchasesError) {
        Log.w("RevenueCatCallback", error.message)
    }
}
