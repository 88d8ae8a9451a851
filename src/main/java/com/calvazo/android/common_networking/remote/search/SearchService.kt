package com.calvazo.android.common_networking.remote.search

import Qb.h_2
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchResult
import retrofit2.http.Body
import retrofit2.http.POST
import yc.N_2

interface SearchService {
    /**
     * The search request is sent as the POST body rather than as query parameters.
     */
    @POST("search/")
    fun postSearch(
        @Body searchRequest: SearchRequest,
    ): h_2<N_2<SearchResult>>

    /**
     * Takes no arguments and returns a Unit payload, so only success or failure matters.
     */
    @POST("search/update_clip_embedding/")
    fun studioApiBotsSearchSearchUpdateClipEmbedding(): h_2<N_2<Unit>>
}
