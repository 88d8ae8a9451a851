package util

import java.time.Instant
import java.util.Date

/** Parses an ISO-8601 instant; text that does not parse gives the epoch. */
fun String.toDate(): Date = try {
    // Instant.parse needs a trailing Z or an offset; a local date-time falls back to epoch.
    Date.from(Instant.parse(this))
} catch (e: Exception) {
    Date(0L)
}
