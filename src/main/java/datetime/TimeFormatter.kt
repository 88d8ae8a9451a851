package datetime

import java.time.Instant
import java.time.temporal.ChronoUnit

/** Times as the inbox shows them. */
object TimeFormatter {
    /** How long ago an ISO-8601 instant was: "now", "5m", "3h" or "2d". */
    @JvmStatic
    fun formatRelativeTime(updatedAt: String): String {
        // Unparsable text counts as 0 minutes and shows "now"; a future instant gives negative
        // minutes and also shows "now".
        val minutes = runCatching { ChronoUnit.MINUTES.between(Instant.parse(updatedAt), Instant.now()) }.getOrDefault(0L)
        return when {
            minutes < 1 -> "now"
            minutes < 60 -> "${minutes}m"
            // Units are whole and rounded down, so 119 minutes shows "1h" and 1500 shows "1d".
            minutes < 60 * 24 -> "${minutes / 60}h"
            else -> "${minutes / (60 * 24)}d"
        }
    }
}
