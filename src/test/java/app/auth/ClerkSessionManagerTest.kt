/*
 * Runs phone sign-up, session restore and sign-out end to end against a local StubServer over real
 * HTTP. Each Start builds fresh interceptors, a ClerkSessionManager and a SessionConfigRepository,
 * as one app launch would. All Starts share one PrefsRepository, so what the first start stores is
 * what the second reads. Clerk calls go to the server root with Clerk headers, while session
 * config calls go under /api/ carrying the JWT that the manager sets on the shared interceptor.
 */
package app.auth

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkStatusTracker
import app.prefs.PrefsRepository
import calladapter.FlowCallAdapterFactory
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.interceptors.ApiMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.google.firebase.FirebaseApp
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigUser
import coroutine.state.SessionConfigRepository
import datastore.PrefsFileProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import prefs.AnalyticsIdManagerImpl
import push.PushNotificationManager
import retrofit2.Retrofit
import retrofit2.create
import statsig.StatsigManager
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class ClerkSessionManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val stub = StubServer()
    private val port = stub.start()
    /**
     * Skips unknown keys, parses leniently and leaves nulls out when encoding, so stub responses
     * need not match the models field for field.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
    /**
     * The preferences file outlives each Start, which is what lets the second start find the
     * client token stored by the first.
     */
    private val prefs = PrefsRepository(PreferenceDataStoreFactory.create(null, emptyList(),
        CoroutineScope(Dispatchers.IO + SupervisorJob()), PrefsFileProducer(app, 2)))

    /**
     * Builds a Retrofit client for url with the given interceptors added in order, the Flow call
     * adapter and the JSON converter.
     */
    private fun retrofit(url: String, vararg interceptors: Interceptor) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build())
        .addCallAdapterFactory(FlowCallAdapterFactory()).addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()

    /** One app start: its interceptors, sign-in manager and session store. */
    private inner class Start {
        // The Clerk header interceptor is shared by the Clerk client and the manager, and the JWT
        // interceptor by the manager and the session repository, so tokens the manager sets are
        // the ones requests carry.
        val clerkAuth = ClerkAuthHeaderInterceptor(prefs)
        val jwt = SunoAuthHeaderInterceptor()
        val clerk = retrofit("http://127.0.0.1:$port/", ClerkMetadataHeaderInterceptor(), clerkAuth).create<ClerkService>()
        val manager = ClerkSessionManager(clerk, clerkAuth, jwt, prefs, PushNotificationManager(), NetworkStatusTracker(app), StatsigManager())
        val sessions = SessionConfigRepository(retrofit("http://127.0.0.1:$port/api/",
            ApiMetadataHeaderInterceptor(AnalyticsIdManagerImpl()), jwt).create<SessionConfigService>())
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun phoneSignUpStartsASessionThatRestoresAfterRestartAndEndsOnSignOut() = runBlocking {
        FirebaseApp.initializeApp(app)
        val first = Start()
        // Sign-up calls the Clerk service directly; the stub records the SMS code for the number,
        // and the test reads it back to verify.
        val signUp = first.clerk.signUpPhone("+15550001234").body()!!.response!!
        val code = stub.lastSmsCode("+15550001234")!!
        val created = first.clerk.attemptVerifyPhoneSignUp(signUp.id!!, code).body()!!.response!!.createdSessionId!!
        // Verifying the phone leaves a long-lived client token in prefs; a non-empty value shows
        // it was stored.
        val token = prefs.longLivedAuthToken.first()
        assertNotEquals("", token)

        // Handing the created session id to the manager obtains a JWT; only after this does
        // fetchSessionConfiguration return a user.
        first.manager.updateCreatedSessionId(created)
        val user = first.sessions.fetchSessionConfiguration()!!
        assertEquals(user, first.sessions.userState.value)

        // a refused session keeps the JWT already held
        first.manager.updateCreatedSessionId("sess_unknown")
        // sess_unknown was never created on the stub, so the manager's token request is refused
        // and the earlier JWT must still work.
        assertEquals(user.id, first.sessions.fetchSessionConfiguration()?.id)

        // next start: once the network is up the stored client token brings the session back
        val second = Start()
        // A new Start holds no JWT yet, so before restore the config fetch yields null.
        assertNull(second.sessions.fetchSessionConfiguration())
        // Waits until a network callback is registered, reports a network as available so the
        // manager can restore from the stored token, then polls for a config, all within five
        // seconds.
        val collecting = withTimeout(5_000) {
            while (shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.isEmpty()) delay(10)
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            while (second.sessions.fetchSessionConfiguration() == null) delay(50)
        }
        assertEquals(user.id, second.sessions.userState.value?.id)

        // Statsig is brought up before signOut; the loop idles the main looper so its asynchronous
        // start can complete, for up to ten seconds.
        Statsig.initializeAsync(app, "client-key", StatsigUser(null))
        withTimeout(10_000) { while (!Statsig.isInitialized()) { shadowOf(Looper.getMainLooper()).idle(); delay(50) } }
        second.manager.signOut()
        // Sign-out resets the stored token to the empty string and drops the JWT, so the config
        // fetch returns null again.
        assertEquals("", prefs.longLivedAuthToken.first())
        assertNull(second.sessions.fetchSessionConfiguration())
    }
}
