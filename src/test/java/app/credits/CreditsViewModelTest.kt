/*
 * Tests CreditsViewModel with a real RevenueCat manager, a BillingSubscriptionChecker on a stub
 * server and an inert MediaManager. The model lists the packages of the offering it reads from the
 * manager's offerings flow. Its purchase callbacks set the snackbar and loading flags, and success
 * reloads billing. idle polls between small main-looper steps, because the offering and billing
 * updates arrive after the calls that cause them.
 */
package app.credits

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.coroutine.BillingSubscriptionChecker
import app.model.LocalClipData
import app.playback.MediaManager
import app.playback.MediaPlayerState
import app.revenuecat.RevenueCatManagerImpl
import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.create
import stub.Client
import stub.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreditsViewModelTest {
    private val stub = StubServer()
    private val port = stub.start()

    @After
    fun stop() = stub.stop()

    /**
     * Returns as soon as until holds; otherwise it advances the main looper by 10 ms and sleeps 10
     * ms, for up to 500 rounds, about five seconds. On timeout it returns quietly, leaving the
     * failure to the assertion that follows.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 500) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The packs are the store's offering; a refused purchase shows why, a bought one reloads the credits and moves on. */
    @Test
    fun offersTheStorePacksAndAnswersEachPurchaseOutcome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.configure(PurchasesConfiguration.Builder(app, "goog_placeholder").build())
        val token = synchronized(stub.store) {
            val client = Client("c", "t").also { stub.signIn.clients[it.token] = it }
            stub.signIn.jwt(stub.signIn.newSession(client, stub.store.newUser("me")))
        }
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/")
            .client(OkHttpClient.Builder().addInterceptor(SunoAuthHeaderInterceptor().apply { setJwtAuthToken(token) }).build())
            .addConverterFactory(Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
                .asConverterFactory("application/json".toMediaType())).build()
        val revenueCat = RevenueCatManagerImpl()
        val billing = BillingSubscriptionChecker(retrofit.create<BillingService>())
        // Inert MediaManager: state is a plain flow, both services throw if read, and every
        // command does nothing, so queue calls from the model have no effect here.
        val queue = object : MediaManager {
            override val state = MutableStateFlow(MediaPlayerState())
            override val clipsService: ClipsService get() = error("unused")
            override val playlistService: PlaylistService get() = error("unused")
            override fun playSongList(songList: List<LocalClipData>, chosenSong: LocalClipData) {}
            override fun playClipAt(index: Int): LocalClipData? = null
            override fun removeClip(clipId: String) {}
            override fun replaceClip(oldLocalClipData: LocalClipData, newLocalClipData: LocalClipData) {}
            override fun skipToNextClip() {}
            override fun seekTo(playTimeStamp: Long) {}
            override fun setPlayWhenReady(value: Boolean) {}
            override fun reset() {}
        }
        val vm = CreditsViewModel(revenueCat, queue, billing)
        // Packages stay null until an offering arrives.
        assertEquals(null, vm.uiState.value.creditsPackages)

        // One custom package priced at $4.99, given in micros as 4_990_000, inside the credits
        // offering; setting offerings.value is what the model observes.
        val pack = Package("credits_500", PackageType.CUSTOM, TestStoreProduct("credits_500", "500 credits", "500 credits", "500", Price("$4.99", 4_990_000, "USD")), "credits")
        revenueCat.offerings.value = Offerings(Offering("credits", "", emptyMap(), listOf(pack)), emptyMap())
        idle { vm.uiState.value.creditsPackages != null }
        assertEquals(listOf("credits_500"), vm.uiState.value.creditsPackages?.map { it.identifier })

        // Loading is set first so that each callback's reset to false shows in the assertion.
        vm.setLoading(true)
        vm.onPurchaseError("refused")
        assertEquals("refused" to false, vm.uiState.value.let { it.snackBarMessage to it.loading })

        var done = 0
        vm.setLoading(true)
        // Success calls the lambda once, clears loading and triggers a billing fetch; the wait
        // ends when the subscription state fills, and 50 is the stub user's credit count.
        vm.onPurchaseSuccess { done++ }
        idle { billing.subscriptionState.value != null }
        assertEquals(listOf(1, false, 50), listOf(done, vm.uiState.value.loading, billing.subscriptionState.value?.totalCreditsLeft))
    }
}
