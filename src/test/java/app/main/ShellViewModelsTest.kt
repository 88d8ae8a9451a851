/*
 * Builds the shell's real collaborators against a local StubServer and checks the routing and
 * dialog state of AppViewModel and MainViewModel under Robolectric. The fields start one stub
 * server, a DataStore-backed PrefsRepository and Retrofit clients that all share one auth header
 * interceptor instance. Each test subscribes to view-model flows on Dispatchers.Main and then
 * pumps the main looper with idle until the expected state appears, because Robolectric runs
 * main-thread work only when the looper is advanced. JUnit builds a fresh instance per test, so
 * each test gets its own stub, which is stopped after it.
 */
package app.main

import analytics.AnalyticsManager2
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.auth.ClerkSessionManager
import app.coroutine.BillingSubscriptionChecker
import app.flow2.AppEvent
import app.flow2.AppViewModel
import compose.ComposeViewModel
import app.flow2.LoggedOutEvent
import app.flow2.ShowOnboardingEvent
import app.lifecycle.AppLifecycleTracker
import app.network.NetworkStatusTracker
import app.playback.SongGenerationStore
import app.prefs.PrefsRepository
import app.prefs.ThemeMode
import app.revenuecat.RevenueCatManagerImpl
import app.tracking.MmpManager
import app.usage.UsageGate
import calladapter.FlowCallAdapterFactory
import com.google.firebase.FirebaseApp
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import configuration.AnalyticsConfigurator
import coroutine.state.SessionConfigRepository
import datastore.PrefsFileProducer
import deeplink.DeferredDeepLinkManager
import errordialog.ErrorDialogManagerImpl
import errordialog.ErrorDialogMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AnalyticsIdManagerImpl
import push.PushNotificationHandler
import push.PushNotificationManager
import retrofit2.Retrofit
import share.ShareLinkRepository
import statsig.StatsigManager
import stub.StubServer
import java.time.Duration

