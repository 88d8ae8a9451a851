/*
 * Checks the login screen's provider choices against the kit's stub server. An OAuth click must
 * emit an effect carrying the sign-up flag and a provider URL. The test reads that URL's redirect
 * by hand, and its nonce must sign in and yield a session for the account. A phone click must lead
 * to the number screen.
 */
package com.calvazo.android.ui.screens.onboarding

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenEffect
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenEvent
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import statsig.StatsigManager

@RunWith(RobolectricTestRunner::class)
class LoginOauthTest {
    private val kit = OnboardingKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun oauthOpensTheProviderPageWhoseRedirectSignsInAndPhoneOpensTheNumberScreen() {
        // isSignUp comes from the saved-state handle, and both effects checked below must carry
        // it.
        val vm = LoginScreenViewModel(kit.processors, SavedStateHandle(mapOf("isSignUp" to true)), kit.auth, StatsigManager())
        // Facebook and Line stay hidden while their flags are off.
        assertEquals(listOf("oauth_google", "oauth_microsoft", "oauth_discord", null),
            vm.stateFlow.value.authenticationOptions.map { (it.event as? LoginScreenEvent.OnOauthClicked)?.clerkMethod })
        // Collecting starts after the options are read, because nothing is emitted before the
        // first event.
        val effects = kit.effectsOf<LoginScreenEffect>(vm)

        vm.sendEvent(LoginScreenEvent.OnOauthClicked("oauth_google"))
        kit.await { effects.isNotEmpty() && !vm.stateFlow.value.authLoading }
        val oauth = effects.single() as LoginScreenEffect.OnOauthClicked
        assertTrue(oauth.isSignUp)
        val page = URL(oauth.redirectUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the provider page's Location header stays readable.
        page.instanceFollowRedirects = false
        val nonce = Uri.parse(page.getHeaderField("Location")).getQueryParameter("rotating_token_nonce")
        // as the app does after the redirect: a new account, then its session JWT
        assertTrue(runBlocking { kit.auth.signInWithOauth(nonce) })
        // The kit passes the same JWT interceptor to the session manager and the api client, so
        // the refreshed JWT authorizes the lookup below.
        runBlocking { kit.auth.refreshJwt() }
        assertEquals("google.user@oauth.example", runBlocking { kit.sessions.fetchSessionConfiguration() }?.email)

        vm.sendEvent(LoginScreenEvent.OnPhoneAuthClicked)
        kit.await { effects.size == 2 }
        assertEquals(LoginScreenEffect.OnPhoneNumberClicked(isSignUp = true), effects[1])
    }
}
