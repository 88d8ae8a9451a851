/*
 * Models an upload callback payload for kotlinx.serialization, with result fields such as title
 * and duration alongside error fields, mapped to snake_case JSON keys.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only requestId, id and type lack defaults, so decoding fails when any is missing; an absent
 * has_vocal decodes as false, not null.
 */
@Serializable
data class UploadCallbackSpec(
  @SerialName("request_id") val requestId: String,
  val id: String,
  val type: String,
  @SerialName("s3_id") val s3Id: String? = null,
  @SerialName("image_s3") val imageS3: String? = null,
  val title: String? = null,
  @Contextual val duration: Double? = null,
  @SerialName("error_type") val errorType: String? = null,
  @SerialName("error_message") val errorMessage: String? = null,
  @SerialName("has_vocal") val hasVocal: Boolean? = false,
  val ok: Int? = null,
  val status: String? = null,
)
