package app.generation

import calladapter.FlowCallAdapterFactory
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import stub.Client
import stub.StubServer

/** The stub backend with one signed-in user, and Retrofit services built as the app builds them. */
class CreateTestKit {
    val stub = StubServer()
    private val port = stub.start()
    /**
     * Created under the store lock, which the server thread also takes.
     */
    internal val user = synchronized(stub.store) { stub.store.newUser("maker") }
    private val auth = SunoAuthHeaderInterceptor().apply {
        setJwtAuthToken(synchronized(stub.store) {
            // The client is registered by its token before a session is made for it.
            val client = Client("c", "t").also { stub.signIn.clients[it.token] = it }
            stub.signIn.jwt(stub.signIn.newSession(client, user))
        })
    }
    val retrofit: Retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:$port/api/")
        .client(OkHttpClient.Builder().addInterceptor(auth).build())
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .addConverterFactory(Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }
            .asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * Reified, so the service type is taken from the expected type at the call site.
     */
    inline fun <reified T> service(): T = retrofit.create(T::class.java)

    /** Sets the signed-in user's credits (the stub charges 5 a clip). */
    fun setCredits(n: Int) = synchronized(stub.store) { user.credits = n }

    /** Clips of the signed-in user of the given generation type. */
    internal fun clips(type: String) = synchronized(stub.store) { stub.store.clips.values.filter { it.userId == user.id && it.type == type } }

    fun stop() = stub.stop()
}
