package H0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SliderColors
import shims.Internals

/** SliderDefaults under its short name: the theme's default slider colours. */
object o2_2 {
    /**
     * Colours are read from the passed scheme rather than the composition, so no composer is
     * needed.
     */
    @JvmStatic fun a(colorScheme: ColorScheme): SliderColors = Internals.defaultSliderColors(colorScheme)
}
