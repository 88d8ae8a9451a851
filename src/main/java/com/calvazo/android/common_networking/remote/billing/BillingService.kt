package com.calvazo.android.common_networking.remote.billing

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * The user's plan and credits. Path:
 * - GET `billing/info/` -> SubscriptionInfoResponse
 */
interface BillingService {

    /**
     * Returning Response means a non-2xx status comes back as a value, not an exception.
     */
    @GET("billing/info/")
    suspend fun getSubscriptionInfo(): Response<SubscriptionInfoResponse>
}
