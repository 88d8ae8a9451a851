/*
 * Sets up a stub backend for each instance. It starts the server, creates one user, registers a
 * client and signs a session token, which the auth interceptor then attaches to every request. It
 * also builds a Retrofit instance with a Flow call adapter and a lenient JSON converter. Tests use
 * service() to get any Retrofit interface, clip() to seed clips straight into the store, idle() to
 * poll while running the Robolectric main looper, and stop() to shut down. Every access to
 * stub.store here holds its lock.
 */
package app.feed

import android.os.Looper
import app.model.LocalClipData
import app.playback.MediaManager
import app.playback.MediaPlayerState
import calladapter.FlowCallAdapterFactory
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stub.Client
import stub.StubServer
import stub.Clip as StubClip
import stub.User as StubUser
import java.time.Duration
import java.time.Instant

/** The stub backend with one signed-in user, the app's Retrofit services against it, and a queue. */
class BrowseKit {
    val stub = StubServer()
    /**
     * Property initializers run in order, so the port exists before the base URL below uses it.
     */
    private val port = stub.start()
    /**
     * The user is created before auth, because the signed session is made for it.
     */
    internal val me = synchronized(stub.store) { stub.store.newUser("me") }
    private val auth = SunoAuthHeaderInterceptor().apply {
        setJwtAuthToken(synchronized(stub.store) {
            // The client is registered under its token before a session is opened for it.
            val client = Client("c", "t").also { stub.signIn.clients[it.token] = it }
            stub.signIn.jwt(stub.signIn.newSession(client, me))
        })
    }
    /**
     * ignoreUnknownKeys tolerates fields the models lack, and explicitNulls = false lets absent
     * nullable fields decode as null.
     */
    val retrofit: Retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/")
        .client(OkHttpClient.Builder().addInterceptor(auth).build())
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .addConverterFactory(Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
            .asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * Because it is reified, the interface type can be inferred from the constructor parameter it
     * is passed to.
     */
    inline fun <reified T> service(): T = retrofit.create(T::class.java)

    /** A clip of the signed-in user (or [owner]), made [ageSeconds] ago; returns its id. */
    internal fun clip(title: String, status: String = "complete", ageSeconds: Long = 0, public: Boolean = false, owner: StubUser = me): String =
        synchronized(stub.store) {
            // created lies ageSeconds in the past, so with ageSeconds = 100 the clip is older than
            // one made with 0.
            val c = StubClip(java.util.UUID.randomUUID().toString(), owner.id, title, "pop", "words", null, "v3.5", "chirp-v3-5", status,
                created = Instant.now().minusSeconds(ageSeconds)).apply { isPublic = public }
            stub.store.clips[c.id] = c
            c.id
        }

    /** Lets the main looper run until [until] holds (at most 5 s). */
    fun idle(until: () -> Boolean) {
        // Each round idles the looper 10 ms of virtual time and then sleeps 10 ms of real time,
        // for up to 500 rounds. It returns quietly when the time runs out.
        for (i in 0 until 500) {
            if (until()) return
            // idleFor also advances the shadow clock, so main-thread work that was posted with a
            // delay gets to run; the real sleep gives network calls on other threads time to
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    fun stop() = stub.stop()

    /** The play queue, keeping what the view models ask of it (the player itself is not under test here). */
    inner class Queue : MediaManager {
        override val state = MutableStateFlow(MediaPlayerState())
        override val clipsService: ClipsService = service()
        override val playlistService: PlaylistService = service()
        override fun playSongList(songList: List<LocalClipData>, chosenSong: LocalClipData) =
            state.update { MediaPlayerState(true, songList.indexOf(chosenSong), songList, true) }
        // Plays nothing and leaves the state untouched.
        override fun playClipAt(index: Int): LocalClipData? = null
        override fun removeClip(clipId: String) = state.update { s -> s.copy(localClipDataQueue = s.localClipDataQueue.filter { it.clipId != clipId }) }
        override fun replaceClip(oldLocalClipData: LocalClipData, newLocalClipData: LocalClipData) =
            state.update { s -> s.copy(localClipDataQueue = s.localClipDataQueue.map { if (it == oldLocalClipData) newLocalClipData else it }) }
        override fun skipToNextClip() {}
        override fun seekTo(playTimeStamp: Long) {}
        override fun setPlayWhenReady(value: Boolean) = state.update { it.copy(isPlaying = value) }
        override fun reset() = state.update { MediaPlayerState() }
        // A plain read-modify-write on value, with no compare-and-set retry.
        private fun MutableStateFlow<MediaPlayerState>.update(f: (MediaPlayerState) -> MediaPlayerState) { value = f(value) }
    }
}
