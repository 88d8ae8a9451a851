/*
 * Exposes ContentScale.Crop as a field for callers.
 */
package measure

import androidx.compose.ui.layout.ContentScale

object ContentScaling {
    @JvmField val crop: ContentScale = ContentScale.Crop
}
