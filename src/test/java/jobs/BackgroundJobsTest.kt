/*
 * Two app-level checks on work done outside the screens, each starting the app through the shared
 * driver. Analytics events are read back from Segment's on-disk upload queue. A push message is
 * handed straight to Braze's Firebase messaging service, and the test checks that a notification
 * is posted.
 */
package jobs

import android.app.NotificationManager
import android.content.Context
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.segment.analytics.kotlin.core.Analytics
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import start.AppStart

/** Job 31: screen visits and playback reach Segment's queue as the app's events. */
class AnalyticsJobTest : PlaybackStart() {
    @Test
    fun screenVisitsAndAPlayedSongAreQueuedForSegment() {
        member("counter", "5550000191", "Tally Song")
        val app = start("5550000191")
        app.openTab("Library", "Tally Song")
        app.click("Tally Song", exact = true)
        // The pause is sent only once playback has started, so the queue should hold a pause event
        // after the play.
        app.until("playing") { app.player.state.value.isPlaying }
        app.click("Pause", exact = true)
        // The app's own Segment client is taken from the DI component, so its storage holds what
        // the app queued.
        val segment = app.component().analyticsClientProvider.get() as Analytics
        var queued = emptyList<String?>()
        app.until("the events in Segment's queue") {
            // rollover finishes the open batch file so its events appear among the pending
            // uploads, and it runs on every poll because events keep arriving.
            runBlocking { segment.storage.rollover() }
            // Each file holds a JSON object whose batch array lists the events. Each event's
            // actionName property is taken, and it is null where the event has none.
            queued = segment.pendingUploads().flatMap { file ->
                val batch = Json.parseToJsonElement(segment.storage.readAsStream(file)!!.reader().readText()).jsonObject["batch"]!!.jsonArray
                batch.map { it.jsonObject["properties"]?.jsonObject?.get("actionName")?.jsonPrimitive?.content }
            }
            "screen_visit" in queued && "play_song" in queued
        }
        // The queued list is the failure message, so a missing pause event shows what was sent
        // instead.
        assertTrue(queued.toString(), "pause_song" in queued)
    }
}

/** Job 32: a push message that Firebase hands to the messaging service the manifest declares becomes a notification. */
class PushJobTest : AppStart() {
    @Test
    fun pushMessagePostsANotification() {
        val app = AppDriver()
        app.signIn()
        // Only the data map is set; the assertion below expects two of its texts as the
        // notification's title and body.
        val message = RemoteMessage.Builder("app@fcm").setData(mapOf("_ab" to "true", "t" to "Your song is ready", "a" to "Tide Clock is done")).build()
        // The service is created through Robolectric and called directly, as Firebase would call
        // it on delivery.
        Robolectric.buildService(BrazeFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        val notifications = shadowOf(app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification manager is polled, because posting need not finish before
        // onMessageReceived returns.
        app.until("the notification") {
            notifications.allNotifications.any { shadowOf(it).contentTitle == "Your song is ready" && shadowOf(it).contentText == "Tide Clock is done" }
        }
    }
}
