/*
 * Declares one Retrofit POST that sends a RecommendStylesRequest as the body.
 */
package com.calvazo.android.common_networking.remote.recommend_styles

import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface RecommendStylesService {
    /**
     * The reply arrives as a Flow of the raw Response, so status and body are both read there.
     */
    @POST("refresh_recommend_styles/")
    fun refreshRecommendStyles(@Body request: RecommendStylesRequest): Flow<Response<RecommendStylesResponse>>
}
