/*
 * Wires the app's real sign-in and API layers to an in-process stub server for Robolectric tests.
 * A kit starts one stub and builds two Retrofit clients on its port. It shares one preferences
 * store and one JWT interceptor with the session manager, so whatever the manager stores or
 * refreshes is what later requests send. Tests build view models from processors, auth and
 * sessions, record effects with effectsOf, and drive the view models by spinning the main looper
 * through await. Call stop after each test to shut the stub.
 */
package com.calvazo.android.ui.screens.onboarding

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import analytics.AnalyticsManager2
import app.auth.ClerkSessionManager
import app.mvi.MviViewModel
import app.mvi.ProcessorFactory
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
import configuration.AnalyticsConfigurator
import coroutine.state.SessionConfigRepository
import datastore.PrefsFileProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import prefs.AnalyticsIdManagerImpl
import push.PushNotificationManager
import retrofit2.Retrofit
import retrofit2.create
import statsig.StatsigManager
import stub.StubServer

/** The app's sign-in and API services against an in-process stub server, for the onboarding tests. */
class OnboardingKit {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val stub = StubServer()
    /**
     * The stub starts while the kit is constructed, so the port is known before the clients below
     * are built.
     */
    private val port = stub.start()
    /**
     * Unknown keys are ignored and absent nullable fields decode as null, so stub answers with
     * extra or missing optional fields still parse.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
    /**
     * The store has no corruption handler and no migrations, and runs its writes on its own IO
     * scope.
     */
    private val prefs = PrefsRepository(PreferenceDataStoreFactory.create(null, emptyList(),
        CoroutineScope(Dispatchers.IO + SupervisorJob()), PrefsFileProducer(app, 2)))

    /**
     * Each client gets its own OkHttp instance, and its interceptors run in the order given.
     */
    private fun retrofit(url: String, vararg interceptors: Interceptor) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build())
        .addCallAdapterFactory(FlowCallAdapterFactory()).addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()

    private val clerkAuth = ClerkAuthHeaderInterceptor(prefs)
    private val jwt = SunoAuthHeaderInterceptor()
    /**
     * Clerk calls go to the server root and API calls go under /api/. Retrofit needs the trailing
     * slash for relative paths to resolve under it.
     */
    val clerk = retrofit("http://127.0.0.1:$port/", ClerkMetadataHeaderInterceptor(), clerkAuth).create<ClerkService>()
    val api = retrofit("http://127.0.0.1:$port/api/", ApiMetadataHeaderInterceptor(AnalyticsIdManagerImpl()), jwt)
    val sessions = SessionConfigRepository(api.create<SessionConfigService>())
    /**
     * clerkAuth and jwt are the same instances the two clients use, so a session the manager
     * creates or refreshes reaches both.
     */
    val auth = ClerkSessionManager(clerk, clerkAuth, jwt, prefs, PushNotificationManager(), NetworkStatusTracker(app), StatsigManager())
    val processors = ProcessorFactory(AnalyticsManager2(
        com.segment.analytics.kotlin.android.Analytics("key", app, AnalyticsConfigurator(1)), sessions, AnalyticsIdManagerImpl()))

    init {
        // Initializing the default Firebase app a second time would throw, hence the check.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    /** Signs [phone] in with its SMS code, as the phone screens do, and loads its session. */
    fun signIn(phone: String) = runBlocking {
        val signIn = clerk.signInPhone(phone).body()!!.response.id
        // The stub records each SMS code it issues, so the code is read back instead of received.
        // The !! calls fail the test if the stub refused a step.
        val session = clerk.attemptVerifyPhoneSignIn(signIn, stub.lastSmsCode(phone)!!).body()!!.response.createdSessionId
        // The created session id reaches the session manager before the lookup. The lookup's user
        // is returned, and the !! fails if none comes back.
        auth.updateCreatedSessionId(session)
        sessions.fetchSessionConfiguration()!!
    }

    /** Collects the view model's effects from now on. */
    fun <F : Any> effectsOf(vm: MviViewModel<*, *, *>): MutableList<F> = mutableListOf<F>().also { list ->
        @Suppress("UNCHECKED_CAST")
        vm.viewModelScope.launch { vm.effectFlow.collect { list += it as F } }
        // Idling lets the launched collector subscribe before the caller sends any event.
        idle()
    }

    /**
     * Runs every task queued on the paused main looper so far.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (the view models work on it), for up to 10 s. */
    fun await(done: () -> Boolean) {
        // Each pass idles the looper, tests the condition, and sleeps 10 ms so work on other
        // threads and in the stub can finish. Past the deadline, check throws "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun stop() = stub.stop()
}
