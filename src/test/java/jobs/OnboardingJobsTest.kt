package jobs

import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import start.AppStart

private val signIns = AppDriver.server.signIn
private val store = AppDriver.server.store

/** Whether the stub holds an active sign-in session of [userId]. */
private fun hasSession(userId: String?) = synchronized(store) { signIns.sessions.values.any { it.userId == userId && it.status == "active" } }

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
        val ivy = synchronized(store) { store.users.values.first { it.handle == "ivylane" }.also { it.email = it.email ?: "ivy@lane.example" } }
        val provider = URL("${page.data}&email=${ivy.email}").openConnection() as HttpURLConnection
        provider.instanceFollowRedirects = false
        app.openLink(provider.getHeaderField("Location"))
        assertNotNull(app.waitFor("Library"))
        app.picture("onb-oauth-home")
        assertTrue(hasSession(ivy.id))
    }
}
