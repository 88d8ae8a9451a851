/*
 * Tests BillingSubscriptionChecker against a local StubServer through a real Retrofit
 * BillingService. A client, session and user are created in the stub under its store lock to mint
 * a JWT, which the auth interceptor attaches to each request. The checker is asked for the status
 * twice: first with the valid token, then after the token is swapped for one the stub refuses.
 */
package app.coroutine

import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.create
import stub.Client
import stub.StubServer

class BillingSubscriptionCheckerTest {
    private val stub = StubServer()
    private val port = stub.start()

    @After
    fun stop() = stub.stop()

    /** The state is the backend's answer: an unpaid user is not subscribed, and a refused lookup clears the state. */
    @Test
    fun subscriptionStateFollowsTheBackendAnswer() = runBlocking {
        // Registers a client by its token and opens a session for a new user; jwt returns the
        // bearer token for that session.
        val token = synchronized(stub.store) {
            val client = Client("c", "t").also { stub.signIn.clients[it.token] = it }
            stub.signIn.jwt(stub.signIn.newSession(client, stub.store.newUser("me")))
        }
        val auth = SunoAuthHeaderInterceptor().apply { setJwtAuthToken(token) }
        val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/")
            .client(OkHttpClient.Builder().addInterceptor(auth).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build().create<BillingService>()
        val checker = BillingSubscriptionChecker(service)

        // A successful lookup returns true and fills the state; the new stub user has 50 credits
        // and no plan, so isSubscribed is false.
        assertEquals(true, checker.fetchSubscriptionStatus())
        assertEquals(50, checker.subscriptionState.value?.totalCreditsLeft)
        assertEquals(false, checker.isSubscribed())

        // Changing the token on the same interceptor affects the next request, so the refusal
        // reaches the same checker, which returns false and resets its state to null.
        auth.setJwtAuthToken("expired")
        assertEquals(false, checker.fetchSubscriptionStatus())
        assertEquals(null, checker.subscriptionState.value)
    }
}
