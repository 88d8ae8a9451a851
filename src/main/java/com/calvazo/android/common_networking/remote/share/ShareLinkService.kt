package com.calvazo.android.common_networking.remote.share

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import kotlinx.coroutines.flow.Flow

import com.calvazo.android.common_networking.remote.entities.ShareLinkSchema
import com.calvazo.android.common_networking.remote.entities.ShareLinkSpec
import com.calvazo.android.common_networking.remote.entities.UnwrappedShortcodeSchema

import retrofit2.Response

/**
 * Retrofit declarations for share links; each suspend call that returns Response resolves once
 * with the HTTP status and body, so a non-2xx status reaches the caller as a Response to inspect
 * rather than being thrown. getShareLink and getShareLinkFlow post the same ShareLinkSpec body to
 * the same path and differ only in the declared return type.
 */
interface ShareLinkService {
    /**
     * Get a shareable link
     *
     * @param shareLinkSpec Request body
     * @return Response containing share link
     */
    @POST("share/link")
    suspend fun getShareLink(@Body shareLinkSpec: ShareLinkSpec): Response<ShareLinkSchema>

    /**
     * Get a shareable link
     *
     * @param shareLinkSpec Request body
     * @return Flow of the response containing share link
     */
    @POST("share/link")
    fun getShareLinkFlow(@Body shareLinkSpec: ShareLinkSpec): Flow<Response<ShareLinkSchema>>

    /**
     * Unwrap a short code
     *
     * @param shortcode Short code
     * @return Response containing the unwrapped short code
     */
    @GET("share/code/{shortcode}")
    suspend fun unwrapShortcode(@Path("shortcode") shortcode: String): Response<UnwrappedShortcodeSchema>
}
