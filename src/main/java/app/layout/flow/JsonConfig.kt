package app.layout.flow

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/**
 * One-argument lambdas that R8 merged into one class; kind picks the body.
 * Kind 2: the id of a playlist, the key that merges pages of playlists.
 */
class JsonConfig(private val kind: Int) : (Any?) -> Any? {
    /**
     * Any other kind throws IllegalStateException; each kind casts its argument, so a value of the
     * wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> (value as PlaylistSchema).id
        // Kinds 4 and 5: the create screens' enter and exit transitions (none: the page is shown at once).
        4 -> androidx.compose.animation.EnterTransition.None
        5 -> androidx.compose.animation.ExitTransition.None
        // Kind 8 (browse): the key of a section of the explore list.
        8 -> (value as com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist).id
        else -> throw IllegalStateException("JsonConfig kind $kind")
    }
}
