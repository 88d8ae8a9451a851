/*
 * Maps lifecycle callbacks to tracker events and stores the pause time on the tracker, so a resume
 * can report how many milliseconds were spent in the background.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.time.Instant
import kotlinx.coroutines.flow.update

class AppLifecycleObserver(private val tracker: AppLifecycleTracker) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        tracker.sendEvent(Launch)
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        tracker.pausedAtMillis.update { Instant.now().toEpochMilli() }
        tracker.sendEvent(Background)
    }

    override fun onResume(owner: LifecycleOwner) {
        // With no recorded pause, the elapsed time comes out at about zero. For example, a pause
        // at 1000 and a resume at 4500 gives 3500.
        val pausedAtMillis = tracker.pausedAtMillis.value ?: Instant.now().toEpochMilli()
        val elapsedSinceBackground = (Instant.now().toEpochMilli() - pausedAtMillis)
        tracker.sendEvent(Foreground(elapsedSinceBackground))
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        tracker.sendEvent(Close)
    }
}
