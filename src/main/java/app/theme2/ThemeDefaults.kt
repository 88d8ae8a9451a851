/*
 * Builds the app's theme: fixed light and dark Material colour schemes, one Material typography,
 * light and dark AppColors sets and one AppTypography. SunoTheme resolves the theme mode to a
 * light or dark flag and uses it to pick both the Material scheme and the AppColors set. It
 * provides AppColors, AppTypography and a new ShapeProvider through three static composition
 * locals, then wraps the content in MaterialTheme. The accessors at the end read those locals, so
 * they work only inside SunoTheme's content; anywhere else, the locals' defaults throw.
 */
package app.theme2

import F1.L_2
import H0.I3
import H0.j0_2
import K1.H_2
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material3.MaterialTheme
import app.prefs.ThemeMode
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import sb.f_2

object ThemeDefaults {
    /**
     * j0_2.f builds this from literal ARGB colour values. The one value that is not a literal is
     * SunoColorPalette.lightBackground, which is also the first argument of lightSunoColors, so
     * Material and app backgrounds match in light mode.
     */
    val lightColorScheme =
        j0_2.f(
            Color(4278215073L),
            Color(4294967295L),
            Color(4291880191L),
            Color(4278197561L),
            Color(4287280376L),
            Color(4283460227L),
            Color(4294967295L),
            Color(4292273138L),
            Color(4278922571L),
            Color(4284308851L),
            Color(4294967295L),
            Color(4293059071L),
            Color(4279966507L),
            SunoColorPalette.lightBackground,
            Color(4279966750L),
            Color(4294308077L),
            Color(4279966750L),
            Color(4294308077L),
            Color(4282665808L),
            Color(4278215073L),
            Color(4281348404L),
            Color(4293783537L),
            Color(4285822842L),
            Color(4289836472L),
            Color(4294309624L),
            Color(4293915123L),
            Color(4294244088L),
            Color(4294967295L),
            Color(4292731107L),
            Color(4293915123L),
            Color(4293125351L),
            331350016,
            0,
        )

    /**
     * j0_2.c builds this from literal ARGB colour values. Like the light scheme, its one value
     * that is not a literal is SunoColorPalette.darkBackground, which darkSunoColors also uses
     * first.
     */
    val darkColorScheme =
        j0_2.c(
            Color(4279966495L),
            Color(4294967295L),
            Color(4281940542L),
            Color(4290756803L),
            Color(4293059302L),
            Color(4280953650L),
            Color(4294967295L),
            Color(4282467403L),
            Color(4291348684L),
            Color(4282138440L),
            Color(4294967295L),
            Color(4283783265L),
            Color(4292335836L),
            SunoColorPalette.darkBackground,
            Color(4293125091L),
            Color(4279769112L),
            Color(4293125091L),
            Color(4281348147L),
            Color(4291085511L),
            Color(4279966495L),
            Color(4294967295L),
            Color(4280032287L),
            Color(4287532690L),
            Color(4284308833L),
            Color(4280690217L),
            Color(4280427047L),
            Color(4281479734L),
            Color(4282006078L),
            Color(4279900701L),
            Color(4279374355L),
            Color(4279176975L),
            331350016,
            0,
        )

    // Material typography built from the app's headline, body and label fonts
    val materialTypography =
        I3(
            L_2(0L, f_2.s(40), H_2.g, SunoFonts.headline, f_2.s(0), 0, f_2.s(48), 16645977),
            L_2(0L, f_2.s(32), H_2.g, SunoFonts.headline, f_2.s(0), 0, f_2.s(40), 16645977),
            L_2(0L, f_2.s(24), H_2.g, SunoFonts.headline, f_2.s(0), 0, f_2.s(32), 16645977),
            L_2(0L, f_2.s(22), H_2.h, SunoFonts.headline, f_2.s(0), 0, f_2.s(28), 16645977),
            L_2(0L, f_2.s(24), H_2.i, SunoFonts.body, f_2.r(0.5), 0, f_2.s(32), 16645977),
            L_2(0L, f_2.s(16), H_2.i, SunoFonts.body, f_2.r(0.5), 0, f_2.s(32), 16645977),
            L_2(0L, f_2.s(14), H_2.i, SunoFonts.body, f_2.r(0.5), 0, f_2.s(32), 16645977),
            L_2(0L, 0L, null, null, 0L, 0, 0L, 16777215),
            L_2(0L, 0L, null, null, 0L, 0, 0L, 16777215),
            L_2(0L, f_2.s(12), H_2.i, SunoFonts.label, f_2.r(0.5), 0, f_2.s(16), 16645977),
            391,
        )

    /**
     * The arguments are positional, so their order must follow AppColors' constructor. The fifth
     * slot takes the dark background, the opposite of the first slot, and the last slot is plain
     * black.
     */
    val lightSunoColors: AppColors = AppColors (
        SunoColorPalette.lightBackground,
        SunoColorPalette.lightHeaderFooterContainer,
        SunoColorPalette.lightHeaderFooterIndicator,
        SunoColorPalette.lightPrimaryButtonContainer,
        SunoColorPalette.darkBackground,
        SunoColorPalette.lightSecondaryContainer,
        SunoColorPalette.lightCardContainer,
        SunoColorPalette.lightCardBorder,
        SunoColorPalette.lightGenerationColor,
        SunoColorPalette.lightReferenceText,
        SunoColorPalette.dominantText,
        SunoColorPalette.lightConsolidatedText,
        SunoColorPalette.consolidatedSurface,
        SunoColorPalette.consolidatedSurface,
        Color.Black,
    )

