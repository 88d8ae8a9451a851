/*
 * Drives AnalyticsManager2 against a real Segment Analytics instance under Robolectric, and an
 * After plugin puts every TrackEvent into a queue. The test reads the events in emission order
 * with next(), checking a screen visit, a pause in a song session, the session end and a method
 * event. Each call must be paired with exactly one read.
 */
package analytics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calvazo.android.common_analytics.managers.ActionName
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.session.User
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import configuration.AnalyticsConfigurator
import coroutine.state.SessionConfigRepository
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AnalyticsIdManagerImpl
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AnalyticsManager2Test {
    private val sent = LinkedBlockingQueue<TrackEvent>()

    private fun next(): Map<String, String?> {
        // Waits up to 20 seconds for the next event; a timeout gives null, and the !! then fails
        // the test. Non-string primitives such as numbers or booleans map to null.
        val props: JsonObject = sent.poll(20, TimeUnit.SECONDS)!!.properties
        return props.mapValues { it.value.jsonPrimitive.content.takeIf { _ -> it.value.jsonPrimitive.isString } }
    }

    @Test
    fun eventsCarryTheIdsAndThePlaybackSessionToSegment() {
        val segment = com.segment.analytics.kotlin.android.Analytics("key", ApplicationProvider.getApplicationContext<Context>(), AnalyticsConfigurator(1))
        segment.add(object : Plugin {
            override val type = Plugin.Type.After
            override lateinit var analytics: Analytics
            override fun execute(event: BaseEvent) = event.also { if (it is TrackEvent) sent.add(it) }
        })
        // The repository's service targets a loopback port with no backend. The test sets its user
        // state directly instead of fetching it.
        val sessions = SessionConfigRepository(Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(SessionConfigService::class.java))
        val ids = AnalyticsIdManagerImpl().apply { anonymousId.value = "anon-1"; appSessionId.value = "session-1" }
        val manager = AnalyticsManager2(segment, sessions, ids)

        manager.trackScreenVisit(null)
        val visit = next()
        assertEquals(listOf("screen_visit", "UNKNOWN", "anon-1", "session-1"),
            listOf(visit["actionName"], visit["screenName"], visit["anonymousId"], visit["sessionId"]))

        sessions.userState.value = User(null, "Ann", null, "ann", "user-1", true, null, "ann")
        manager.startSongSession("clip-1", PlaybackCause.SKIP_FORWARD, true)
        var pause: Map<String, String?>
        // The user set above may reach the manager late, so pause events are sent until one
        // carries userId. Each pass sends one event and reads one, which keeps the queue in step.
        do { manager.trackPlayback(ActionName.PauseSong, Interval(1_000, 3_500)); pause = next() } while (pause["userId"] == null)
        val context = Json.parseToJsonElement(pause["context"]!!).jsonObject.mapValues { it.value.jsonPrimitive.content }
        assertEquals(listOf("pause_song", "user-1", "clip-1", "audio_player"),
            listOf(pause["actionName"], pause["userId"], pause["elementId"], pause["category"]))
        // Interval(1_000, 3_500) is reported in seconds: start 1.0, end 3.5 and play duration 3.5
        // − 1.0 = 2.5. startSongSession's true and SKIP_FORWARD show up as isUserSongOwner and
        // skip_forward.
        assertEquals(listOf("1.0", "3.5", "2.5", "true", "skip_forward"), listOf(context["startTime"], context["endTime"],
            context["playDuration"], context["isUserSongOwner"], context["playbackCause"]))
        // The new song session gets a fresh id that differs from the previous one.
        assertNotEquals(context["songSessionId"], context["previousSongSessionId"])

        manager.trackSongSessionEnd(Interval(0, 2_000), PlaybackCause.AUTO_ADVANCE)
        val end = next()
        val endContext = Json.parseToJsonElement(end["context"]!!).jsonObject
        // The session end must carry the same songSessionId as the pause, so the session stays
        // open until it ends.
        assertEquals(listOf("song_end", "auto_advance", context["songSessionId"]), listOf(end["actionName"],
            endContext["playbackCause"]!!.jsonPrimitive.content, endContext["songSessionId"]!!.jsonPrimitive.content))

        // The context JSON is passed through as a plain string, not parsed into an object.
        manager.trackMethodEvent("Login.OnProviderClicked", "google", """{"a":"b"}""", "login")
        val method = next()
        assertEquals(listOf("Login.OnProviderClicked", "google", """{"a":"b"}""", "login"),
            listOf(method["actionName"], method["method"], method["context"], method["source"]))
    }
}
