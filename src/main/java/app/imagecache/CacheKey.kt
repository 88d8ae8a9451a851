/*
 * Identifies an image cache entry by a string key plus extra attributes. Two keys are equal only
 * when both the key and the extras match, and the hash combines the same two parts.
 */
package app.imagecache

import app.ui.common.ImmutableMaps

class CacheKey(val key: String, extras: Map<String, Any>) {
  val extras: Map<String, Any> = ImmutableMaps.copyOf(extras)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CacheKey) return false
    if (key != other.key) return false
    if (extras != other.extras) return false
    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + extras.hashCode()
    return result
  }

  override fun toString(): String = "Key(key=$key, extras=$extras)"
}
