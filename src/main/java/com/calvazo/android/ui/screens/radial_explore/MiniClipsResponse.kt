/*
 * Holds clips grouped by category name. ClipsResponseSerializer maps it to and from a flat JSON
 * object.
 */
package com.calvazo.android.ui.screens.radial_explore

import kotlinx.serialization.Serializable

@Serializable
data class MiniClipsResponse(
    val categories: Map<String, List<MiniClip>>,
)
