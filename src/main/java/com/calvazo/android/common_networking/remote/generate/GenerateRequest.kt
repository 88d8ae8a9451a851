package com.calvazo.android.common_networking.remote.generate

import kotlinx.serialization.Serializable

/**
 * Property names are the JSON keys. Null values still go out as JSON nulls.
 */
@Serializable
data class GenerateRequest(
    val prompt: String?,
    val tags: String?,
    val title: String?,
    val make_instrumental: Boolean,
    val continue_clip_id: String?,
    val continue_at: Double?,
    val mv: String,
    val user: String?,
    val project_id: String?
)
