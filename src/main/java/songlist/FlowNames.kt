package songlist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow.collect as the song list's compiled callers name it (`c`). */
internal suspend fun <T> Flow<T>.c(collector: FlowCollector<T>) = collect(collector)
