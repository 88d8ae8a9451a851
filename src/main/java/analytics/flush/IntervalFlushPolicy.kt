/*
 * Flushes on a timer instead of per event: start launches runFlushLoop on the client's coroutine
 * scope and keeps the job, and stop cancels that job. The started flag makes a second start or
 * stop in a row do nothing.
 */
package analytics.flush

import analytics.core.AnalyticsClient
import com.segment.analytics.kotlin.core.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IntervalFlushPolicy() : FlushPolicy {
    /**
     * runFlushLoop reads this on every pass, so a value of 0 or less makes the loop return without
     * flushing.
     */
    var intervalMillis: Long = 0L

    var flushJob: Job? = null
    var started = false

    override fun start(analytics: AnalyticsClient) {
        if (!started) {
            started = true
            flushJob = analytics.coroutineConfig.scope.launch(analytics.coroutineConfig.context) {
                runFlushLoop(this@IntervalFlushPolicy, analytics)
            }
        }
    }

    override fun reset() {
    }

    /**
     * Flushing here comes from the timed loop, so the per-event check never asks for one.
     */
    override fun shouldFlush(): Boolean {
        return false
    }

    override fun updateState(event: BaseEvent) {
    }

    override fun stop() {
        if (started) {
            started = false
            flushJob?.cancel()
        }
    }
}
