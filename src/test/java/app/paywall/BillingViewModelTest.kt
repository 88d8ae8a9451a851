/*
 * Checks BillingViewModel against the stub server and a configured RevenueCat Purchases instance,
 * whose offerings the test sets by hand through RevenueCatManagerImpl. The view model merges the
 * backend's subscription info and session config with the store offering into plans, and the test
 * reads uiState once each source has answered. Purchases run through handleEvents, which needs an
 * Activity and a collector on events. The test therefore starts it on a main-thread scope and
 * waits for that subscription before buying.
 */
package app.paywall

import android.Manifest
import android.app.Activity
import android.os.Looper
import app.coroutine.BillingSubscriptionChecker
import app.lifecycle.AppLifecycleTracker
import app.revenuecat.RevenueCatManagerImpl
import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.create
import stub.Client
import stub.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BillingViewModelTest {
    private val stub = StubServer()
    private val port = stub.start()

    @After
    fun stop() = stub.stop()

    /**
     * Pumps the main looper for up to 500 rounds of 10 ms of virtual and 10 ms of real time. It
     * returns quietly, so the next assertion reports a timeout.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 500) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * The plans and credits are the backend's answer merged with the store's offering; picking the
     * free plan is refused, and buying a paid one goes to the store, which answers unpaid here.
     */
    @Test
    fun showsTheBackendPlanAndAPurchaseAnswersUnpaid() {
        // Signs in a fresh user in the stub and mints the JWT that the API client sends.
        val token = synchronized(stub.store) {
            val client = Client("c", "t").also { stub.signIn.clients[it.token] = it }
            stub.signIn.jwt(stub.signIn.newSession(client, stub.store.newUser("me")))
        }
        val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/")
            .client(OkHttpClient.Builder().addInterceptor(SunoAuthHeaderInterceptor().apply { setJwtAuthToken(token) }).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // INTERNET is granted before Purchases is configured against this activity's application.
        shadowOf(activity.application).grantPermissions(Manifest.permission.INTERNET)
        Purchases.configure(PurchasesConfiguration.Builder(activity.application, "goog_placeholder").build())
        val revenueCat = RevenueCatManagerImpl()
        val billing = BillingSubscriptionChecker(retrofit.create<BillingService>())
        val vm = BillingViewModel(SessionConfigRepository(retrofit.create<SessionConfigService>()), billing, revenueCat, AppLifecycleTracker())
        // UNKNOWN is the starting platform; any other value means the backend's answer has been
        // applied.
        idle { vm.uiState.value.billingPlatform != BillingPlatform.UNKNOWN }
        with(vm.uiState.value) {
            // A new user has platform NONE, no paid plan, 50 credits, 3 songs remaining and no
            // overlay.
            assertEquals(listOf(BillingPlatform.NONE, null, 50, 3, false), listOf(billingPlatform, currentPlan, currentCreditAmount, songsRemaining, showOverlayLoading))
            assertEquals(listOf("Basic" to true), subscriptionPlans.map { it.displayTitle to it.isActive })
        }

        val product = TestStoreProduct("pro_monthly:base", "Pro", "Pro", "pro", Price("$10.00", 10_000_000, "USD"), Period.create("P1M"))
        val pro = Package("monthly.pro", PackageType.MONTHLY, product, "subscriptions")
        // After one monthly package is published in the subscriptions offering, the merged list
        // must hold the free Basic plan, still active, followed by Pro, inactive.
        revenueCat.offerings.value = Offerings(null, mapOf("subscriptions" to Offering("subscriptions", "", emptyMap(), listOf(pro))))
        idle { vm.uiState.value.subscriptionPlans.size == 2 }
        val plans = vm.uiState.value.subscriptionPlans
        assertEquals(listOf(Triple("Basic", "free", true), Triple("Pro", "pro", false)), plans.map { Triple(it.displayTitle, it.sunoPlan?.id, it.isActive) })

        val screen = CoroutineScope(Dispatchers.Main)
        val loading = mutableListOf<Boolean>()
        // Unconfined records every emission as it happens, so a brief true for showOverlayLoading
        // is not lost between samples.
        screen.launch(Dispatchers.Unconfined) { vm.uiState.collect { loading += it.showOverlayLoading } }
        screen.launch { vm.handleEvents(activity, {}, {}) }
        // Waits until handleEvents has subscribed to events before any purchase is made.
        idle { vm.events.subscriptionCount.value == 1 }
        // plans[0] is the free Basic plan, and buying it must end in the error state.
        vm.purchase(plans[0])
        idle { vm.uiState.value.hasError }
        assertEquals(true, vm.uiState.value.hasError)
        vm.purchase(plans[1])
        // Waits until loading has been true at some point and is false last, which shows the store
        // was asked and has answered.
        idle { loading.lastOrNull() == false && true in loading }
        screen.cancel()
        // The store was asked (loading shown, then cleared by its answer) and nothing changed.
        assertEquals(true, true in loading)
        with(vm.uiState.value) {
            assertEquals(listOf(null, "Basic", false), listOf(currentPlan, subscriptionPlans.first { it.isActive }.displayTitle, showOverlayLoading))
        }
        // The backend still reports no plan, so the unpaid answer changed nothing on the server.
        assertEquals(null, runBlocking { billing.billingService.getSubscriptionInfo().body()!!.plan })
    }
}
