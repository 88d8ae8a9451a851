/*
 * Declares the Retrofit endpoints for reading a user's notifications and for reporting which ones
 * were read or suppressed. Fetching and marking as read each exist both as a suspend call and as a
 * Flow. The Flow variants depend on a call adapter registered when Retrofit is built.
 */
package com.calvazo.android.common_networking.remote.notification

import com.calvazo.android.common_networking.remote.entities.ReadNotificationsSpec
import com.calvazo.android.common_networking.remote.entities.SuppressNotificationsSpec
import com.calvazo.android.common_networking.remote.entities.UserNotificationSchema
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationService {
    /**
     * Retrofit leaves a null afterDatetimeUtc out of the query string, so the request then carries
     * no time filter.
     */
    @GET("notification/v2")
    suspend fun getNotifications(
        @Query("after_datetime_utc") afterDatetimeUtc: String? = null,
    ): Response<UserNotificationSchema>

    @GET("notification/v2")
    fun getNotificationsFlow(
        @Query("after_datetime_utc") afterDatetimeUtc: String? = null,
    ): Flow<Response<UserNotificationSchema>>

    @POST("notification/suppress/")
    fun notificationApiMarkNotificationsAsNotInterested(
        @Body suppressNotificationsSpec: SuppressNotificationsSpec,
    ): Flow<Response<Unit>>

    @POST("notification/read/")
    fun notificationApiMarkNotificationsAsRead(
        @Body readNotificationsSpec: ReadNotificationsSpec,
    ): Flow<Response<Unit>>

    @POST("notification/read/")
    suspend fun markNotificationsAsRead(
        @Body readNotificationsSpec: ReadNotificationsSpec,
    ): Response<Unit>
}
