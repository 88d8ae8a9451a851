package jobs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.coroutine.BillingSubscriptionChecker
import app.di.AppComponent
import app.prefs.PrefsRepository
import app.prefs.ThemeMode
import app.revenuecat.RevenueCatManagerImpl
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
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import start.AppStart

/**
 * The stub server's threads use this same store, so every read and write below takes its lock.
 */
private val store = AppDriver.server.store

/**
 * The default phone is the shared stub account whose credits the account test reads.
 */
private fun signedIn(phone: String = "5550000001") = AppDriver().also { it.signIn(phone) }

/** Job 26: account and settings. */
class AccountJobTest : AppStart() {
    @Test
    fun accountShowsPlanCreditsAndModelAndLeadsToThemeAndHelp() {
        val app = signedIn()
        app.openAccount()
        // The count is read under the lock and expected on screen as a plain number.
        val credits = synchronized(store) { store.byPhone("+15550000001")!!.credits }
        assertNotNull(app.find("Free"))
        assertNotNull(app.find("$credits"))
        assertNotNull(app.find("v3.5"))
        app.picture("account")
        // The plans' footer links: terms, privacy, contact.
        app.press("Plan")
        app.picture("plans")
        // Each link starts an outside activity; the test checks that intent's data, then expects
        // to be back on the plans screen.
        for ((word, link) in listOf("Terms" to "https://service.example/terms", "Privacy Policy" to "https://service.example/privacy",
                "Contact us" to "mailto:support@service.example")) {
            app.tapWord(word)
            // The intent is recorded only once the tap has been handled, so the test polls for it.
            app.until(word) { shadowOf(app.activity).peekNextStartedActivity() != null }
            // nextStartedActivity removes the intent it returns, so the next link's peek sees only
            // its own.
            assertEquals(link, shadowOf(app.activity).nextStartedActivity.dataString)
            app.waitFor(word) ?: error("Not back on the plans: ${app.texts()}")
        }
        app.back()
        app.press("Appearance")
        app.press("Dark")
        // The theme is stored asynchronously, so the test polls the preference rather than reading
        // it once.
        app.until("the change") { runBlocking { app.component().prefs().themeMode.first() } == ThemeMode.DARK }
        app.back()
        app.press("Help and support")
        assertEquals("https://help.service.example/", shadowOf(app.activity).nextStartedActivity.dataString)
    }
}

