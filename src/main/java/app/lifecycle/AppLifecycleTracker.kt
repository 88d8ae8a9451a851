/*
 * Broadcasts app lifecycle events on a shared flow and keeps the latest one in a state flow that
 * starts at Launch.
 */
package app.lifecycle

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AppLifecycleTracker : LifecycleEventSink {
    val pausedAtMillis: MutableStateFlow<Long?> = MutableStateFlow(value = null)
    override val lifecycleEvents: MutableSharedFlow<AppLifecycleEvent> = MutableSharedFlow()
    override val state: MutableStateFlow<AppLifecycleEvent> = MutableStateFlow(value = Launch)

    override fun sendEvent(appLifecycleEvent: AppLifecycleEvent) {
        // Each event is sent in its own coroutine, so the call returns at once and separate events
        // may arrive in any order.
        GlobalScope.launch {
            lifecycleEvents.emit(appLifecycleEvent)
            state.update { appLifecycleEvent }
        }
    }

    val observer = AppLifecycleObserver(this)
}
