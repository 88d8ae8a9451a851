/*
 * Keeps app preferences in a DataStore, all as string values, and exposes them through setters,
 * counters and flows. Each counter reads, increments and writes back in one edit, so every call
 * both bumps and returns the count. Reads are built from PrefsReadAction over the DataStore's data
 * flow with a numeric kind, and PrefsFlowMapper reads the public key fields to decode them.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

class PrefsRepository(
    val prefsDataStore: DataStore<Preferences>
) : PrefsDataStoreManager {

    /**
     * Every key is a string key, including flags and numbers, so values are converted with
     * toString on write and parsed when read.
     */
    val authTokenKey = stringPreferencesKey("CLERK_AUTH_TOKEN_KEY")

    val likeCountKey = stringPreferencesKey("LIKE_COUNT_KEY")

    val createCountKey = stringPreferencesKey("CREATE_COUNT_KEY")

    val shareCountKey = stringPreferencesKey("SHARE_COUNT_KEY")

    val lastAppReviewPromptKey = stringPreferencesKey("LAST_APP_REVIEW_PROMPT_KEY")

    val hasSeenV4DialogKey = stringPreferencesKey("HAS_SEEN_V4_DIALOG_KEY")

    val selectedModelKey = stringPreferencesKey("SELECTED_MODEL_KEY")

    /**
     * Builds the edit lambda for saveString, which always writes selectedModelKey whatever the
     * value is.
     */
    private fun saveStringEdit(value: String): suspend (MutablePreferences) -> Unit {
        return { prefs ->
            prefs[selectedModelKey] = value
        }
    }

    /**
     * Increments the stored create count and returns the new value. A missing or non-numeric entry
     * counts as 0, so the first call returns 1. For example, a stored "4" becomes "5" and 5 is
     * returned.
     */
    override suspend fun getCreateCount(): Int {
        // edit returns the preferences, not the lambda's result, so the new count is carried out
        // through this local.
        var result = 0
        prefsDataStore.edit {
            val count = (it[createCountKey]?.toIntOrNull() ?: 0) + 1
            result = count
            it[createCountKey] = count.toString()
        }
        return result
    }

    /**
     * Uses the same read, increment and write as getCreateCount, applied to the like count.
     */
    override suspend fun getLikeCount(): Int {
        var result = 0
        prefsDataStore.edit {
            val count = (it[likeCountKey]?.toIntOrNull() ?: 0) + 1
            result = count
            it[likeCountKey] = count.toString()
        }
        return result
    }

    /**
     * Uses the same read, increment and write pattern, applied to the share count.
     */
    override suspend fun getShareCount(): Int {
        var result = 0
        prefsDataStore.edit {
            val count = (it[shareCountKey]?.toIntOrNull() ?: 0) + 1
            result = count
            it[shareCountKey] = count.toString()
        }
        return result
    }

    val themeModeKey = stringPreferencesKey("THEME_MODE")

    // Function to save a string value
    override suspend fun saveString(value: String) {
        // Writes under selectedModelKey, the key PrefsFlowMapper decodes for kind 3, which is the
        // kind preferencesFlow is built with.
        prefsDataStore.edit(saveStringEdit(value))
    }

    /**
     * The third argument follows PrefsFlowMapper's kind numbering: 2 decodes authTokenKey and
     * defaults to an empty string.
     */
    override val longLivedAuthToken: Flow<String> = PrefsReadAction(prefsDataStore.data, this, 2)

    override val preferencesFlow: Flow<String> = PrefsReadAction(prefsDataStore.data, this, 3)

    /**
     * Kind 4 falls into the mapper's ThemeMode branch, which defaults to SYSTEM when nothing is
     * stored.
     */
    override val themeMode: Flow<ThemeMode> = PrefsReadAction(prefsDataStore.data, this, 4)

    /** When the app last asked for a review, in epoch milliseconds; 0 before the first time. */
    val displayNameEpochFlow: Flow<Long> = PrefsReadAction(prefsDataStore.data, this, 1)

    override suspend fun setLongLivedAuthToken(token: String) {
        prefsDataStore.edit { it[authTokenKey] = token }
    }

    override suspend fun setThemeMode(themeMode: ThemeMode) {
        prefsDataStore.edit { it[themeModeKey] = themeMode.name }
    }

    override suspend fun markV4DialogDismissed() {
        // Stored as the string "true", which PrefsFlowMapper's kind 0 parses back as true.
        prefsDataStore.edit { it[hasSeenV4DialogKey] = true.toString() }
    }

    /**
     * The millis are written as a decimal string, which the mapper's kind 1 parses with
     * toLongOrNull for displayNameEpochFlow.
     */
    suspend fun setLastPromptTime(epochMillis: Long) {
        prefsDataStore.edit { it[lastAppReviewPromptKey] = epochMillis.toString() }
    }
}
