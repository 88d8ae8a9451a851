package app.theme2

import F1.L_2
import H0.I3
import H0.j0_2
import K1.H_2
import Kb.o_2
import L0.d_2
import L0.f1_2
import app.playlist.ui2.ScreenComposables
import app.prefs.ThemeMode
import androidx.compose.runtime.Composable
import e1.T_2
import e1.y_2
import sb.f_2

object ThemeDefaults {
    /**
     * The arguments are positional and must keep the same order as darkColorScheme, so each slot
     * means the same role in both themes. Only the background slot comes from SunoColorPalette.
     */
    val lightColorScheme =
        j0_2.f(
            T_2.e(4278215073L),
            T_2.e(4294967295L),
            T_2.e(4291880191L),
            T_2.e(4278197561L),
            T_2.e(4287280376L),
            T_2.e(4283460227L),
            T_2.e(4294967295L),
            T_2.e(4292273138L),
            T_2.e(4278922571L),
            T_2.e(4284308851L),
            T_2.e(4294967295L),
            T_2.e(4293059071L),
            T_2.e(4279966507L),
            SunoColorPalette.lightBackground,
            T_2.e(4279966750L),
            T_2.e(4294308077L),
            T_2.e(4279966750L),
            T_2.e(4294308077L),
            T_2.e(4282665808L),
            T_2.e(4278215073L),
            T_2.e(4281348404L),
            T_2.e(4293783537L),
            T_2.e(4285822842L),
            T_2.e(4289836472L),
            T_2.e(4294309624L),
            T_2.e(4293915123L),
            T_2.e(4294244088L),
            T_2.e(4294967295L),
            T_2.e(4292731107L),
            T_2.e(4293915123L),
            T_2.e(4293125351L),
            331350016,
            0,
        )

    /**
     * This list mirrors lightColorScheme slot for slot. If a slot is reordered here but not there,
     * the colours silently swap roles in one theme only.
     */
    val darkColorScheme =
        j0_2.c(
            T_2.e(4279966495L),
            T_2.e(4294967295L),
            T_2.e(4281940542L),
            T_2.e(4290756803L),
            T_2.e(4293059302L),
            T_2.e(4280953650L),
            T_2.e(4294967295L),
            T_2.e(4282467403L),
            T_2.e(4291348684L),
            T_2.e(4282138440L),
            T_2.e(4294967295L),
            T_2.e(4283783265L),
            T_2.e(4292335836L),
            SunoColorPalette.darkBackground,
            T_2.e(4293125091L),
            T_2.e(4279769112L),
            T_2.e(4293125091L),
            T_2.e(4281348147L),
            T_2.e(4291085511L),
            T_2.e(4279966495L),
            T_2.e(4294967295L),
            T_2.e(4280032287L),
            T_2.e(4287532690L),
            T_2.e(4284308833L),
            T_2.e(4280690217L),
            T_2.e(4280427047L),
            T_2.e(4281479734L),
            T_2.e(4282006078L),
            T_2.e(4279900701L),
            T_2.e(4279374355L),
            T_2.e(4279176975L),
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
     * This is positional like the Material schemes. The fifth slot takes darkBackground here, and
     * the dark set takes lightBackground there, so that colour is inverted against the page
     * background.
     */
    val lightSunoColors: SunoColorScheme = SunoColorScheme (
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
        y_2.b,
    )

    /**
     * This keeps the same slot order as lightSunoColors. Both sets share dominantText and
     * consolidatedSurface, so editing those palette entries changes both themes at once.
     */
    val darkSunoColors: SunoColorScheme = SunoColorScheme (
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
     * This refers to styles declared outside this object, so those must exist before ThemeDefaults
     * is first touched.
     */
    val sunoTypography: SunoTypography = SunoTypography(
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

    @Composable
    fun SunoTheme(
        themeMode: ThemeMode,
        content: @Composable () -> Unit,
    ) {
        // Only SYSTEM is resolved at composition time through o_2.q(). LIGHT and DARK ignore it.
        val isDarkTheme =
            when (themeMode) {
                ThemeMode.SYSTEM -> o_2.q()
                ThemeMode.LIGHT -> false
                ThemeMode.DARK -> true
            }

        // The Material scheme and the Suno colour set switch on the same flag, so the two palettes
        // never disagree about light or dark.
        val colorScheme = if (isDarkTheme) darkColorScheme else lightColorScheme
        val typography = materialTypography
        val sunoColorScheme = if (isDarkTheme) darkSunoColors else lightSunoColors
        val sunoTypography = sunoTypography
        // This builds a new ShapeProvider on every recomposition, unlike the colour and typography
        // values, which are shared singletons.
        val shapes = ShapeProvider()

        // All three locals are supplied here before content runs. Any composable that reads them
        // outside SunoTheme hits their throwing default instead.
        d_2.b(
            localDpSmall.a(sunoColorScheme),
            localDpMedium.a(sunoTypography),
            localDpLarge.a(shapes),
        ) {
            ScreenComposables(
                colorScheme = colorScheme,
                typography = typography,
                content = content,
            )
        }
    }

    /**
     * There is no fallback value, so reading this outside SunoTheme throws "No default provided"
     * rather than rendering with guessed colours.
     */
    val localDpSmall = f1_2<SunoColorScheme> { error("No default provided") }
    /**
     * This fails fast the same way as localDpSmall whenever no SunoTypography has been provided
     * above the reader.
     */
    val localDpMedium = f1_2<SunoTypography> { error("No default provided") }
    /**
     * The shapes local also has no default. A read without a provider throws.
     */
    val localDpLarge = f1_2<ShapeProvider> { error("No default provided") }

}
