package share

import com.calvazo.android.common_networking.remote.entities.UnwrappedShortcodeSchema
import com.calvazo.android.common_networking.remote.share.ShareLinkService

/**
 * Share links seen from the other end: what a share code points at.
 */
class ShareLinkRepository(
    private val shareLinkService: ShareLinkService,
) {
    /**
     * Null when the code is unknown or the server cannot be reached.
     */
    suspend fun unwrap(code: String): UnwrappedShortcodeSchema? {
        // Any exception, whether network, parsing or HTTP client error, becomes null.
        return try {
            // body() is null for a non-2xx response, so an unknown code also gives null.
            shareLinkService.unwrapShortcode(code).body()
        } catch (e: Exception) {
            null
        }
    }
}
