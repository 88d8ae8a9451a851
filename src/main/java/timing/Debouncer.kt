package timing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration

/**
 * Runs [action] on the main thread once [duration] has passed without a new tick; every tick
 * restarts the wait.
 */
@OptIn(FlowPreview::class)
class Debouncer(duration: Duration, action: () -> Unit) {
    /**
     * One slot with drop-oldest means tryEmit never fails or suspends. Losing an older tick is
     * harmless, because debounce only needs the latest.
     */
    val ticks = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        // The scope is kept nowhere, so nothing here can cancel this collection.
        ticks.debounce(duration).onEach { action() }.launchIn(CoroutineScope(Dispatchers.Main))
    }
}
