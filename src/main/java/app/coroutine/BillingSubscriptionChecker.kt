/*
 * Keeps the latest subscription info from the billing service in a state flow and reports whether
 * it holds a plan, so isSubscribed answers only from what the last fetch stored.
 */
package app.coroutine

import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import app.onboarding.screens.getCrashlytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BillingSubscriptionChecker(
    val billingService: BillingService,
) {
    val subscriptionState = MutableStateFlow<SubscriptionInfoResponse?>(null)

    fun isSubscribed(): Boolean {
        return subscriptionState.value?.plan != null
    }

    suspend fun fetchSubscriptionStatus(): Boolean {
        try {
            val response = billingService.getSubscriptionInfo()
            subscriptionState.update {
                // A response with no body stores null, so isSubscribed turns false after it.
                response.body()
            }
            if (response.body() != null) {
                return true
            }
        } catch (e: Exception) {
            // Exceptions are recorded, not rethrown: the caller gets false and the stored value
            // stays as it was.
            getCrashlytics().recordException(e)
        }
        return false
    }
}
