/*
 * Builds a fixture around one StubServer, started as soon as the kit is built. Users and public
 * clips are written straight into its store. Each user gets a Retrofit whose requests carry a JWT
 * for a new session, so services made from it act as that user. idle pumps the Robolectric main
 * looper in 10 ms steps, scope drops coroutine failures, usageGate is backed by a throwaway
 * preferences file, and Queue only records what playSongList is asked. Callers must call stop() to
 * shut the server down.
 */
package app.playlist

import android.os.Looper
import app.model.LocalClipData
import app.playback.MediaManager
import app.playback.MediaPlayerState
import app.usage.UsageGate
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import kotlinx.coroutines.flow.MutableStateFlow
import app.prefs.PrefsRepository
import calladapter.FlowCallAdapterFactory
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stub.Client
import stub.StubServer
import java.time.Duration
import java.time.Instant
import stub.Clip as StubClip
import stub.User as StubUser

/** The stub backend, users signed in to it, and the app's Retrofit services as each of them. */
class SocialKit {
    val stub = StubServer()
    /**
     * start() runs the server and returns the port that every base URL below points at.
     */
    private val port = stub.start()

    init {
        val app = RuntimeEnvironment.getApplication()
        // The isEmpty guard keeps later kits in the same application from initializing Firebase a
        // second time.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    /** A coroutine scope whose failures (a sheet that can't animate here) are dropped. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined + CoroutineExceptionHandler { _, _ -> })

    internal fun user(name: String): StubUser = synchronized(stub.store) { stub.store.newUser(name) }

    internal fun retrofit(user: StubUser): Retrofit {
        val auth = SunoAuthHeaderInterceptor().apply {
            // Registers a client keyed by its token, opens a session for that client and user, and
            // passes the session's JWT to the interceptor. The ids are derived from user.id, so a
            // repeat call for the same user puts its client under the same key again.
            setJwtAuthToken(synchronized(stub.store) {
                val client = Client("c" + user.id, "t" + user.id).also { stub.signIn.clients[it.token] = it }
                stub.signIn.jwt(stub.signIn.newSession(client, user))
            })
        }
        // Unknown response fields are ignored and nulls are left out when encoding, so a partial
        // stub response still decodes.
        return Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/")
            .client(OkHttpClient.Builder().addInterceptor(auth).build())
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addConverterFactory(Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
                .asConverterFactory("application/json".toMediaType()))
            .build()
    }

    /**
     * Reified T lets a caller write kit.service(me) and have the service type inferred. Each call
     * builds a new Retrofit and signs in again.
     */
    internal inline fun <reified T> service(user: StubUser): T = retrofit(user).create(T::class.java)

    /** A public clip of [owner], made [ageSeconds] ago; returns its id. */
    internal fun clip(owner: StubUser, title: String, ageSeconds: Long = 0): String = synchronized(stub.store) {
        // A random UUID keeps clip ids apart across calls. created is moved back by ageSeconds, so
        // the default of 0 gives the current instant.
        val c = StubClip(java.util.UUID.randomUUID().toString(), owner.id, title, "pop", "words", null, "v3.5", "chirp-v3-5",
            "complete", created = Instant.now().minusSeconds(ageSeconds)).apply { isPublic = true }
        stub.store.clips[c.id] = c
        c.id
    }

    /** Lets the main looper run until [until] holds (at most 5 s). */
    fun idle(until: () -> Boolean) {
        // 500 steps of 10 ms make the 5 s cap. The condition is checked before each step, so one
        // that already holds returns without advancing time. Both the fake clock and real time
        // move 10 ms per step, which gives the HTTP threads time to answer.
        for (i in 0 until 500) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    fun stop() = stub.stop()

    /** The review-prompt gate, over preferences in a scratch file. */
    fun usageGate() = UsageGate(PrefsRepository(PreferenceDataStoreFactory.create(scope = scope) {
        // createTempFile reserves a unique name, and deleting the file leaves that path free for
        // DataStore to create.
        java.io.File.createTempFile("social", ".preferences_pb").also { it.delete() }
    }))

    /** The play queue, keeping what the view models ask of it (the player itself is not under test here). */
    internal inner class Queue(user: StubUser) : MediaManager {
        override val state = MutableStateFlow(MediaPlayerState())
        override val clipsService: ClipsService = service(user)
        override val playlistService: PlaylistService = service(user)
        override fun playSongList(songList: List<LocalClipData>, chosenSong: LocalClipData) {
            // Keeps the list and the chosen song's index; indexOf gives -1 if the song is not in
            // the list.
            state.value = MediaPlayerState(true, songList.indexOf(chosenSong), songList, true)
        }
        // The remaining controls do nothing, and playClipAt never returns a clip.
        override fun playClipAt(index: Int): LocalClipData? = null
        override fun removeClip(clipId: String) {}
        override fun replaceClip(oldLocalClipData: LocalClipData, newLocalClipData: LocalClipData) {}
        override fun skipToNextClip() {}
        override fun seekTo(playTimeStamp: Long) {}
        override fun setPlayWhenReady(value: Boolean) {}
        override fun reset() {}
    }
}
