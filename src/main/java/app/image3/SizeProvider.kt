package app.image3

import android.content.Context
import kotlin.math.max

/**
 * Resolves to a square whose side is the larger side of the display.
 */
data class SizeProvider(val context: Context): SizeResolver {
    override suspend fun size(): Size {
        val dm = context.resources.displayMetrics
        // The square covers the display in either orientation; 1080x2400 gives 2400x2400.
        val maxSize = max(dm.widthPixels, dm.heightPixels)
        val d = FixedDimension(maxSize)
        return Size(d, d)
    }
}
