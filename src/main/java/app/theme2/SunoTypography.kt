package app.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Each field holds one text style. Themes read the whole set through ThemeDefaults.localDpMedium,
 * so a field added here also needs a value in ThemeDefaults.sunoTypography.
 * Screens read it as AppTypography (also under the older name SunoTypography); Java readers read
 * the fields directly.
 */
data class AppTypography(
    @JvmField val largeHeadline: TextStyle,
    @JvmField val mediumHeadline: TextStyle,
    @JvmField val categoryHeadline: TextStyle,
    @JvmField val smallTrackName: TextStyle,
    @JvmField val lyricsMode: TextStyle,
    @JvmField val promptLarge: TextStyle,
    @JvmField val promptMedium: TextStyle,
    @JvmField val introCopy: TextStyle,
    @JvmField val playlistCards: TextStyle,
    @JvmField val smallPlayerTitle: TextStyle,
    @JvmField val cardTitle: TextStyle,
    @JvmField val userTitle: TextStyle,
    @JvmField val body: TextStyle,
    @JvmField val smallBody: TextStyle,
    @JvmField val largeBody: TextStyle,
    @JvmField val smallSubtitle: TextStyle,
    @JvmField val cardMeta: TextStyle,

    @JvmField val button: TextStyle,
    @JvmField val buttonSmallCta: TextStyle,
    @JvmField val socialText: TextStyle,
) {
    companion object {
        // The full-screen player's control colours as packed longs (R8 kept them here): the round
        // buttons' background and icon, and both when the button is on (liked, disliked).
        @JvmField val controlBackground: Long = Color.DarkGray.value.toLong()
        @JvmField val controlTint: Long = Color.White.value.toLong()
        @JvmField val activeBackground: Long = Color.White.value.toLong()
        @JvmField val activeTint: Long = Color.Black.value.toLong()
    }

    // The other names screens read, each one of the styles above
    @JvmField val display = largeHeadline
    @JvmField val large = largeHeadline
    @JvmField val headline = mediumHeadline
    @JvmField val titleLarge = mediumHeadline
    @JvmField val heading = categoryHeadline
    @JvmField val headline2 = categoryHeadline
    @JvmField val sectionHeaderStyle = categoryHeadline
    @JvmField val title = cardTitle
    @JvmField val titleStyle = cardTitle
    @JvmField val headerTitle = cardTitle
    @JvmField val sheetTitle = cardTitle
    @JvmField val subtitle = smallSubtitle
    @JvmField val subtitleStyle = smallSubtitle
    @JvmField val bodyStyle = body
    @JvmField val bodyText = body
    @JvmField val bodyMedium = body
    @JvmField val inputStyle = body
    @JvmField val label = button
    @JvmField val emphasizedLabel = button
    @JvmField val buttonLabel = button
    @JvmField val labelLarge = button
    @JvmField val caption = cardMeta
    @JvmField val small = cardMeta
    @JvmField val smallLabel = cardMeta
    @JvmField val badgeStyle = cardMeta
    @JvmField val chipLabel = cardMeta
}

/**
 * The older name of AppTypography, still used by some screens.
 */
typealias SunoTypography = AppTypography
