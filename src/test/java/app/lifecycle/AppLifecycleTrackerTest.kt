/*
 * Checks AppLifecycleTracker and its use by NetworkConnectivityInterceptor without a real Android
 * lifecycle. The test calls the observer's callbacks by hand, collects lifecycleEvents on an IO
 * coroutine and polls tracker.state. It then makes Robolectric's connectivity manager report no
 * network and sends requests through an OkHttp client whose inner interceptor returns a canned
 * 200. Error dialogs are counted in the foreground and again in the background. Each collector is
 * confirmed subscribed before anything can emit.
 */
package app.lifecycle

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.calvazo.android.common_networking.remote.interceptors.NetworkConnectivityInterceptor
import errordialog.ErrorDialogManagerImpl
import errordialog.ErrorDialogMessage
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLifecycleTrackerTest {
    private val owner = object : LifecycleOwner {
        // createUnsafe skips main-thread checks; the registry itself is never moved, since
        // callbacks are invoked directly.
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    /**
     * Polls every 10 ms and throws a timeout exception after 5 s.
     */
    private suspend fun waitFor(check: () -> Boolean) = withTimeout(5_000) { while (!check()) delay(10) }

    @Test
    fun observerEmitsEachEventAndOfflineDialogShowsOnlyInForeground() = runBlocking {
        val tracker = AppLifecycleTracker()
        val events = CopyOnWriteArrayList<AppLifecycleEvent>()
        val collecting = launch(Dispatchers.IO) { tracker.lifecycleEvents.collect { events.add(it) } }
        // Waits until the collector is registered, so the first callback's event reaches it.
        withTimeout(5_000) { tracker.lifecycleEvents.subscriptionCount.first { it > 0 } }

        // onCreate yields Launch, the first event asserted below.
        tracker.observer.onCreate(owner)
        waitFor { events.size == 1 }
        tracker.observer.onPause(owner)
        waitFor { tracker.state.value == Background }
        tracker.observer.onResume(owner)
        waitFor { tracker.state.value is Foreground }
        assertEquals(listOf(Launch, Background), events.take(2))
        // The Foreground event's elapsed time must be non-negative.
        assertTrue((events[2] as Foreground).elapsedSinceBackground >= 0)

        val errors = ErrorDialogManagerImpl()
        val shown = CopyOnWriteArrayList<ErrorDialogMessage>()
        val dialogs = launch(Dispatchers.IO) { errors.errors.collect { shown.add(it) } }
        withTimeout(5_000) { errors.errors.subscriptionCount.first { it > 0 } }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Both are set, so the device reads as offline through either kind of check.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkConnectivityInterceptor(context, errors, tracker))
            .addInterceptor(Interceptor { Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build() })
            .build()
        // close() releases the response body.
        client.newCall(Request.Builder().url("http://127.0.0.1:9/").build()).execute().close()
        waitFor { shown.isNotEmpty() }
        assertEquals("Whoops", shown.single().errorTitle)

        tracker.observer.onPause(owner)
        waitFor { tracker.state.value == Background }
        client.newCall(Request.Builder().url("http://127.0.0.1:9/").build()).execute().close()
        // An absence can't be polled for, so a fixed wait stands in; the check is that no second
        // dialog appears in that time.
        delay(200)
        assertEquals(1, shown.size)
        // runBlocking waits for its children, so both collectors must be cancelled for the test to
        // end.
        collecting.cancel()
        dialogs.cancel()
    }
}
