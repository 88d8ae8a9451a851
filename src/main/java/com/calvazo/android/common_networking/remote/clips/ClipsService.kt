/*
 * Declares clip endpoints for Retrofit to implement. Each method returns a Flow of Response, which
 * needs a Flow call adapter on the Retrofit instance and yields HTTP error statuses as values
 * instead of exceptions. Null query arguments are left out of the URL.
 */
package com.calvazo.android.common_networking.remote.clips

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import kotlinx.coroutines.flow.Flow

import com.calvazo.android.common_networking.remote.common.Clip
import com.calvazo.android.common_networking.remote.entities.DeletedClipsSchema
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.entities.SimilarClipsSchema
import com.calvazo.android.common_networking.remote.entities.TrashedClipIdsSchema

import retrofit2.Response

interface ClipsService {
    /**
     * The clip id is URL-encoded into the path segment.
     */
    @GET("clip/{clip_id}/")
    fun getClipById(
        @Path("clip_id") clipId: String,
    ): Flow<Response<GeneratedClipSSRSchema>>

    @GET("clips/trashed/")
    fun clipsApiGetTrashedClips(
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("page") page: Int? = null,
    ): Flow<Response<List<Clip>>>

    /**
     * Same parameters and result as GetTrashedClipsV2; only the path differs.
     */
    @GET("clips/clips/trashed_v2")
    fun clipsApiGetTrashedClipsV2(
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
    ): Flow<Response<TrashedClipIdsSchema>>

    /**
     * Here count and exactMatch default to non-null values, so count=-1 and exact_match=false are
     * sent unless the caller passes null.
     */
    @GET("clips/get_similar/")
    fun clipsApiGetSimilarEndpoint(
        @Query("id") id: String,
        @Query("count") count: Int? = -1,
        @Query("exact_match") exactMatch: Boolean? = false,
    ): Flow<Response<SimilarClipsSchema>>

    @POST("clips/update_similar/")
    fun clipsApiUpdateSimilar(): Flow<Response<Unit>>

    @GET("clips/trashed_v2")
    fun GetTrashedClipsV2(
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
    ): Flow<Response<TrashedClipIdsSchema>>

    /**
     * The converter serializes the schema as the request body.
     */
    @POST("clips/delete/")
    fun clipsApiDeleteClips(@Body deletedClipsSchema: DeletedClipsSchema): Flow<Response<Unit>>
}
