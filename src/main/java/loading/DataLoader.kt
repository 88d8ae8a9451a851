package loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Runs a request on demand in the scope and hands every answer to the collectors of results.
 * The source gives the request's Flow; each load() runs a fresh one.
 */
class DataLoader(private val scope: CoroutineScope, private val source: () -> Any?) {
    /**
     * replay = 1 gives a late collector the latest answer. The 16 extra slots take bursts before
     * emit suspends.
     */
    private val answers = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = 16)
    val results: SharedFlow<Any?> get() = answers

    /**
     * Each call starts another collection that nothing here cancels, so overlapping loads
     * interleave their answers.
     */
    fun load() {
        scope.launch {
            (source() as Flow<*>).collect { answers.emit(it) }
        }
    }
}
