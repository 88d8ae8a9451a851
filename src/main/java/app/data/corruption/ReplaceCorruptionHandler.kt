/*
 * Handles DataStore corruption by returning the value the supplied factory builds from that
 * exception.
 */
package app.data.corruption

import androidx.datastore.core.CorruptionException
import app.flow.CorruptionHandler

class ReplaceCorruptionHandler<T>(
  private val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
  override fun handle(error: CorruptionException): T {
    return produceNewData(error)
  }
}
