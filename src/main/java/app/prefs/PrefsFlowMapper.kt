/*
 * Turns each DataStore Preferences snapshot into one typed value and forwards it to a downstream
 * collector. The kind code picks the key and the decoding: 0 is a boolean, 1 a Long, 2 and 3
 * strings, and any other code a ThemeMode, each with its own default when the key is absent.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PrefsFlowMapper<T>(
    private val downstream: FlowCollector<T>,
    private val repository: PrefsRepository,
    private val kind: Int
) : FlowCollector<Preferences> {
    /**
     * The cast to T is unchecked, so the caller must pair each kind with a matching T or a
     * ClassCastException appears where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Preferences) {
        when (kind) {
            // Values are stored as strings: "true" in any letter case parses as true, and any
            // other text as false.
            0 -> downstream.emit((value[repository.hasSeenV4DialogKey]?.toBoolean() ?: false) as T)
            1 -> downstream.emit((value[repository.lastAppReviewPromptKey]?.toLongOrNull() ?: 0L) as T)
            2 -> downstream.emit((value[repository.authTokenKey] ?: "") as T)
            3 -> downstream.emit((value[repository.selectedModelKey] ?: "v3.5") as T)
            else -> downstream.emit(ThemeMode.valueOf(value[repository.themeModeKey] ?: "SYSTEM") as T)
        }
    }
}
