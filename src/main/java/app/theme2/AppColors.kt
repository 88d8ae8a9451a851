package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The app's colour set for one theme (ThemeDefaults.lightSunoColors or darkSunoColors), read through
 * ThemeDefaults.localDpSmall and its other names. The fifteen slots are positional, in the order
 * ThemeDefaults passes them; the members below them are the names screens read, each one of the
 * slots. Members read from Java carry a plain getter name (getIconTint(), ...).
 */
class AppColors(
    @get:JvmName("getBackground") val background: Color,
    val headerFooterContainer: Color,
    val headerFooterIndicator: Color,
    val primaryButtonContainer: Color,
    // The page background of the other theme, so it stands out on this one: text and icons
    val onBackground: Color,
    val secondaryContainer: Color,
    val cardContainer: Color,
    val cardBorder: Color,
    val generationColor: Color,
    val referenceText: Color,
    val dominantText: Color,
    val consolidatedText: Color,
    val consolidatedSurface: Color,
    val consolidatedContainer: Color,
    val overlay: Color,
) {
    // Text and icons on the page
    val textPrimary = onBackground
    /**
     * Every alias is copied once, at construction. Changing a slot changes the aliases only in a
     * new AppColors.
     */
    val primaryText = onBackground
    @get:JvmName("getTextColor") val textColor = onBackground
    val titleText = onBackground
    val titleColor = onBackground
    val content = onBackground
    val contentColor = onBackground
    val foreground = onBackground
    val onSurface = onBackground
    /**
     * Java callers read this as getColor().
     */
    @get:JvmName("getColor") val color = onBackground
    val icon = onBackground
    @get:JvmName("getIconTint") val iconTint = onBackground
    val headerTextColor = onBackground
    val labelColor = onBackground
    val optionText = onBackground
    val navigationItem = onBackground

    // Secondary text: hints, captions, descriptions
    @get:JvmName("getSecondaryText") val secondaryText = referenceText
    val textSecondary = referenceText
    val secondaryContent = referenceText
    val mutedText = referenceText
    val subtitleColor = referenceText
    val descriptionText = referenceText
    val hint = referenceText
    val hintColor = referenceText
    val onBackgroundVariant = referenceText

    // Surfaces above the page
    val surface = cardContainer
    val card = cardContainer
    val cardBackground = cardContainer
    val container = cardContainer
    val sheetBackground = cardContainer
    val surfaceVariant = secondaryContainer
    val inputBackground = secondaryContainer
    val chipBackground = secondaryContainer
    val optionBackground = secondaryContainer
    @get:JvmName("getPlaceholder") val placeholder = secondaryContainer
    val avatarPlaceholder = secondaryContainer
    val divider = cardBorder
    val dividerColor = cardBorder

    // The accent, and what sits on the primary button
    @get:JvmName("getPrimary") val primary = generationColor
    @get:JvmName("getAccent") val accent = generationColor
    val indicatorColor = generationColor
    val badgeBackground = generationColor
    val badgeText = dominantText
    val sunoTextColor = dominantText
    val buttonBackground = primaryButtonContainer
    val buttonContainer = primaryButtonContainer
    /**
     * Text on the primary button uses this theme's background slot.
     */
    val buttonText = background
    val buttonTextColor = background
    val onPrimary = background
    /**
     * Snackbars use consolidatedSurface.
     */
    val snackbarColor = consolidatedSurface

    /**
     * These values do not depend on the theme: the same for light and dark.
     */
    companion object {
        // Fixed colours of the home bottom bar, the same in both themes
        val navIcon = SunoColorPalette.subtleText
        val promoText = SunoColorPalette.accent

        // The playlist header's content colours (packed): white on a black header, the default dark text on any other
        @JvmField val textOnBlack: Long = Color.White.value.toLong()
        /**
         * Color.value is a ULong with the sRGB ARGB in its upper 32 bits. Both values are
         * therefore negative as Long, so compare them only as Long, not as ARGB ints.
         */
        @JvmField val textDefault: Long = Color.Black.value.toLong()
    }
}
