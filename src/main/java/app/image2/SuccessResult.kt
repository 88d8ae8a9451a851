/*
 * Records a completed image load: the image, its request, the data source, both cache keys and two
 * flags.
 */
package app.image2

import app.imagecache.CacheKey
import l5.Image
import o5.DataSource

internal data class SuccessResult(
    override val image: Image,
    override val request: ImageRequest,
    val dataSource: DataSource,
    val memoryCacheKey: CacheKey?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult
