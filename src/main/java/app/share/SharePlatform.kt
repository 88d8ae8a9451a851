/*
 * Describes one share target: optional package name, platform code, label, icon resource and
 * optional tint.
 */
package app.share

import androidx.compose.ui.graphics.Color

data class SharePlatform(
    val packageName: String?,
    val platformCode: String,
    val label: String,
    val contentDescription: String,
    val vectorDrawableResId: Int,
    val iconColor: Color?,
)