    /**
     * This mirrors lightSunoColors slot for slot. Here the fifth slot takes the light background,
     * and the last two slots both take consolidatedSurface.
     */
    val darkSunoColors: AppColors = AppColors (
        SunoColorPalette.darkBackground,
        SunoColorPalette.darkHeaderFooterContainer,
        SunoColorPalette.darkHeaderFooterIndicator,
        SunoColorPalette.darkPrimaryButtonContainer,
        SunoColorPalette.lightBackground,
        SunoColorPalette.darkSecondaryContainer,
        SunoColorPalette.darkCardContainer,
        SunoColorPalette.darkCardBorder,
        SunoColorPalette.darkGenerationColor,
        SunoColorPalette.darkReferenceText,
        SunoColorPalette.dominantText,
        SunoColorPalette.darkConsolidatedText,
        SunoColorPalette.darkConsolidatedSurface,
        SunoColorPalette.consolidatedSurface,
        SunoColorPalette.consolidatedSurface,
    )


    /**
     * Each field is filled from a style of the same name in scope. The arguments are named, so
     * their order does not matter, but AppTypography has no defaults, so every new field needs an
     * argument here.
     */
    val sunoTypography: AppTypography = AppTypography(
        largeHeadline = largeHeadline,
        mediumHeadline = mediumHeadline,
        categoryHeadline = categoryHeadline,
        smallTrackName = smallTrackName,
        lyricsMode = lyricsMode,
        promptLarge = promptLarge,
        promptMedium = promptMedium,
        introCopy = introCopy,
        playlistCards = playlistCards,
        smallPlayerTitle = smallPlayerTitle,
        cardTitle = cardTitle,
        userTitle = userTitle,
        body = body,
        smallBody = smallBody,
        largeBody = largeBody,
        smallSubtitle = smallSubtitle,
        cardMeta = cardMeta,
        button = button,
        buttonSmallCta = buttonSmallCta,
        socialText = socialText,
    )

    /**
     * Every value except the shapes is built once, when ThemeDefaults loads. Each composition of
     * this function only picks among those values and creates a new ShapeProvider.
     */
    @Composable
    fun SunoTheme(
        themeMode: ThemeMode,
        content: @Composable () -> Unit,
    ) {
        // Only SYSTEM is resolved at composition time through isSystemInDarkTheme(). LIGHT and DARK ignore it.
        val isDarkTheme =
            when (themeMode) {
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }

        // The Material scheme and the AppColors set are chosen from the same flag, so Material
        // components and app colours are always both light or both dark.
        val colorScheme = if (isDarkTheme) darkColorScheme else lightColorScheme
        val typography = materialTypography
        val sunoColorScheme = if (isDarkTheme) darkSunoColors else lightSunoColors
        val sunoTypography = sunoTypography
        val shapes = ShapeProvider()

        // The locals are provided outside MaterialTheme, so the content sees both the locals and
        // MaterialTheme. Because these are static locals, a change of provided value, such as
        // switching between light and dark, recomposes all of the content, not only the
        // composables that read it.
        CompositionLocalProvider(
            localDpSmall.provides(sunoColorScheme),
            localDpMedium.provides(sunoTypography),
            localDpLarge.provides(shapes),
        ) {
            // MaterialTheme gets materialTypography, not AppTypography. Screens that want the
            // app's own styles read them through localDpMedium.
            MaterialTheme(
                colorScheme = colorScheme,
                typography = typography,
                content = content,
            )
        }
    }

    /**
     * The default factory calls error(), so reading this local with no SunoTheme above it throws
     * IllegalStateException instead of falling back to a value.
     */
    @JvmField
    val localDpSmall = staticCompositionLocalOf<AppColors> { error("No default provided") }
    /**
     * This local holds the single AppTypography object. It has the same throwing default.
     */
    @JvmField
    val localDpMedium = staticCompositionLocalOf<AppTypography> { error("No default provided") }
    /**
     * This local holds the shapes that SunoTheme creates on each composition. It has the same
     * throwing default.
     */
    @JvmField
    val localDpLarge = staticCompositionLocalOf<ShapeProvider> { error("No default provided") }

    // The names screens read the two locals under; each is the same local as above
    @JvmField val localColors = localDpSmall
    @JvmField val LocalColors = localDpSmall
    @JvmField val localAppColors = localDpSmall
    @JvmField val LOCAL_COLORS = localDpSmall
    @JvmField val LocalDpSmall = localDpSmall
    /**
     * All these names hold the same local object, so a value provided under one name is read under
     * every other.
     */
    @JvmField val localTypography = localDpMedium
    @JvmField val LocalTypography = localDpMedium
    @JvmField val LOCAL_TYPOGRAPHY = localDpMedium
    @JvmField val LocalDpMedium = localDpMedium

    // The current values, for composables that read them directly
    val colors: AppColors
        /**
         * This property and colors() return the same value. Each reads the nearest SunoTheme above
         * the caller.
         */
        @Composable get() = localDpSmall.current

    @Composable
    fun colors(): AppColors = localDpSmall.current

    val typography: AppTypography
        /**
         * This property and typography() return the same value. Inside SunoTheme it shadows
         * nothing: the function's local typography is the Material one.
         */
        @Composable get() = localDpMedium.current

    @Composable
    fun typography(): AppTypography = localDpMedium.current

    /**
     * This is a shortcut to the current AppColors' chipBackground. It throws outside SunoTheme,
     * like the other readers.
     */
    val chipBackground: Color
        @Composable get() = localDpSmall.current.chipBackground
}
