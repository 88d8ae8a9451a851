/*
 * Declares two Retrofit POST endpoints under search/, each giving its HTTP Response inside a Flow.
 */
package com.calvazo.android.common_networking.remote.search

import kotlinx.coroutines.flow.Flow
import com.calvazo.android.common_networking.remote.entities.SearchRequest
import com.calvazo.android.common_networking.remote.entities.SearchResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface SearchService {
    /**
     * The SearchRequest is sent as the body and the reply decodes to SearchResult.
     */
    @POST("search/")
    fun postSearch(
        @Body searchRequest: SearchRequest,
    ): Flow<Response<SearchResult>>

    /**
     * Takes no body; the Unit type means only the status carries meaning.
     */
    @POST("search/update_clip_embedding/")
    fun studioApiBotsSearchSearchUpdateClipEmbedding(): Flow<Response<Unit>>
}
