package app.main

import app.prefs.ThemeMode
import errordialog.ErrorDialogMessage

/**
 * Only loginDialogActive, the song fields and onConfigLoaded have defaults; the dialog flags,
 * messages and themeMode must be passed on every construction.
 */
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
