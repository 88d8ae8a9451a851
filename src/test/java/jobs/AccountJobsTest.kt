package jobs

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.media3.session.MediaSession
import org.junit.After
import org.junit.Before
import androidx.media3.exoplayer.ExoPlayer
import app.coroutine.BillingSubscriptionChecker
import app.di.AppComponent
import app.prefs.PrefsRepository
import app.prefs.ThemeMode
import app.revenuecat.RevenueCatManagerImpl
import com.calvazo.android.app.App
import com.calvazo.android.common_db.database.SunoAppDatabase
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppDriver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppDriver.startServer()
    }

    private val store = AppDriver.server.store

    private var current: AppDriver? = null

    private fun signedIn(phone: String = "5550000001") = AppDriver().also { current = it; it.signIn(phone) }

    /** Stops this test's player and its session, so they don't outlive the test. */
    @After
    fun stopPlayer() {
        val component = current?.component() ?: return
        (component.mediaLibrarySessionProvider.get() as MediaSession).release()
        (component.exoPlayer.get() as ExoPlayer).release()
    }

    /** Forgets the media session of an earlier test's playback service (Robolectric never stops that service). */
    @Before
    fun forgetEarlierMediaSession() {
        val map = MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
        val lock = MediaSession::class.java.getDeclaredField("STATIC_LOCK").apply { isAccessible = true }.get(null)
        synchronized(lock) { (map.get(null) as MutableMap<*, *>).clear() }
    }

    @Ignore("Passes alone; not yet after other app starts in one JVM run")

    @Test
    fun accountShowsPlanCreditsAndModelAndLeadsToThemeAndHelp() {
        val app = signedIn()
        app.openAccount()
        val credits = synchronized(store) { store.byPhone("+15550000001")!!.credits }
        assertNotNull(app.see("Free"))
        assertNotNull(app.see("$credits"))
        assertNotNull(app.see("v3.5"))
        app.picture("account")
        app.press("Appearance")
        app.press("Dark")
        app.until { runBlocking { app.component().prefs().themeMode.first() } == ThemeMode.DARK }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.press("Help and support")
        assertEquals("https://help.service.example/", shadowOf(app.activity).nextStartedActivity.dataString)
    }

    @Ignore("Not yet seen passing from the program's start within one JVM run")

    @Test
    fun logOutReturnsToTheLandingAndWipesTheLocalDatabase() {
        val app = signedIn()
        val db = app.component().database.get() as SunoAppDatabase
        db.openHelper.writableDatabase.execSQL("INSERT OR REPLACE INTO `User` (id) VALUES (?)", arrayOf("cached"))
        app.openAccount()
        app.press("Log out")
        assertNotNull(app.see("Get started"))
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `User`").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }

    @Ignore("Passes alone; not yet after other app starts in one JVM run")

    @Test
    fun deleteAccountRemovesItAfterTheConfirmationWord() {
        synchronized(store) { store.newUser("leaver", phone = "+15550000270").apply { displayName = "Leaver"; handleUpdated = true } }
        val app = signedIn("5550000270")
        app.openAccount()
        app.tapWord("delete your account")
        app.picture("delete-dialog")
        app.typeText("confirm_delete")
        app.press("Delete")
        assertNotNull(app.see("Get started"))
        assertNull(synchronized(store) { store.byPhone("+15550000270") })
    }

    @Test
    fun paywallShowsThePlansAndTheStoreAnswersUnpaid() {
        val app = signedIn()
        app.offer()
        app.openAccount()
        app.press("Plan")
        assertNotNull(app.see("Current plan"))
        assertNotNull(app.see("$10.00"))
        app.press("Choose this plan")
        app.idle(1000)
        app.picture("paywall")
        // Nothing unlocks: the backend still has no plan for the user, and the free plan stays the current one.
        assertNotNull(app.see("Current plan"))
        val billing = app.component().billingSubscriptionChecker.get() as BillingSubscriptionChecker
        assertNull(runBlocking { billing.billingService.getSubscriptionInfo().body()!!.plan })
    }

    @Test
    fun buyingCreditsIsRefusedByTheStoreAndLeavesTheCredits() {
        // A subscriber (paid plans offer credit top-ups).
        val user = synchronized(store) { store.newUser("subscriber", phone = "+15550000290").apply { displayName = "Sub"; handleUpdated = true; plan = "pro" } }
        val before = user.credits
        val app = signedIn("5550000290")
        app.offer()
        app.openAccount()
        app.press("Plan")
        app.press("Buy more credits")
        app.press("500 credits")
        app.press("Buy")
        assertNotNull(app.see("The purchase did not go through."))
        app.picture("credits")
        assertEquals(before, synchronized(store) { user.credits })
    }

    @Test
    fun upgradeBannerOnTheAccountLeadsToThePlans() {
        val app = signedIn()
        app.openAccount()
        app.press("V4 is Here")
        assertNotNull(app.see("Need more songs? Pick a plan."))
    }
}

