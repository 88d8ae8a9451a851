/*
 * Loads the session configuration from the service and keeps its user and model list in state
 * flows. observeSessionConfiguration wraps one fetch in a cold flow, so each collection sends a
 * new request.
 */
package coroutine.state

import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.session.User
import app.onboarding.screens.getCrashlytics
import com.calvazo.android.common_networking.remote.session.Model
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SessionConfigRepository(
    private val sessionConfigService: SessionConfigService
) {
    val userState = MutableStateFlow<User?>(null)
    val modelsState = MutableStateFlow<List<Model>>(emptyList())

    // Returns the user only when the request succeeded; failures are reported and yield null.
    suspend fun fetchSessionConfiguration(): User? {
        return try {
            val response = sessionConfigService.getSessionConfiguration()
            val data = response.body()
            val user = data?.user
            // Both flows take their values from the body before the success check. A null body
            // sets the user to null and the models to an empty list.
            userState.update { user }
            modelsState.update { data?.models ?: emptyList() }
            if (response.raw().isSuccessful) user else null
        } catch (e: Exception) {
            // If the service call throws, this call updates neither flow, so both keep their
            // previous values.
            getCrashlytics().recordException(e)
            null
        }
    }

    /** Fetches the session configuration once when collected, emitting the user or null. */
    fun observeSessionConfiguration(): Flow<User?> = flow { ConfigEmitContinuation(this@SessionConfigRepository)(this) }
}
