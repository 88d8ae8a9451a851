package app.prefs

import kotlinx.coroutines.flow.Flow

/** The app's stored preferences, kept in DataStore by [PrefsRepository]. */
interface PrefsDataStoreManager {
    /** The sign-in service's long-lived client token; empty when signed out. */
    val longLivedAuthToken: Flow<String>

    /** The selected model's name. */
    val preferencesFlow: Flow<String>

    /**
     * This is read by enum name, so renaming a ThemeMode constant changes what stored values map
     * to.
     */
    val themeMode: Flow<ThemeMode>

    /**
     * Storing an empty token is what reads as signed out.
     */
    suspend fun setLongLivedAuthToken(token: String)

    /** Stores the selected model's name. */
    suspend fun saveString(value: String)

    suspend fun setThemeMode(themeMode: ThemeMode)

    suspend fun markV4DialogDismissed()

    /** Each count goes up by one per call and is returned. */
    suspend fun getCreateCount(): Int

    /**
     * Like getCreateCount, each call adds one and returns the new count.
     */
    suspend fun getLikeCount(): Int

    suspend fun getShareCount(): Int
}
