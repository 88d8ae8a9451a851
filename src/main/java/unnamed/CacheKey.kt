/*
 * Keys a context by scale: class name, a dash, then the scale.
 */
package unnamed

import android.content.Context
import caching.Keyed

class CacheKey(@JvmField val context: Context, @JvmField val scale: Float) : Keyed {
    @JvmField
    val cacheKey = "${CacheKey::class.java.name}-$scale"
}
