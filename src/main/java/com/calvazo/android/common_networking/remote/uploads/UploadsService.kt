/*
 * Declares Retrofit endpoints for uploads: requesting audio or video upload info, then
 * initializing, finishing and reading the status of an audio upload by id, plus a finish webhook.
 * Each returns a Flow of a raw Response, so non-2xx codes arrive as values rather than exceptions.
 */
package com.calvazo.android.common_networking.remote.uploads

import com.calvazo.android.common_networking.remote.entities.FinishUploadSpec
import com.calvazo.android.common_networking.remote.entities.PostUploadVideoResponse
import com.calvazo.android.common_networking.remote.entities.UploadCallbackSpec
import com.calvazo.android.common_networking.remote.entities.UploadClipSchema
import com.calvazo.android.common_networking.remote.entities.UploadRequestSchema
import com.calvazo.android.common_networking.remote.entities.UploadRequestSpec
import com.calvazo.android.common_networking.remote.entities.UploadRequestStatusSchema
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface UploadsService {

    @POST("uploads/audio/")
    fun requestInfoForAudioUpload(@Body uploadRequestSpec: UploadRequestSpec): Flow<Response<UploadRequestSchema>>

    @POST("uploads/video/")
    fun requestInfoForUploadVideo(@Body uploadRequestSpec: UploadRequestSpec): Flow<Response<PostUploadVideoResponse>>

    /**
     * uploadId fills {upload_id} and is URL-encoded because the Path annotation is not marked
     * encoded; the Unit response type discards any body.
     */
    @POST("uploads/audio/{upload_id}/upload-finish/")
    fun uploadsApiFinishProcessingUpload(@Path("upload_id") uploadId: String, @Body finishUploadSpec: FinishUploadSpec): Flow<Response<Unit>>

    @POST("uploads/audio/{upload_id}/initialize-clip/")
    fun uploadsApiInitializeUploadClip(@Path("upload_id") uploadId: String): Flow<Response<UploadClipSchema>>

    @GET("uploads/audio/{upload_id}/")
    fun uploadsApiGetUploadStatus(@Path("upload_id") uploadId: String): Flow<Response<UploadRequestStatusSchema>>

    /**
     * Unlike the other finish call, this one takes no id in the path, only the callback spec body.
     */
    @POST("uploads/webhook/finish/")
    fun uploadsApiFinishUploadModal(@Body uploadCallbackSpec: UploadCallbackSpec): Flow<Response<Unit>>
}
