/*
 * Derives a stable anonymous ID from the Firebase installation ID and stores it in the
 * repository's anonymousId value. The installation ID is awaited, hashed with MD5, and the 16-byte
 * digest is packed into a UUID string. Any failure along the way stores a fixed fallback string
 * instead, and the result is logged either way.
 */
package app.prefs

import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.installations.installations
import java.security.MessageDigest
import java.util.UUID
import logcat.logcat

class AnonymousIdInitializer(
    private val repository: AnalyticsIdManager,
) {
    /**
     * Tasks.await blocks the current thread, and on the main thread it throws; the catch below
     * turns that into the fallback ID.
     */
    suspend fun initialize() {
        try {
            val hash =
                MessageDigest
                    .getInstance("MD5")
                    .digest(
                        Tasks.await(
                            Firebase.installations.id,
                        )
                            .toByteArray(),
                    )
            // The first and last 8 bytes of the digest become the two halves of the UUID
            val highBits = hash.take(8).fold(0L) { acc, byte -> (acc shl 8) or (byte.toLong() and 0xFF) }
            // Each fold shifts in one byte at a time and masks it with 0xFF so that a negative
            // byte does not sign-extend over the bits already collected.
            val lowBits = hash.takeLast(8).fold(0L) { acc, byte -> (acc shl 8) or (byte.toLong() and 0xFF) }
            repository.anonymousId.value = UUID(highBits, lowBits).toString()
        } catch (e: Exception) {
            logDebug(repository, "failed to get anonymous ID from FID: $e")
            repository.anonymousId.value = "00000000-0000-0000-0000-000000000000"
        }

        logDebug(repository, "anonymous ID set to ${repository.anonymousId.value}")
    }
}

private fun logDebug(source: Any, message: String) = source.logcat { message }