/** The shell's view models over the stub backend: the start route and the app-wide dialogs. */
@RunWith(RobolectricTestRunner::class)
class ShellViewModelsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val stub = StubServer()
    /**
     * start returns the bound port, and every base URL below is built from it, so the server must
     * be up before the clients are created; field order guarantees that.
     */
    private val port = stub.start()
    /**
     * The DataStore writes on its own IO scope with a SupervisorJob, so one failed write does not
     * cancel the scope for later ones.
     */
    private val prefs = PrefsRepository(PreferenceDataStoreFactory.create(null, emptyList(),
        CoroutineScope(Dispatchers.IO + SupervisorJob()), PrefsFileProducer(app, 2)))
    /**
     * One instance goes into every client built by retrofit and is also handed to
     * ClerkSessionManager, so both work from the same interceptor.
     */
    private val jwt = SunoAuthHeaderInterceptor()

    /**
     * Adds a Flow call adapter and a lenient JSON converter that skips unknown keys and treats
     * absent fields as null, so stub replies with extra or missing fields still decode.
     */
    private fun retrofit(url: String) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().addInterceptor(jwt).build()).addCallAdapterFactory(FlowCallAdapterFactory())
        .addConverterFactory(Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
            .asConverterFactory("application/json".toMediaType())).build()
    private val api = retrofit("http://127.0.0.1:$port/api/")
    private val session = SessionConfigRepository(api.create(SessionConfigService::class.java))
    private val clerkAuth = ClerkAuthHeaderInterceptor(prefs)
    /**
     * This service is rooted at the server root, while the other services sit under /api/.
     */
    private val auth = ClerkSessionManager(retrofit("http://127.0.0.1:$port/").create(ClerkService::class.java), clerkAuth, jwt, prefs,
        PushNotificationManager(), NetworkStatusTracker(app), StatsigManager())
    private val analytics = AnalyticsManager2(com.segment.analytics.kotlin.android.Analytics("key", app, AnalyticsConfigurator(1)),
        session, AnalyticsIdManagerImpl())

    @After
    fun stop() = stub.stop()

    /**
     * Polls until the condition holds or 500 rounds pass, about 5 s of wall time. Each round
     * advances the main looper's clock by 10 ms and sleeps 10 ms so that IO-thread work such as
     * HTTP calls can finish. It returns quietly on timeout and leaves the assertion after it to
     * fail.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 500) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Without a stored session the splash leaves for the signed-out graph, a sign-up continues on
     * onboarding (once the shell collects), and the stored theme reaches the state.
     */
    @Test
    fun startRoutesSignedOutThenOnboardingAndFollowsTheTheme() {
        FirebaseApp.initializeApp(app)
        val vm = AppViewModel(auth, session, ErrorDialogManagerImpl(), AppLifecycleTracker(),
            BillingSubscriptionChecker(api.create(BillingService::class.java)),
            RevenueCatManagerImpl(), DeferredDeepLinkManager(ShareLinkRepository(api.create(ShareLinkService::class.java))),
            prefs, PushNotificationManager(), PushNotificationHandler(app), analytics, StatsigManager(), MmpManager())
        val splash = ComposeViewModel(auth)
        val events = mutableListOf<AppEvent>()
        // Both collectors run on the main dispatcher, so they only advance while idle pumps the
        // looper. Events from both view models go into one list, which is what lets the order be
        // checked.
        val collector = CoroutineScope(Dispatchers.Main).launch { vm.eventFlow.collect { events += it } }
        val verdict = CoroutineScope(Dispatchers.Main).launch { splash.events.collect { events += it } }
        idle { events.isNotEmpty() }
        // Only the signed-out verdict arrives. verdict is then cancelled, so later events can only
        // come from the shell's view model.
        assertEquals(listOf<AppEvent>(LoggedOutEvent), events)
        verdict.cancel()

        // The onboarding event must arrive second, after the splash's verdict, while collector is
        // still subscribed.
        vm.redirectToOnboarding()
        idle { events.size == 2 }
        assertEquals(ShowOnboardingEvent, events[1])
        assertTrue(vm.isOnboarding)

        // The write goes through the DataStore, and the view model picks it up asynchronously,
        // hence the wait below.
        runBlocking { prefs.setThemeMode(ThemeMode.DARK) }
        idle { vm.uiState.value.theme == ThemeMode.DARK }
        assertEquals(ThemeMode.DARK, vm.uiState.value.theme)
        collector.cancel()
    }

    /**
     * App-wide errors open the error dialog until dismissed; a clip turning ready raises the
     * "New song ready" alert; a usage milestone opens the review prompt, whose dismissal stores
     * the prompt time; onboarding ends on Home while the create-path flag is off.
     */
    @Test
    fun dialogsFollowErrorsNewSongsAndReviewPrompts() {
        FirebaseApp.initializeApp(app)
        val errors = ErrorDialogManagerImpl()
        val songs = SongGenerationStore()
        val gate = UsageGate(prefs)
        val vm = MainViewModel(auth, errors, AppLifecycleTracker(), gate, analytics, songs, prefs, StatsigManager())
        // Runs the startup work the view model queued on the main looper before anything is sent
        // to it.
        shadowOf(Looper.getMainLooper()).idle()

        // The message is kept so the assertion can compare the exact instance that reaches the
        // state.
        val message = ErrorDialogMessage("Oops", "Try again") {}
        runBlocking { errors.showErrorDialog(message) }
        idle { vm.uiState.value.errorDialogActive }
        assertEquals(message, vm.uiState.value.errorDialogMessaging)
        // Action index 0 dismisses the error dialog. The assertion runs without pumping the
        // looper, so the dismissal takes effect synchronously.
        ViewModelActions(vm, 0).invoke()
        assertFalse(vm.uiState.value.errorDialogActive)

        // Adding a clip id to readyClipIds in the shared SongGenerationStore is what raises the
        // new-song alert.
        songs.state.update { it.copy(readyClipIds = setOf("clip-1")) }
        idle { vm.uiState.value.alertDialogActive }
        assertEquals("New song ready, tap to play!", vm.uiState.value.alertDialogMessaging)

        // One emission on usageEvents is enough to raise the review prompt.
        runBlocking { gate.usageEvents.emit("") }
        idle { vm.uiState.value.appReviewDialogActive }
        vm.dismissAppReviewDialog()
        assertFalse(vm.uiState.value.appReviewDialogActive)
        // The dismissal stores its time through prefs asynchronously, so the test waits until
        // displayNameEpochFlow reads above zero. runBlocking inside the condition reads the
        // current value on each round.
        idle { runBlocking { prefs.displayNameEpochFlow.first() } > 0 }
        assertTrue(runBlocking { prefs.displayNameEpochFlow.first() } > 0)

        val results = mutableListOf<OnboardingResult>()
        // Subscribed before the action so the one-shot result is not missed. The looper is idled
        // once so the collector is actually subscribed before action 2 runs.
        val collector = CoroutineScope(Dispatchers.Main).launch { vm.events.collect { results += it } }
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelActions(vm, 2).invoke()
        idle { results.isNotEmpty() }
        // With the create-path flag off, exactly one result is expected, and it is Home.
        assertEquals(listOf<OnboardingResult>(OnboardingResult.Home), results)
        collector.cancel()
    }
}
