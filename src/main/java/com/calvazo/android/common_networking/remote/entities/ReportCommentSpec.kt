/*
 * Serializable payload with a single required reason string.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class ReportCommentSpec(val reason: String)
