/*
 * Holds everything the main screen draws from as one immutable value, which the view model
 * replaces through copy. The companion copy sets only the five dialog fields and the theme. Every
 * other field, such as the login flag and the song details, keeps its current value.
 */
package app.main

import app.prefs.ThemeMode
import errordialog.ErrorDialogMessage

data class UiState (
    val loginDialogActive: Boolean = false,
    val alertDialogActive: Boolean,
    val alertDialogMessaging: String?,
    val errorDialogActive: Boolean,
    val errorDialogMessaging: ErrorDialogMessage?,
    val appReviewDialogActive: Boolean,
    val selectedSongUrl: String? = null,
    val artistName: String? = null,
    val title: String? = null,
    val albumUrl: String? = null,
    val onConfigLoaded: Boolean = false,
    val themeMode: ThemeMode
)
{
    /**
     * For example, mask 6 sets bits 1 and 2, so both alert fields keep their values while the
     * error, review and theme fields come from the arguments. A null themeMode keeps the current
     * theme even when bit 11 is clear.
     */
    companion object {
        /**
         * The copy that the view model's Java steps call: the six dialog and theme fields in this
         * order, [mask] bit i set meaning field i (in declaration order) keeps its current value.
         */
        @JvmStatic
        fun copy(
            state: UiState,
            alertDialogActive: Boolean,
            alertDialogMessaging: String?,
            errorDialogActive: Boolean,
            errorDialogMessaging: ErrorDialogMessage?,
            appReviewDialogActive: Boolean,
            themeMode: ThemeMode?,
            mask: Int,
        ): UiState = state.copy(
            alertDialogActive = if ((mask and 2) != 0) state.alertDialogActive else alertDialogActive,
            alertDialogMessaging = if ((mask and 4) != 0) state.alertDialogMessaging else alertDialogMessaging,
            errorDialogActive = if ((mask and 8) != 0) state.errorDialogActive else errorDialogActive,
            errorDialogMessaging = if ((mask and 16) != 0) state.errorDialogMessaging else errorDialogMessaging,
            appReviewDialogActive = if ((mask and 32) != 0) state.appReviewDialogActive else appReviewDialogActive,
            themeMode = if ((mask and 2048) != 0 || themeMode == null) state.themeMode else themeMode,
        )
    }
}
