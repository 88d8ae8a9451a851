package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The raw colours behind both themes. ThemeDefaults places them into the light and dark
 * AppColors and the Material schemes; a few screens read fixed ones directly.
 */
object SunoColorPalette {
    /**
     * Light and dark values come in pairs. ThemeDefaults chooses the one for each theme.
     */
    val lightBackground = Color(0xFFFFFFFF)
    val darkBackground = Color(0xFF101012)
    val lightHeaderFooterContainer = Color(0xFFF4F4F6)
    val darkHeaderFooterContainer = Color(0xFF18181B)
    val lightHeaderFooterIndicator = Color(0xFFE2E2E8)
    val darkHeaderFooterIndicator = Color(0xFF2C2C31)
    val lightPrimaryButtonContainer = Color(0xFF101012)
    val darkPrimaryButtonContainer = Color(0xFFFFFFFF)
    val lightSecondaryContainer = Color(0xFFEDEDF0)
    val darkSecondaryContainer = Color(0xFF242428)
    val lightCardContainer = Color(0xFFF7F7F9)
    val darkCardContainer = Color(0xFF1C1C20)
    val lightCardBorder = Color(0xFFE0E0E5)
    val darkCardBorder = Color(0xFF2E2E33)
    val lightGenerationColor = Color(0xFFE8590C)
    val darkGenerationColor = Color(0xFFFF7A2F)
    val lightReferenceText = Color(0xFF6B6B75)
    val darkReferenceText = Color(0xFFA0A0AA)
    // Shared by both themes: light text on the dark consolidated surface (snackbars, badges)
    val dominantText = Color(0xFFFFFFFF)
    val lightConsolidatedText = Color(0xFF3A3A40)
    val darkConsolidatedText = Color(0xFFD6D6DC)
    /**
     * This one has no light prefix. The player controls read it too.
     */
    val consolidatedSurface = Color(0xFF2A2A2F)
    val darkConsolidatedSurface = Color(0xFF34343A)

    // Fixed colours some screens read without the theme
    val accent = darkGenerationColor
    val subtleText = Color(0xFF8E8E96)
    val bannerText = dominantText
    // Player controls drawn over artwork
    val controlBackground = consolidatedSurface
    val controlTint = dominantText
    val activeBackground = darkGenerationColor
    val activeTint = dominantText
    // Text and icons on chips
    val chipContent = lightConsolidatedText
}

/**
 * The accent of progress rings and highlights.
 */
val AccentColor = SunoColorPalette.accent

/**
 * The older name of the palette, still used by some screens.
 */
typealias AppPalette = SunoColorPalette
