package datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/** The file of the app's preferences DataStore; the app opens one, [kind] 2. */
class PrefsFileProducer(private val context: Context, private val kind: Int) : () -> File {
    /**
     * Every instance yields the same "user_prefs" file whatever kind is, and DataStore allows only
     * one active store per file.
     */
    override fun invoke(): File = context.preferencesDataStoreFile("user_prefs")
}
