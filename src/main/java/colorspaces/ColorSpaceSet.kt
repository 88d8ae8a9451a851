package colorspaces

import androidx.compose.ui.graphics.colorspace.ColorSpaces

/** ColorSpaces under the name callers use: rgb = sRGB. */
object ColorSpaceSet {
    /**
     * Callers asking for rgb get plain sRGB, not linear or extended sRGB.
     */
    @JvmField val rgb = ColorSpaces.Srgb
}
