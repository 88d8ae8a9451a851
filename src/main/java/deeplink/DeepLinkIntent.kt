package deeplink

/**
 * Where a deep link leads; the home screen acts on it once it is shown.
 */
sealed interface DeepLinkIntent

/**
 * These are data classes, so two links to the same id are equal, which a StateFlow treats as no
 * change.
 */
data class ClipIntent(val clipId: String) : DeepLinkIntent

data class PlaylistIntent(val playlistId: String) : DeepLinkIntent

data class SearchIntent(val query: String) : DeepLinkIntent

/**
 * Data objects carry no target and are always equal to themselves.
 */
data object NotificationsIntent : DeepLinkIntent

data object BackIntent : DeepLinkIntent
