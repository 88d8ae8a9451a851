/*
 * Holds an event's session id, timestamp and custom key map as a read-only value. Its equality,
 * hash and string form are all built from those three fields, in the same way a data class would
 * build them.
 */
package analytics.metadata

public class EventMetadata(
  public val sessionId: String,
  public val timestamp: Long,
  public val additionalCustomKeys: Map<String, Any?>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventMetadata) return false

    if (sessionId != other.sessionId) return false
    if (timestamp != other.timestamp) return false
    // Map equality compares the entries, so two different map instances with the same contents
    // still count as equal.
    if (additionalCustomKeys != other.additionalCustomKeys) return false

    return true
  }

  override fun hashCode(): Int {
    var result = sessionId.hashCode()
    // Uses the usual multiply-by-31 scheme over the same fields that equals compares, so equal
    // instances always give the same hash.
    result = 31 * result + timestamp.hashCode()
    result = 31 * result + additionalCustomKeys.hashCode()
    return result
  }

  override fun toString(): String {
    return "EventMetadata(sessionId=$sessionId, timestamp=$timestamp, additionalCustomKeys=$additionalCustomKeys)"
  }
}
