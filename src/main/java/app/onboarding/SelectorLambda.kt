package app.onboarding

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/**
 * One-argument lambdas that R8 merged into one class; kind picks the body.
 * Kinds 8 and 9: the playlist grid's loading row and footer span the whole line.
 * Kind 10: the id of a playlist, the key that merges pages of playlists.
 */
class SelectorLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        8, 9 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
        10 -> (value as PlaylistSchema).id
        else -> throw IllegalStateException("SelectorLambda kind $kind")
    }
}
