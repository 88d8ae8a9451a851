package deeplink

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import share.ShareLinkRepository

/**
 * Holds the last deep link until the home screen takes it and calls [clear], so a link that
 * arrives before the app is ready (at launch, or from a push) is not lost.
 */
class DeferredDeepLinkManager(
    private val shareLinkRepository: ShareLinkRepository,
) {
    /**
     * Only the latest link is kept: a second dispatch before clear replaces the first, and an
     * equal value does not re-emit.
     */
    val deepLinkState = MutableStateFlow<DeepLinkIntent?>(null)

    fun dispatch(intent: DeepLinkIntent) {
        deepLinkState.value = intent
    }

    fun clear() {
        deepLinkState.value = null
    }

    /**
     * Reads links of the forms .../s/{share code}, .../song/{id} and .../playlist/{id}, whatever
     * the host; a share code is looked up on the server first. Other links are ignored.
     */
    suspend fun handle(uri: Uri) {
        val segments = uri.pathSegments
        // Links with fewer than two path segments are dropped, and segments past the second are
        // ignored.
        val id = segments.getOrNull(1) ?: return
        // A share code with no target, no content id or an unknown type dispatches nothing.
        val intent = when (segments[0]) {
            "s" -> shareLinkRepository.unwrap(id)?.let { target ->
                target.contentId?.let { intentFor(target.contentType, it) }
            }
            else -> intentFor(segments[0], id)
        }
        intent?.let { dispatch(it) }
    }

    /**
     * Both "song" and "clip" open a clip; any other type, including null, yields null.
     */
    private fun intentFor(contentType: String?, id: String): DeepLinkIntent? {
        return when (contentType) {
            "song", "clip" -> ClipIntent(id)
            "playlist" -> PlaylistIntent(id)
            else -> null
        }
    }
}
