/*
 * Suspend function object that, when invoked, forwards the clip id and reaction to the view model
 * as a song search event.
 */
package app.clip

import constants.ReactionType
import kotlinx.coroutines.CoroutineScope

/** Tells the other screens that a clip's reaction changed. */
class UpdateReactionJob(
    private val viewModel: SongDetailViewModel,
    private val clipId: String,
    private val reaction: ReactionType?,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null reaction is sent as ReactionType.NOTHING.
        viewModel.emitSongSearchEvent(clipId, reaction ?: ReactionType.NOTHING)
    }
}
