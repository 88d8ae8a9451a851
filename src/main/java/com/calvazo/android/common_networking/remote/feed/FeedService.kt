package com.calvazo.android.common_networking.remote.feed

import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user's own clips. Path:
 * - GET `feed/v2` with `page`, `is_public`, `is_liked` or with `ids` -> GetFeedV2ResponseEntity
 */
interface FeedService {

    /**
     * A null filter is left out of the URL, so it does not narrow the page.
     */
    @GET("feed/v2")
    fun getFeedV2(
        @Query("page") page: Int,
        @Query("is_public") isPublic: Boolean?,
        @Query("is_liked") isLiked: Boolean?,
    ): Flow<Response<GetFeedV2ResponseEntity>>

    /**
     * ids is a comma-separated list of clip ids; only those clips are returned.
     */
    @GET("feed/v2")
    fun getSongsWithIds(
        @Query("ids") ids: String,
    ): Flow<Response<GetFeedV2ResponseEntity>>
}
