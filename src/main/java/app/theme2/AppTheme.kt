package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The theme's current colours and text styles, under the names screens read them by. Everything
 * here is ThemeDefaults.localDpSmall (colours) or ThemeDefaults.localDpMedium (text styles).
 */
object AppTheme {
    /**
     * Same local as ThemeDefaults.localDpSmall. Providing a value there changes what this reads.
     */
    val localColors: ProvidableCompositionLocal<AppColors> = ThemeDefaults.localDpSmall
    val localTypography: ProvidableCompositionLocal<AppTypography> = ThemeDefaults.localDpMedium

    /**
     * The getters are composable, so they can only be read inside composition.
     */
    val colors: AppColors
        @Composable get() = ThemeDefaults.localDpSmall.current

    val typography: AppTypography
        @Composable get() = ThemeDefaults.localDpMedium.current

    // For callers in compiled form, which pass their composer
    @OptIn(InternalComposeApi::class)
    fun colors(composer: Composer): AppColors = composer.consume(ThemeDefaults.localDpSmall)

    @OptIn(InternalComposeApi::class)
    fun typography(composer: Composer): AppTypography = composer.consume(ThemeDefaults.localDpMedium)
}

/**
 * The theme's locals under the names some screens read them by.
 */
object ThemeLocals {
    /**
     * All these names are the same two locals. Providing either one changes every name that points
     * to it.
     */
    @JvmField val colors = ThemeDefaults.localDpSmall
    @JvmField val LocalColors = ThemeDefaults.localDpSmall
    @JvmField val LocalAppColors = ThemeDefaults.localDpSmall
    @JvmField val typography = ThemeDefaults.localDpMedium
    @JvmField val LocalTypography = ThemeDefaults.localDpMedium
    @JvmField val LOCAL_TYPOGRAPHY = ThemeDefaults.localDpMedium
    @JvmField val LocalTextStyles = ThemeDefaults.localDpMedium
}

val LocalAppColors = ThemeDefaults.localDpSmall
val LocalAppTypography = ThemeDefaults.localDpMedium
/**
 * Despite the name, this holds text styles (localDpMedium).
 */
val LocalTypographyDpSmall = ThemeDefaults.localDpMedium

/**
 * The older name of AppTypography, still used by some screens.
 */
typealias AppTextStyles = AppTypography
