package layoutmodel

import androidx.compose.ui.layout.ContentScale

/** ContentScale under the names callers use. */
typealias ScaleMode = ContentScale

/**
 * These are the same objects as ContentScale.Crop and ContentScale.Fit.
 */
object ScaleModes {
    @JvmField val crop = ContentScale.Crop
    @JvmField val fit = ContentScale.Fit
}
