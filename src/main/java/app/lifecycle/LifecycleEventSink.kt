package app.lifecycle

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the app's lifecycle events go: each event is emitted to [lifecycleEvents] and then kept as
 * the current [state].
 */
interface LifecycleEventSink {
    val lifecycleEvents: MutableSharedFlow<AppLifecycleEvent>
    /**
     * As a StateFlow it skips an event equal to the current one, such as a second Background;
     * lifecycleEvents still gets every event.
     */
    val state: MutableStateFlow<AppLifecycleEvent>

    fun sendEvent(appLifecycleEvent: AppLifecycleEvent)
}
