package app.theme

import app.prefs.ThemeMode

/**
 * Immutable snapshot of the theme screen, replaced through copy on each theme change.
 */
data class UiState(
    val loading: Boolean,
    val themeMode: ThemeMode
)
