package coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * The scope an MviProcessor launches its collectors and events in.
 */
class CoroutineScopeHolder(scope: CoroutineScope) : CoroutineScope by scope
