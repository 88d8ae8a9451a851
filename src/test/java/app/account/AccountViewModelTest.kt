/*
 * Runs AccountViewModel under Robolectric against a local StubServer, with real Retrofit services,
 * auth interceptors, a preferences DataStore and a Room database. signedIn signs a phone number up
 * through the Clerk endpoints, stores the created session, waits for Statsig and builds the view
 * model. The test then checks the account figures and what log-out clears, and stop closes the
 * database and the stub after each test.
 */
package app.account

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.ClerkSessionManager
import app.coroutine.BillingSubscriptionChecker
import app.model.LocalClipData
import app.network.NetworkStatusTracker
import app.playback.MediaManager
import app.playback.MediaPlayerState
import app.prefs.PrefsRepository
import calladapter.FlowCallAdapterFactory
import com.calvazo.android.common_db.database.SunoAppDatabase
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.interceptors.ApiMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.google.firebase.FirebaseApp
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigUser
import coroutine.state.SessionConfigRepository
import datastore.PrefsFileProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AnalyticsIdManagerImpl
import push.PushNotificationManager
import retrofit2.Retrofit
import retrofit2.create
import statsig.StatsigManager
import stub.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val stub = StubServer()
    /**
     * The stub starts while the test instance is built, because fields initialize in declaration
     * order. That way the port is known when the Retrofit clients below are created.
     */
    private val port = stub.start()
    /**
     * Lenient JSON that ignores unknown keys and treats missing nullable fields as null.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
    private val prefs = PrefsRepository(PreferenceDataStoreFactory.create(null, emptyList(),
        CoroutineScope(Dispatchers.IO + SupervisorJob()), PrefsFileProducer(app, 2)))
    private val clerkAuth = ClerkAuthHeaderInterceptor(prefs)
    private val jwt = SunoAuthHeaderInterceptor()
    /**
     * Clerk calls go to the root path with the Clerk headers, while the app API sits under /api/
     * with its own metadata and JWT interceptors. ClerkSessionManager receives both auth
     * interceptors.
     */
    private val clerk = retrofit("http://127.0.0.1:$port/", ClerkMetadataHeaderInterceptor(), clerkAuth).create<ClerkService>()
    private val api = retrofit("http://127.0.0.1:$port/api/", ApiMetadataHeaderInterceptor(AnalyticsIdManagerImpl()), jwt)
    private val auth = ClerkSessionManager(clerk, clerkAuth, jwt, prefs, PushNotificationManager(), NetworkStatusTracker(app), StatsigManager())
    private val sessions = SessionConfigRepository(api.create())
    private val db = Room.databaseBuilder(app, SunoAppDatabase::class.java, "suno-db").build()
    /**
     * Counts reset calls on the fake queue, and log-out is expected to reset it exactly once.
     */
    private var resets = 0

    /** The play queue: only whether it was emptied matters here. */
    private val queue = object : MediaManager {
        override val state = MutableStateFlow(MediaPlayerState())
        override val clipsService: ClipsService = api.create()
        override val playlistService: PlaylistService = api.create()
        override fun playSongList(songList: List<LocalClipData>, chosenSong: LocalClipData) {}
        override fun playClipAt(index: Int): LocalClipData? = null
        override fun removeClip(clipId: String) {}
        override fun replaceClip(oldLocalClipData: LocalClipData, newLocalClipData: LocalClipData) {}
        override fun skipToNextClip() {}
        override fun seekTo(playTimeStamp: Long) {}
        override fun setPlayWhenReady(value: Boolean) {}
        override fun reset() { resets++ }
    }

    /**
     * Every client uses the same call adapter and the JSON converter built from json, and clients
     * differ only in base URL and interceptors.
     */
    private fun retrofit(url: String, vararg interceptors: Interceptor) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build())
        .addCallAdapterFactory(FlowCallAdapterFactory()).addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()

    /**
     * Checks the condition up to 500 times, advancing the main looper 10 ms and sleeping 10 ms
     * between checks. It gives up after about five seconds without failing, and the caller's
     * assertions then report the failure.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 500) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Signs up by phone and starts the session, as the sign-in screens do; Statsig is ready for sign-out. */
    private fun signedIn(phone: String) = runBlocking {
        FirebaseApp.initializeApp(app)
        // The stub keeps the SMS code it sent for each phone, so verification can use it without a
        // real message.
        val signUp = clerk.signUpPhone(phone).body()!!.response!!
        auth.updateCreatedSessionId(clerk.attemptVerifyPhoneSignUp(signUp.id!!, stub.lastSmsCode(phone)!!).body()!!.response!!.createdSessionId!!)
        Statsig.initializeAsync(app, "client-key", StatsigUser(null))
        idle { Statsig.isInitialized() }
        AccountViewModel(auth, api.create(), sessions, BillingSubscriptionChecker(api.create()), queue, prefs, db)
    }

    @After
    fun stop() {
        db.close()
        stub.stop()
    }

    /** Plan, credits and model are the backend's answer; log out stops playback, wipes the database and ends the session. */
    @Test
    fun showsTheBackendAnswerAndLogOutWipesTheDatabaseAndEndsTheSession() {
        val vm = signedIn("+15550004321")
        // Waits until both the screen and the current model have finished loading before reading
        // the state.
        idle { !vm.uiState.value.isScreenLoading && !vm.uiState.value.isCurrentModelLoading }
        with(vm.uiState.value) {
            // The stub's answer gives a Free plan with 50 credits. currentModel must match the
            // first model in the session configuration, and the active model is v3.5.
            assertEquals(listOf("Free", false, 50, sessions.modelsState.value.first().name, "v3.5"),
                listOf(subscriptionTier, isPro, currentCreditAmount, currentModel, activeModel))
        }
        // A row in User lets the count check below prove that log-out wipes the table.
        db.openHelper.writableDatabase.execSQL("INSERT INTO `User` (id) VALUES (?)", arrayOf("me"))

        // ViewModelAction kind 3 triggers the log-out that the checks below verify. Its effects
        // arrive later, so the test polls until the stored token is empty.
        ViewModelAction(vm, 3).invoke()
        idle { runBlocking { prefs.longLivedAuthToken.first() } == "" }
        assertEquals(1, resets)
        assertEquals("", runBlocking { prefs.longLivedAuthToken.first() })
        // After log-out, the session configuration fetch returns null.
        assertEquals(null, runBlocking { sessions.fetchSessionConfiguration() })
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `User`").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
