package com.calvazo.android.common_networking.remote.recommend_styles

import Qb.h_2
import retrofit2.http.Body
import retrofit2.http.POST
import yc.N_2

interface RecommendStylesService {
    /**
     * This relative path resolves against the Retrofit base URL, and the trailing slash is sent
     * exactly as written.
     */
    @POST("refresh_recommend_styles/")
    fun refreshRecommendStyles(@Body request: RecommendStylesRequest): h_2<N_2<RecommendStylesResponse>>
}
