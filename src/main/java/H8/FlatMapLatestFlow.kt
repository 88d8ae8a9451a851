package H8

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/** Flow.mapLatest(transform) as compiled callers build it (`FlatMapLatestFlow(3, flow, transform)`). */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
fun FlatMapLatestFlow(kind: Int, flow: Flow<*>, transform: Any): Flow<Any?> =
    (flow as Flow<Any?>).mapLatest(transform as suspend (Any?) -> Any?)
