package jobs

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import start.AppDriver

private val signIns = AppDriver.server.signIn
private val store = AppDriver.server.store

/** Whether the stub holds an active sign-in session of [userId]. */
private fun hasSession(userId: String?) = synchronized(store) { signIns.sessions.values.any { it.userId == userId && it.status == "active" } }

private fun AppDriver.show(step: String) { idle(1000); println("== $step: ${texts()}"); picture("onb-$step") }

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppDriver.startServer()
    }

    @Test
    fun welcomeLandingOpensSignUp() {
        val app = AppDriver()
        assertNotNull(app.waitFor("Make a song about anything"))
        app.idle(1500)
        app.picture("onb-welcome")
        app.click("Get started")
        app.show("signup")
        assertNotNull(app.waitFor("Create your account"))
    }

    @Test
    fun oauthProviderPageRedirectsBackAndSignsIn() {
        val app = AppDriver()
        app.waitFor("Log in")
        app.idle(1500)
        app.click("Log in")
        app.click("Continue with Google")
        val page = shadowOf(app.activity).nextStartedActivity
        println("== page: $page ${page?.data}")
        val ivy = synchronized(store) { store.users.values.first { it.handle == "ivylane" }.also { it.email = it.email ?: "ivy@lane.example" } }
        val email = ivy.email
        val provider = URL("${page.data}&email=$email").openConnection() as HttpURLConnection
        provider.instanceFollowRedirects = false
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(provider.getHeaderField("Location")))
        println("== redirect: ${redirect.data}")
        ReflectionHelpers.callInstanceMethod<Unit>(app.activity, "onNewIntent", ClassParameter.from(Intent::class.java, redirect))
        app.show("oauthHome")
        assertNotNull(app.waitFor("Library"))
        assertTrue(hasSession(ivy.id))
    }
}
