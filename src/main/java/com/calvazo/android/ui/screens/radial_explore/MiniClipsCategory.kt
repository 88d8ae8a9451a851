/*
 * Serializable holder for one category's clip list, which may be null.
 */
package com.calvazo.android.ui.screens.radial_explore

import kotlinx.serialization.Serializable

@Serializable
data class MiniClipsCategory(
    val clips: List<MiniClip>?,
)
