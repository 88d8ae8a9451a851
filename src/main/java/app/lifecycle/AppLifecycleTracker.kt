package app.lifecycle

import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AppLifecycleTracker : LifecycleEventSink {
    val pausedAtMillis: MutableStateFlow<Long?> = MutableStateFlow(value = null)
    private val lifecycleEvents: MutableSharedFlow<AppLifecycleEvent> = MutableSharedFlow()
    val state: MutableStateFlow<AppLifecycleEvent> = MutableStateFlow(value = Launch)

    override fun sendEvent(appLifecycleEvent: AppLifecycleEvent) {
        // Each event is emitted in its own launched coroutine, so the order across rapid calls is
        // not guaranteed by this method.
        CoroutineLauncher.launch {
            lifecycleEvents.emit(appLifecycleEvent)
            // The state is set only after emit returns; emit on a shared flow without replay
            // suspends until subscribers receive it.
            state.update { appLifecycleEvent }
        }
    }

    val observer = AppLifecycleObserver(this)
}
