/*
 * Holds one clip's id and title. Both are nullable but have no defaults, so their keys must be
 * present.
 */
package com.calvazo.android.ui.screens.radial_explore

import kotlinx.serialization.Serializable

@Serializable
data class MiniClip(
    val clip_id: String?,
    val title: String?,
)
