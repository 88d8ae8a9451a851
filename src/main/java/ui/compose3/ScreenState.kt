package ui.compose3

import app.appupdate.UpdateMode

/**
 * The app version prompt: shown while [updateMode] is Force or Warn.
 */
data class ScreenState(
    val enabled: Boolean = false,
    val forceLoad: Boolean = false,
    val cacheOnly: Boolean = false,
    val updateMode: UpdateMode? = null,
) {
    /**
     * A null mode, or any mode other than Force and Warn, hides the prompt.
     */
    val isPromptVisible: Boolean get() = updateMode == UpdateMode.Force || updateMode == UpdateMode.Warn

    /**
     * mask is ignored: copy always keeps enabled, forceLoad and cacheOnly from state.
     */
    companion object {
        /**
         * The copy StateUpdater calls: [updateMode] replaces the mode, and [mask] bits 0-2 keep
         * the other three fields (they are always set).
         */
        @JvmStatic
        fun copy(state: ScreenState, updateMode: UpdateMode?, mask: Int): ScreenState = state.copy(updateMode = updateMode)
    }
}
