package app.prefs

import kotlinx.coroutines.flow.MutableStateFlow

/** The ids that analytics and the API headers carry: the install's anonymous id and the server's session id. */
interface AnalyticsIdManager {
    val anonymousId: MutableStateFlow<String?>
    /**
     * Both ids are nullable, so readers must allow for no id yet. Being state flows, they always
     * hold the latest value.
     */
    val appSessionId: MutableStateFlow<String?>

    suspend fun setSessionId(sessionId: String)
}
