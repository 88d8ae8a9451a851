package app.theme2

import F1.L_2

/**
 * Each field holds one text style. Themes read the whole set through ThemeDefaults.localDpMedium,
 * so a field added here also needs a value in ThemeDefaults.sunoTypography.
 */
data class SunoTypography(
    val largeHeadline: L_2,
    val mediumHeadline: L_2,
    val categoryHeadline: L_2,
    val smallTrackName: L_2,
    val lyricsMode: L_2,
    val promptLarge: L_2,
    val promptMedium: L_2,
    val introCopy: L_2,
    val playlistCards: L_2,
    val smallPlayerTitle: L_2,
    val cardTitle: L_2,
    val userTitle: L_2,
    val body: L_2,
    val smallBody: L_2,
    val largeBody: L_2,
    val smallSubtitle: L_2,
    val cardMeta: L_2,

    val button: L_2,
    val buttonSmallCta: L_2,
    val socialText: L_2,
)
