/*
 * Declares Retrofit endpoints to start video generation for a clip, read its status and finish
 * generation, each as a Flow of a raw Response.
 */
package com.calvazo.android.common_networking.remote.video

import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface VideoService {

    @POST("video/generate/{clip_id}/")
    fun studioApiBotsVideosApiGenerateVideo(@Path("clip_id") clipId: String): Flow<Response<Unit>>

    /**
     * clipId is URL-encoded into the path.
     */
    @GET("video/generate/{clip_id}/status/")
    fun studioApiBotsVideosApiGetVideoStatus(@Path("clip_id") clipId: String): Flow<Response<Unit>>

    @POST("video/generate/finish/")
    fun studioApiBotsVideosApiFinishVideoGeneration(): Flow<Response<Unit>>
}
