/*
 * Drives NotificationsViewModel with a BrowseKit backed by the stub server, after seeding a follow
 * and a clip like addressed to me. It checks that building the view model loads both notifications
 * and marks them read on the server. It also checks that following back updates the state at once
 * and the server later, and that clicking the like plays the clip through the kit's queue.
 */
package app.notifications2

import app.feed.BrowseKit
import app.notifications.NotificationsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    private val kit = BrowseKit()

    @After
    fun stop() = kit.stop()

    /**
     * Opening the inbox loads the notifications and marks the unread ones read on the server; a
     * follower can be followed back, and a like on a song plays that song.
     */
    @Test
    fun loadsMarksReadFollowsBackAndPlaysTheClip() {
        val store = kit.stub.store
        val (fan, liker) = synchronized(store) { store.newUser("fan") to store.newUser("liker") }
        val song = kit.clip("Mine")
        synchronized(store) {
            store.notify(kit.me.id, fan.id, "follow", null, null)
            store.notify(kit.me.id, liker.id, "clip_like", song, "Mine")
        }
        val queue = kit.Queue()
        val vm = NotificationsViewModel(NotificationsStore(kit.service()), kit.service(), queue)

        // Waits on both conditions, since the loaded list and the server-side read marks finish
        // separately.
        kit.idle { vm.state.value.notifications?.size == 2 && synchronized(store) { store.notices.all { it.read } } }
        assertEquals(false, vm.state.value.isLoading)
        // Only the follower gets a follow state, and it starts as not followed.
        assertEquals(listOf(FollowState(fan.handle, false)), vm.state.value.followStates)
        assertTrue(synchronized(store) { store.notices.all { it.read } })

        val notifications = vm.state.value.notifications!!
        // Action index 0 follows back. Its state flips right away, while the server write is
        // awaited below.
        NotificationAction(0, notifications.first { it.notificationType == "follow" }, vm).invoke()
        assertEquals(listOf(FollowState(fan.handle, true)), vm.state.value.followStates)
        kit.idle { synchronized(store) { fan.id in kit.me.following } }
        assertTrue(synchronized(store) { fan.id in kit.me.following })

        vm.onNotificationClick(notifications.first { it.notificationType == "clip_like" })
        // The click reaches playback through the queue passed to the view model, so the test
        // watches that queue's current clip.
        kit.idle { queue.state.value.currentClip() != null }
        assertEquals(song, queue.state.value.currentClip()?.clipId)
    }
}
