/*
 * Pairs a cached image with extra attributes and compares by value over both, so entries with
 * equal images and extras are equal and hash alike.
 */
package app.imagecache

import app.image.Image
import app.ui.common.ImmutableMaps

class CacheValue(val image: Image, extras: Map<String, Any>) {
  val extras: Map<String, Any> = ImmutableMaps.copyOf(extras)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CacheValue) return false
    if (image != other.image) return false
    if (extras != other.extras) return false
    return true
  }

  override fun hashCode(): Int {
    var result = image.hashCode()
    // Multiplying by 31 mixes the extras into the image's hash.
    result = 31 * result + extras.hashCode()
    return result
  }

  override fun toString(): String = "Value(image=$image, extras=$extras)"
}
