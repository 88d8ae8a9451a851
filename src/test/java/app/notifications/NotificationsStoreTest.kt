/*
 * Checks NotificationsStore against the stub server. Users and notifications are seeded straight
 * into the stub's store, and sign-in works by minting a session JWT. After each call the test
 * reads the store's alertsState. Loads must add only newer items, markRead must change the server
 * without touching local state, and refresh must reload so the marks show.
 */
package app.notifications

import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.notification.NotificationService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.create
import stub.Client
import stub.StubServer

class NotificationsStoreTest {
    private val stub = StubServer()
    private val port = stub.start()

    @After
    fun stop() = stub.stop()

    /** Loads page by time (each load adds only what is new), marks read on the server, and a refresh shows the marks. */
    @Test
    fun pagesByTimeAndShowsReadMarksAfterRefresh() = runBlocking {
        // The stub's store is shared with the server's threads, so every direct access holds its
        // lock.
        val (me, fan) = synchronized(stub.store) { stub.store.newUser("me") to stub.store.newUser("fan") }
        val token = synchronized(stub.store) {
            // Registers a client under its token, opens a session for me and turns it into the JWT
            // that the interceptor sends.
            val client = Client("c", "t").also { stub.signIn.clients[it.token] = it }
            stub.signIn.jwt(stub.signIn.newSession(client, me))
        }
        val auth = SunoAuthHeaderInterceptor().apply { setJwtAuthToken(token) }
        val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/")
            .client(OkHttpClient.Builder().addInterceptor(auth).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build().create<NotificationService>()
        val store = NotificationsStore(service)
        fun notify(type: String) = synchronized(stub.store) { stub.store.notify(me.id, fan.id, type, "x", "Song") }
        // Pairs the shown types, in order, with the unread flag; notifications is null until the
        // first load.
        fun shown() = store.alertsState.value.let { s -> s.notifications?.map { it.notificationType } to s.hasUnreadNotifications }

        notify("clip_like")
        store.loadNotifications()
        assertEquals(listOf("clip_like") to true, shown())
        // The sleep gives the second notification a later timestamp than the first, since loads
        // page by time.
        Thread.sleep(20)
        notify("clip_comment")
        store.loadNotifications()
        // A second load with nothing new must leave the list as it is, with no duplicate.
        store.loadNotifications()
        assertEquals(listOf("clip_like", "clip_comment") to true, shown())

        store.markRead(store.alertsState.value.notifications!!.map { it.id })
        // markRead changes only the server, so the local unread flag stays true until refresh.
        assertEquals(true, shown().second)
        store.refresh()
        assertEquals(2 to false, shown().let { it.first?.size to it.second })
    }
}
