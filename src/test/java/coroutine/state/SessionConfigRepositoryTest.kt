/*
 * Checks how the session repository handles two kinds of failed fetch against a stub server, with
 * no session token set. A refused request and an unreachable server both make
 * fetchSessionConfiguration return null. Only the refusal clears the user and models state; the
 * unreachable case keeps what was there.
 */
package coroutine.state

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import calladapter.FlowCallAdapterFactory
import com.calvazo.android.common_networking.remote.interceptors.ApiMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.session.User
import com.google.firebase.FirebaseApp
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AnalyticsIdManagerImpl
import retrofit2.Retrofit
import retrofit2.create
import stub.StubServer

@RunWith(RobolectricTestRunner::class)
class SessionConfigRepositoryTest {
    @Test
    fun failedFetchesYieldNoUser() = runBlocking {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        val stub = StubServer()
        val port = stub.start()
        // Built like the kit's api client: the metadata header first, then the JWT header.
        val client = OkHttpClient.Builder().addInterceptor(ApiMetadataHeaderInterceptor(AnalyticsIdManagerImpl()))
            .addInterceptor(SunoAuthHeaderInterceptor()).build()
        val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
        // The base URL ends in /api/ so the service's relative paths resolve under it.
        val repository = SessionConfigRepository(Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/").client(client)
            .addCallAdapterFactory(FlowCallAdapterFactory()).addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build().create<SessionConfigService>())
        // A non-null user is put in place before each fetch, so the test can tell whether the
        // fetch replaced it.
        val someone = User(null, "Ann", null, "ann", "user-1", true, null, "ann")

        // refused (no session token): the states follow the empty answer
        repository.userState.value = someone
        assertNull(repository.fetchSessionConfiguration())
        // The states are compared as one pair, so a single assertion covers both the null user and
        // the empty model list.
        assertEquals(null to emptyList<Any>(), repository.userState.value to repository.modelsState.value)

        // unreachable: the error is reported and the states stay as they were
        repository.userState.value = someone
        // Stopping the stub makes the next request fail to connect instead of getting an answer.
        stub.stop()
        assertNull(repository.fetchSessionConfiguration())
        assertEquals(someone, repository.userState.value)
    }
}
