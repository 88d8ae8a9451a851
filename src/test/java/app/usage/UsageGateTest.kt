/*
 * Counts what UsageGate's usageEvents emits while each threshold method is called again and again.
 * The gate runs on a DataStore in a temporary folder. eventsPerCall records how many events
 * arrived after each call. The collector starts undispatched, so it is already subscribed before
 * the first call.
 */
package app.usage

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.prefs.PrefsRepository
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit.DAYS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UsageGateTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** Each call counts once; the prompt is asked for at 2 shares, 3 likes, 10 creations, and only 30 days after the last one. */
    @Test
    fun asksForAReviewAtEachThresholdOnceThirtyDaysHavePassed() = runBlocking {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = scope) { File(tmp.root, "p.preferences_pb") })
        val gate = UsageGate(prefs)
        var events = 0
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { gate.usageEvents.collect { events++ } }
        // yield after each call lets the collector, running on the same runBlocking thread, take
        // any event before the count is read. For example, two at-two calls give 0 then 1.
        suspend fun eventsPerCall(calls: Int, call: suspend () -> Unit): List<Int> = List(calls) { 0 }.map {
            val before = events
            call()
            yield()
            events - before
        }

        assertEquals(listOf(0, 1), eventsPerCall(2) { gate.maybeEmitAtTwo() })
        assertEquals(listOf(0, 0, 1), eventsPerCall(3) { gate.maybeEmitAtThree() })
        // Nine calls emit nothing and the tenth emits one.
        assertEquals(List(9) { 0 } + 1, eventsPerCall(10) { gate.maybeEmitAtTen() })

        // The last prompt time is set directly: 29 days back gives no event, while 30 days back
        // gives one.
        prefs.setLastPromptTime(Instant.now().minus(29, DAYS).toEpochMilli())
        assertEquals(listOf(0), eventsPerCall(1) { gate.maybeEmitAtTwo() })
        prefs.setLastPromptTime(Instant.now().minus(30, DAYS).toEpochMilli())
        assertEquals(listOf(1), eventsPerCall(1) { gate.maybeEmitAtTwo() })

        // runBlocking waits for its children, so the collector must be cancelled before the test
        // can return; the DataStore's scope is cancelled as well.
        collector.cancel()
        scope.cancel()
    }
}
