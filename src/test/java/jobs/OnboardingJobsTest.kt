package jobs

import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import start.AppStart

private val signIns = AppDriver.server.signIn
private val store = AppDriver.server.store

/** Whether the stub holds an active sign-in session of [userId]. */
private fun hasSession(userId: String?) = synchronized(store) { signIns.sessions.values.any { it.userId == userId && it.status == "active" } }

/** Types [phone] on the number's screen, sends it, and waits for the code's screen to listen. */
private fun AppDriver.sendNumber(phone: String) {
    type(phone)
    // Lets the typed number reach the form before Continue.
    idle(1000)
    click("Continue")
    assertNotNull(waitFor("Enter the code"))
    // The code screen can show while the number's screen is still leaving; typing too early would
    // go to the old field.
    until("the number's screen to leave") { texts().none { it.contains("Your phone number") } }
    idle(1500)
}

/** Job 3: the welcome landing. */
class WelcomeJobTest : AppStart() {
    @Test
    fun welcomeLandingOpensSignUp() {
        val app = AppDriver()
        assertNotNull(app.waitFor("Make a song about anything"))
        app.idle(1500)
        app.picture("onb-welcome")
        app.click("Get started")
        assertNotNull(app.waitFor("Create your account"))
        app.picture("onb-signup")
    }
}

/** Job 5: sign in with an OAuth provider. */
class OauthSignInJobTest : AppStart() {
    @Test
    fun oauthProviderPageRedirectsBackAndSignsIn() {
        val app = AppDriver()
        app.waitFor("Log in")
        app.idle(1500)
        app.click("Log in")
        app.click("Continue with Google")
        val page = shadowOf(app.activity).nextStartedActivity
        // Ivy gets an email if the seed has none, since the provider page needs one to pick the
        // account.
        val ivy = synchronized(store) { store.users.values.first { it.handle == "ivylane" }.also { it.email = it.email ?: "ivy@lane.example" } }
        val provider = URL("${page.data}&email=${ivy.email}").openConnection() as HttpURLConnection
        // Redirects are not followed so the Location header, the link back into the app, can be
        // opened in the app instead.
        provider.instanceFollowRedirects = false
        app.openLink(provider.getHeaderField("Location"))
        assertNotNull(app.waitFor("Library"))
        app.picture("onb-oauth-home")
        assertTrue(hasSession(ivy.id))
    }
}

/** Job 4: sign in with a phone number (country from the picker): a wrong code first, then the code the stub sent. */
class PhoneSignInJobTest : AppStart() {
    @Test
    fun wrongCodeShowsItsErrorThenTheSentCodeSignsIn() {
        val app = AppDriver()
        app.click("Log in")
        app.picture("onb-login")
        app.click("Continue with phone number")
        app.click("Select country")
        // The list's first entry shows the country picker is open.
        assertNotNull(app.waitFor("Afghanistan"))
        app.picture("onb-country")
        app.scrollTo("Canada")
        app.click("Canada", exact = true)
        assertNotNull(app.waitFor("Canada", exact = true))
        app.picture("onb-phone")
        // Canada's dialling code is +1, so the stub sees +15550000001.
        app.sendNumber("5550000001")
        // Six zeros, not the code the stub sent, to raise the validation error.
        app.type("000000")
        app.click("Continue")
        assertNotNull(app.waitFor("could not be validated"))
        app.picture("onb-code-wrong")
        app.click("OK", exact = true)
        assertNotNull(app.waitFor("Enter the code"))
        app.picture("onb-code")
        app.type(AppDriver.server.lastSmsCode("+15550000001")!!)
        app.click("Continue")
        assertNotNull(app.waitFor("Library"))
        app.picture("onb-phone-home")
        assertTrue(hasSession(synchronized(store) { store.byPhone("+15550000001")?.id }))
    }
}

/** Jobs 6-9: a new number's onboarding: a name, a taken handle then a free one, notifications, then Home (the create path's flag is off). */
class NewAccountOnboardingJobTest : AppStart() {
    @Test
    fun nameHandleAndNotificationsThenHome() {
        val app = AppDriver()
        app.click("Get started")
        app.click("Continue with phone number")
        app.sendNumber("5550004242")
        app.type(AppDriver.server.lastSmsCode("+15550004242")!!)
        app.click("Continue")
        assertNotNull(app.waitFor("You can change your name later."))
        app.picture("onb-name")
        // The screen takes the signed-in user's stored name as it arrives; the name is typed after that.
        app.idle(1500)
        app.type("Nina Vale")
        assertNotNull(app.waitFor("Nina Vale"))
        app.click("Continue")
        assertNotNull(app.waitFor("Your handle is how others find you."))
        app.picture("onb-handle")
        app.type("maraquill")
        app.click("Save")
        // This handle belongs to the seed user, so the stub refuses it.
        assertNotNull(app.waitFor("already taken"))
        app.picture("onb-handle-taken")
        app.click("OK", exact = true)
        app.type("ninavale")
        app.click("Save")
        assertNotNull(app.waitFor("Allow notifications"))
        app.picture("onb-notifications")
        app.click("Allow", exact = true)
        val request = shadowOf(app.activity).lastRequestedPermission
        // Robolectric does not answer permission requests: the permission is granted and the
        // result delivered by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        // A zero-filled array means every permission was granted, as PERMISSION_GRANTED is 0.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertNotNull(app.waitFor("Library"))
        app.picture("onb-new-home")
        val user = synchronized(store) { store.byPhone("+15550004242")!! }
        assertEquals("Nina Vale" to "ninavale", user.displayName to user.handle)
    }
}
