package app.prefs

/** The app's stored preferences, kept in DataStore by [PrefsRepository]. */
interface PrefsDataStoreManager {
    suspend fun setLongLivedAuthToken(token: String)
}