/** Job 27: log out. */
class LogOutJobTest : AppStart() {
    @Test
    fun logOutReturnsToTheLandingAndWipesTheLocalDatabase() {
        val app = signedIn()
        // This is the app's own database instance, so the row inserted here is one that logout
        // must remove.
        val db = app.component().database.get() as SunoAppDatabase
        // The row is written by hand, so the wipe can be seen even if the app cached nothing
        // itself.
        db.openHelper.writableDatabase.execSQL("INSERT OR REPLACE INTO `User` (id) VALUES (?)", arrayOf("cached"))
        app.openAccount()
        app.press("Log out")
        assertNotNull(app.find("Get started"))
        app.picture("logged-out")
        // The count is read after the landing appears; 0 means logout emptied User.
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `User`").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}

/** Job 27: delete account. */
class DeleteAccountJobTest : AppStart() {
    @Test
    fun deleteAccountRemovesItAfterTheConfirmationWord() {
        // A separate account, so deleting it leaves the shared default one in place for the other
        // tests.
        synchronized(store) { store.newUser("leaver", phone = "+15550000270").apply { displayName = "Leaver"; handleUpdated = true } }
        val app = signedIn("5550000270")
        app.openAccount()
        // The link sits in the last row of a scrolling list, so it needs the at-rest tap.
        app.tapAtEnd("delete your account")
        assertNotNull(app.waitFor("Delete your account?"))
        app.picture("delete-dialog")
        // A wrong word is refused: the dialog stays and the account is kept.
        app.type("delete")
        app.press("Delete")
        assertNotNull(app.find("Delete your account?"))
        assertNotNull(synchronized(store) { store.byPhone("+15550000270") })
        // confirm_delete is accepted where delete was refused.
        app.type("confirm_delete")
        app.press("Delete")
        assertNotNull(app.find("Get started"))
        assertNull(synchronized(store) { store.byPhone("+15550000270") })
    }
}

/** Job 28: the paywall. */
class PaywallJobTest : AppStart() {
    @Test
    fun paywallShowsThePlansAndTheStoreAnswersUnpaid() {
        val app = signedIn()
        // Offerings are set after sign-in, on the manager the app itself reads.
        app.offer()
        app.openAccount()
        app.press("Plan")
        assertNotNull(app.find("Current plan"))
        // $10.00 is the formatted price of pro_monthly from offer().
        assertNotNull(app.find("$10.00"))
        app.press("Choose this plan")
        // The purchase flow gets about a second to answer before the screen is read.
        app.idle(1000)
        app.picture("paywall")
        // Nothing unlocks: the backend still has no plan for the user, and the free plan stays the current one.
        assertNotNull(app.find("Current plan"))
        val billing = app.component().billingSubscriptionChecker.get() as BillingSubscriptionChecker
        // The check goes through the app's own billing service to the backend, not only the
        // screen.
        assertNull(runBlocking { billing.billingService.getSubscriptionInfo().body()!!.plan })
    }
}

/** Job 29: buy credits. */
class BuyCreditsJobTest : AppStart() {
    @Test
    fun buyingCreditsIsRefusedByTheStoreAndLeavesTheCredits() {
        // A subscriber (paid plans offer credit top-ups).
        val user = synchronized(store) { store.newUser("subscriber", phone = "+15550000290").apply { displayName = "Sub"; handleUpdated = true; plan = "pro" } }
        // The credits are read before the purchase so they can be compared afterwards.
        val before = user.credits
        val app = signedIn("5550000290")
        app.offer()
        app.openAccount()
        app.press("Plan")
        app.press("Buy more credits")
        app.press("500 credits")
        app.press("Buy")
        assertNotNull(app.find("The purchase did not go through."))
        app.picture("credits")
        // Read under the lock, since the server's threads may have written it.
        assertEquals(before, synchronized(store) { user.credits })
    }
}

/** Job 30: upgrade prompts. */
class UpgradePromptJobTest : AppStart() {
    @Test
    fun upgradeBannerOnTheAccountLeadsToThePlans() {
        val app = signedIn()
        app.openAccount()
        app.press("V4 is Here")
        assertNotNull(app.find("Need more songs? Pick a plan."))
        app.picture("upgrade")
    }
}

private fun AppComponent.prefs() = prefsDataStoreManager.get() as PrefsRepository

/** The store's offerings (its answer to the offerings request, which the stub can't give): a monthly plan and a credit pack. */
private fun AppDriver.offer() {
    // Price amounts are in micros: 10_000_000 micros is $10.00, and 5_000_000 is $5.00.
    val pro = TestStoreProduct("pro_monthly:base", "Pro", "Pro", "pro", Price("$10.00", 10_000_000, "USD"), Period.create("P1M"))
    // A null period makes this a one-time product rather than a subscription.
    val pack = TestStoreProduct("credits_500", "500 credits", "500 credits", "500 credits", Price("$5.00", 5_000_000, "USD"), null)
    // A package's last argument is the id of the offering that holds it.
    val subscriptions = Offering("subscriptions", "", emptyMap(), listOf(Package("monthly.pro", PackageType.MONTHLY, pro, "subscriptions")))
    // The credit offering becomes the current one below, and both offerings are also listed by id.
    val credits = Offering("credits", "", emptyMap(), listOf(Package("credits_500", PackageType.CUSTOM, pack, "credits")))
    (component().revenueCatManager.get() as RevenueCatManagerImpl).offerings.value =
        Offerings(credits, mapOf("subscriptions" to subscriptions, "credits" to credits))
}

/** Waits for [text], scrolling the screen's lists down to it. */
private fun AppDriver.find(text: String) = scrollTo(text).let { waitFor(text) }

/** Clicks [text] (a node showing just that, where one does), scrolling the screen's lists down to it. */
private fun AppDriver.press(text: String) {
    scrollTo(text)
    // An exact match is used when a node showing only the text appears within 1000 ms; otherwise
    // any node containing it is clicked.
    click(text, exact = waitFor(text, 1000, exact = true) != null)
}

/**
 * Taps [word] in the last row of the screen's list, scrolled to the end and once it stands still: the list scrolls
 * by animation, and a tap while it still moves lands beside the word.
 */
private fun AppDriver.tapAtEnd(word: String) {
    scrollTo(word)
    // Each scrollable node is scrolled far past its end, so the last row comes into view.
    nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action!!.invoke(0f, 10_000f) }
    var last: Offset? = null
    // The tap waits until the word's position equals the one seen on the previous pass.
    until("\"$word\" at rest") { val at = waitFor(word)?.positionInWindow; (at == last).also { last = at; idle() } }
    tapWord(word)
}

/** The own profile's settings button opens the account screen. */
private fun AppDriver.openAccount() {
    press("Profile")
    press("Settings")
    // The Plan row marks the account screen; if it is absent, the failure lists the texts that
    // were shown.
    find("Plan") ?: error("No account screen: ${texts()}")
}
