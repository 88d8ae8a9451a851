package Rb

import kotlinx.coroutines.flow.FlowCollector
import songlist.OnSongDeleted
import songlist.OnSongRenamed
import songlist.OnSongUndoDeleted

/**
 * The song list's event collector ([kind] 1): a renamed song goes to [onRenamed], a deleted one to
 * [onDeleted], a restored one to [onRestored]; [onDone] runs after each.
 */
class i_2(
    private val kind: Int,
    private val onRenamed: Function1<*, Unit>,
    private val onDone: () -> Unit,
    private val onDeleted: Function1<*, Unit>,
    private val onRestored: Function1<*, Unit>,
) : FlowCollector<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        // Any other value matches no branch and is dropped, but onDone still runs. kind is never
        // read.
        when (value) {
            is OnSongRenamed -> (onRenamed as (Any?) -> Unit)(value.renamedSong)
            is OnSongDeleted -> (onDeleted as (Any?) -> Unit)(value.deletedSong)
            is OnSongUndoDeleted -> (onRestored as (Any?) -> Unit)(value.undoDeletedSong)
        }
        onDone()
    }
}
