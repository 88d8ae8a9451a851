package app.layout.flow

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/**
 * One-argument lambdas that R8 merged into one class; kind picks the body.
 * Kind 2: the id of a playlist, the key that merges pages of playlists.
 */
class JsonConfig(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> (value as PlaylistSchema).id
        else -> throw IllegalStateException("JsonConfig kind $kind")
    }
}
