/*
 * Retrofit declarations for clip editing: starting crop and stem jobs on a clip, reading an
 * action's status, and posting finish callbacks. Each call returns a Flow of the raw Response, so
 * callers check the status code themselves.
 */
package com.calvazo.android.common_networking.remote.edit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import kotlinx.coroutines.flow.Flow

import com.calvazo.android.common_networking.remote.entities.CropClipSpec
import com.calvazo.android.common_networking.remote.entities.EditActionCallbackSpec
import com.calvazo.android.common_networking.remote.entities.EditActionRequestSchema
import com.calvazo.android.common_networking.remote.entities.EditActionStatusSchema
import com.calvazo.android.common_networking.remote.entities.StemActionCallbackSpec
import com.calvazo.android.common_networking.remote.entities.StemActionRequestSchema

import retrofit2.Response

interface EditService {

    @POST("edit/crop/{clip_id}/")
    fun editingApiCropClip(
        @Path("clip_id") clipId: String,
        @Body cropClipSpec: CropClipSpec
    ): Flow<Response<EditActionRequestSchema>>

    /**
     * Takes the action clip id, not the source clip id that the crop and stem calls use.
     */
    @GET("edit/action/{action_clip_id}/")
    fun editingApiGetActionStatus(
        @Path("action_clip_id") actionClipId: String
    ): Flow<Response<EditActionStatusSchema>>

    /**
     * Response<Unit> means only the status of this callback matters to callers, not a response
     * body.
     */
    @POST("edit/webhook/finish/")
    fun editingApiFinishEditAction(@Body editActionCallbackSpec: EditActionCallbackSpec): Flow<Response<Unit>>

    /**
     * Unlike the crop call, this sends no body; the path's clip id is the only input.
     */
    @POST("edit/stems/{clip_id}/")
    fun editingApiStemClip(
        @Path("clip_id") clipId: String
    ): Flow<Response<StemActionRequestSchema>>

    @POST("edit/webhook/finish-stems/")
    fun editingApiFinishStemAction(@Body stemActionCallbackSpec: StemActionCallbackSpec): Flow<Response<Unit>>
}
