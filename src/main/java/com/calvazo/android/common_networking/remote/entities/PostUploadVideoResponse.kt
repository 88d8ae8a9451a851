package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * Where to upload the video: the upload id, the storage URL and the form fields to post with it.
 */
@Serializable
data class PostUploadVideoResponse(
    val id: String,
    val url: String,
    val fields: Fields,
)
