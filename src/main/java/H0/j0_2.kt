/*
 * Builds light (f) or dark (c) material3 colour schemes from 31 given colours and a two-int
 * default mask, and exposes the colour-scheme composition local as a. Both builders take
 * lightColorScheme() or darkColorScheme() as the base and hand it to scheme. scheme pairs each
 * argument with its slot number, keeps the ones whose mask bit is clear and copies them over the
 * base.
 */
package H0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import shims.Internals

/**
 * material3 colour-scheme functions under their short names. f = lightColorScheme, c = darkColorScheme in the
 * 36-colour form; R8 dropped error, onError, errorContainer, onErrorContainer and scrim (bits 22-25, 28),
 * which always take their defaults. Mask bits keep the original places.
 */
object j0_2 {
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = Internals.localColorScheme()

    @JvmStatic @JvmName("f")
    fun f(c0: Color, c1: Color, c2: Color, c3: Color, c4: Color, c5: Color, c6: Color, c7: Color, c8: Color, c9: Color,
          c10: Color, c11: Color, c12: Color, c13: Color, c14: Color, c15: Color, c16: Color, c17: Color, c18: Color,
          c19: Color, c20: Color, c21: Color, c26: Color, c27: Color, c29: Color, c30: Color, c31: Color, c32: Color,
          c33: Color, c34: Color, c35: Color, mask0: Int, mask1: Int): ColorScheme =
        scheme(lightColorScheme(), listOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17,
            c18, c19, c20, c21, c26, c27, c29, c30, c31, c32, c33, c34, c35), mask0, mask1)

    @JvmStatic @JvmName("c")
    fun c(c0: Color, c1: Color, c2: Color, c3: Color, c4: Color, c5: Color, c6: Color, c7: Color, c8: Color, c9: Color,
          c10: Color, c11: Color, c12: Color, c13: Color, c14: Color, c15: Color, c16: Color, c17: Color, c18: Color,
          c19: Color, c20: Color, c21: Color, c26: Color, c27: Color, c29: Color, c30: Color, c31: Color, c32: Color,
          c33: Color, c34: Color, c35: Color, mask0: Int, mask1: Int): ColorScheme =
        scheme(darkColorScheme(), listOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17,
            c18, c19, c20, c21, c26, c27, c29, c30, c31, c32, c33, c34, c35), mask0, mask1)

    /**
     * Slot numbers of the 31 arguments in order: 0-21, 26, 27 and 29-35. So the 23rd argument
     * (c26) is slot 26 and the 25th (c29) is slot 29. Both lists are 31 long, so zip pairs every
     * argument.
     */
    private val places = (0..21) + listOf(26, 27) + (29..35)

    private fun scheme(d: ColorScheme, given: List<Color>, mask0: Int, mask1: Int): ColorScheme {
        // Slots below 32 test their bit in mask0, and the rest test theirs in mask1 shifted down
        // by 32, so slot 33 (c33) checks bit 1 of mask1. A set bit drops the colour, so the base
        // value is used.
        val v = places.zip(given).filter { (p, _) -> (if (p < 32) mask0 shr p else mask1 shr (p - 32)) and 1 == 0 }.toMap()
        // Returns the given colour for slot p, or def when that slot was masked out.
        fun x(p: Int, def: Color) = v[p] ?: def
        // Slots 22-25 and 28 never enter v, and error, onError, errorContainer, onErrorContainer
        // and scrim are left out of the copy, so they keep the base scheme's values.
        return d.copy(primary = x(0, d.primary), onPrimary = x(1, d.onPrimary),
            primaryContainer = x(2, d.primaryContainer), onPrimaryContainer = x(3, d.onPrimaryContainer),
            inversePrimary = x(4, d.inversePrimary), secondary = x(5, d.secondary),
            onSecondary = x(6, d.onSecondary), secondaryContainer = x(7, d.secondaryContainer),
            onSecondaryContainer = x(8, d.onSecondaryContainer), tertiary = x(9, d.tertiary),
            onTertiary = x(10, d.onTertiary), tertiaryContainer = x(11, d.tertiaryContainer),
            onTertiaryContainer = x(12, d.onTertiaryContainer), background = x(13, d.background),
            onBackground = x(14, d.onBackground), surface = x(15, d.surface), onSurface = x(16, d.onSurface),
            surfaceVariant = x(17, d.surfaceVariant), onSurfaceVariant = x(18, d.onSurfaceVariant),
            surfaceTint = x(19, d.surfaceTint), inverseSurface = x(20, d.inverseSurface),
            inverseOnSurface = x(21, d.inverseOnSurface), outline = x(26, d.outline),
            outlineVariant = x(27, d.outlineVariant), surfaceBright = x(29, d.surfaceBright),
            surfaceContainer = x(30, d.surfaceContainer), surfaceContainerHigh = x(31, d.surfaceContainerHigh),
            surfaceContainerHighest = x(32, d.surfaceContainerHighest),
            surfaceContainerLow = x(33, d.surfaceContainerLow),
            surfaceContainerLowest = x(34, d.surfaceContainerLowest), surfaceDim = x(35, d.surfaceDim))
    }
}
