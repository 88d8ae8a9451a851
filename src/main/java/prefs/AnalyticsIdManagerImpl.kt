/*
 * Keeps analytics ids in memory: both start null, and setSessionId fills the session id; this
 * class never writes anonymousId.
 */
package prefs

import app.prefs.AnalyticsIdManager
import kotlinx.coroutines.flow.MutableStateFlow

class AnalyticsIdManagerImpl : AnalyticsIdManager {
    override val anonymousId = MutableStateFlow<String?>(null)
    override val appSessionId = MutableStateFlow<String?>(null)

    override suspend fun setSessionId(sessionId: String) {
        appSessionId.value = sessionId
    }
}
