/*
 * Checks PrefsRepository against a real preferences DataStore. Defaults are read first. Then each
 * setter is called and every value is read back through its own flow. The counters and the file on
 * disk are checked last. A second test runs the anonymous-id initializer off the main thread and
 * reads the id it publishes.
 */
package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import datastore.PrefsFileProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.AnalyticsIdManagerImpl

@RunWith(RobolectricTestRunner::class)
class PrefsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun storesEachValueUnderItsOwnKeyInTheDataStoreFile() = runBlocking {
        // DataStore does its file work in this IO scope, while the test body runs in runBlocking.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(null, emptyList(), scope, PrefsFileProducer(context, 2)))
        // Five reads, one per key, in the same order as the writes below, so a setter that lands
        // on the wrong key shows up as a mismatch.
        assertEquals(listOf("", "v3.5", ThemeMode.SYSTEM, 0L, false), listOf(prefs.longLivedAuthToken.first(),
            prefs.preferencesFlow.first(), prefs.themeMode.first(), prefs.displayNameEpochFlow.first(),
            PrefsReadAction<Boolean>(prefs.prefsDataStore.data, prefs, 0).first()))

        prefs.setLongLivedAuthToken("client-token")
        // choosing a model must leave the sign-in token alone
        prefs.saveString("v4")
        prefs.setThemeMode(ThemeMode.DARK)
        // The value given here is expected back from displayNameEpochFlow.
        prefs.setLastPromptTime(1_700_000_000_000)
        prefs.markV4DialogDismissed()
        assertEquals(listOf("client-token", "v4", ThemeMode.DARK, 1_700_000_000_000, true), listOf(prefs.longLivedAuthToken.first(),
            prefs.preferencesFlow.first(), prefs.themeMode.first(), prefs.displayNameEpochFlow.first(),
            PrefsReadAction<Boolean>(prefs.prefsDataStore.data, prefs, 0).first()))
        // Each counter read increments before it returns. Two create reads give 1 then 2, while
        // the like and share counters each start at their own 1.
        assertEquals(listOf(1, 2, 1, 1), listOf(prefs.getCreateCount(), prefs.getCreateCount(), prefs.getLikeCount(), prefs.getShareCount()))
        // The file name is fixed by the producer, not by this test, and is checked under
        // filesDir/datastore.
        assertTrue(context.filesDir.resolve("datastore/user_prefs.preferences_pb").exists())
    }

    @Test
    fun anonymousIdFallsBackToZerosWithoutAFirebaseInstallation() = runBlocking {
        val ids = AnalyticsIdManagerImpl()
        // The initializer runs on Dispatchers.IO rather than on the test thread.
        withContext(Dispatchers.IO) { AnonymousIdInitializer(ids).initialize() }
        assertEquals("00000000-0000-0000-0000-000000000000", ids.anonymousId.value)
    }
}