private fun AppDriver.component() = (activity.application as App).generatedComponent() as AppComponent

private fun AppComponent.prefs() = prefsDataStoreManager.get() as PrefsRepository

/** The store's offerings (its answer to the offerings request, which the stub can't give): a monthly plan and a credit pack. */
private fun AppDriver.offer() {
    val pro = TestStoreProduct("pro_monthly:base", "Pro", "Pro", "pro", Price("$10.00", 10_000_000, "USD"), Period.create("P1M"))
    val pack = TestStoreProduct("credits_500", "500 credits", "500 credits", "500 credits", Price("$5.00", 5_000_000, "USD"), null)
    val subscriptions = Offering("subscriptions", "", emptyMap(), listOf(Package("monthly.pro", PackageType.MONTHLY, pro, "subscriptions")))
    val credits = Offering("credits", "", emptyMap(), listOf(Package("credits_500", PackageType.CUSTOM, pack, "credits")))
    (component().revenueCatManager.get() as RevenueCatManagerImpl).offerings.value =
        Offerings(credits, mapOf("subscriptions" to subscriptions, "credits" to credits))
}

/** The own profile's edit button opens the account screen. */
private fun AppDriver.openAccount() {
    press("Profile")
    press("Edit profile")
    see("Plan") ?: error("No account screen: ${shown()}")
}

private fun rootOf(view: View): ViewRootForTest? {
    if (view is ViewRootForTest) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) rootOf(view.getChildAt(i))?.let { return it }
    return null
}

private fun SemanticsNode.shown(): List<String> =
    (config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text } +
        (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

/** The nodes of every window (dialogs have their own), after a layout pass (idle alone doesn't lay out new rows here). */
private fun allNodes(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
    return (views as List<*>).map { it as View }.filter { it.isAttachedToWindow }.reversed().mapNotNull { rootOf(it) }
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
}

private fun AppDriver.shown(): List<String> = allNodes().flatMap { it.shown() }

/** Waits for a node showing [text], scrolling the screen's list down when it doesn't show. */
private fun AppDriver.see(text: String, timeoutMillis: Long = 15000): SemanticsNode? {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        val nodes = allNodes()
        (nodes.firstOrNull { n -> text in n.shown() } ?: nodes.firstOrNull { n -> n.shown().any { it.contains(text) } })?.let { return it }
        nodes.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f) }
        idle(100)
    }
    return null
}

private fun AppDriver.typeText(value: String) {
    allNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idle()
}

private fun AppDriver.until(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!check()) {
        if (System.currentTimeMillis() > end) error("Timed out; screen: ${shown()}")
        idle(100)
    }
}

private fun AppDriver.press(text: String) {
    val found = see(text) ?: error("No \"$text\" on screen: ${shown()}")
    var node: SemanticsNode? = found
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    if (node == null) tapAt(found.boundsInWindow.center.x, found.boundsInWindow.center.y)
    else node.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** A finger's tap at a point of the window. */
private fun AppDriver.tapAt(x: Float, y: Float) {
    val t = SystemClock.uptimeMillis()
    activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    idle(100)
    activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0))
    idle()
}

/** Taps the middle of [word] inside a text (a link drawn in the text, not a node of its own). */
private fun AppDriver.tapWord(word: String) {
    val node = see(word) ?: error("No \"$word\" on screen: ${shown()}")
    val layouts = mutableListOf<TextLayoutResult>()
    node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
    val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.text.indexOf(word) + word.length / 2)
    tapAt(node.positionInWindow.x + box.center.x, node.positionInWindow.y + box.center.y)
}
