/*
 * Retrofit declarations for the discover endpoint, which is posted a request body for a feed or
 * read without one for a playlist list; each call returns a Flow of the raw Response.
 */
package com.calvazo.android.common_networking.remote.discover

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import kotlinx.coroutines.flow.Flow

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.PostDiscoverRequest
import com.calvazo.android.common_networking.remote.entities.PostDiscoverResponse

import retrofit2.Response

interface DiscoverService {

    /**
     * POST and GET share the relative path "discover/", so only the method and body tell them
     * apart.
     */
    @POST("discover/")
    fun discoverApiDiscoverFeed(@Body discoverBody: PostDiscoverRequest)
            : Flow<Response<PostDiscoverResponse>>

    @GET("discover/")
    fun discoverApiGetDiscover(): Flow<Response<List<PlaylistSchema>>>

}
