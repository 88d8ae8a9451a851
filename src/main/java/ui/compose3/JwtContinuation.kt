package ui.compose3

import app.appupdate.UpdateMode

/**
 * One reading of the update configuration, combined by ConfigurationCombiner.
 */
data class JwtContinuation(
    val enabled: Boolean,
    val updateMode: UpdateMode,
    val forceLoad: Boolean,
    val cacheOnly: Boolean,
)
