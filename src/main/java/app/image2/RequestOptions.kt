/*
 * Bundles the settings that one image request is loaded under: target size, scaling mode and
 * precision, the file system and disk cache key, separate cache policies for the memory, disk and
 * network layers, and extras.
 */
package app.image2

import A5.ConstraintMode
import A5.ConstraintPair
import A5.Precision
import android.content.Context
import l5.Extras
import lc.FileSystem

internal data class RequestOptions(
    val context: Context,
    val size: ConstraintPair,
    val scale: ConstraintMode,
    val precision: Precision,
    val diskCacheKey: String?,
    val fileSystem: FileSystem,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val extras: Extras,
) {
    /**
     * The printed form is labelled Options, not RequestOptions.
     */
    override fun toString(): String =
        "Options(context=$context, size=$size, scale=$scale, precision=$precision, diskCacheKey=$diskCacheKey" +
            ", fileSystem=$fileSystem, memoryCachePolicy=$memoryCachePolicy, diskCachePolicy=$diskCachePolicy" +
            ", networkCachePolicy=$networkCachePolicy, extras=$extras)"
}
