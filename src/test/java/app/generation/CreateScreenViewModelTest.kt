package app.generation

import analytics.AnalyticsManager2
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.coroutine.BillingSubscriptionChecker
import app.events.BooleanEvent
import app.events.BooleanEventValue
import app.hcaptcha.TokenFetcher
import app.playback.SongGenerationStore
import app.prefs.PrefsRepository
import app.usage.UsageGate
import configuration.AnalyticsConfigurator
import coroutine.state.SessionConfigRepository
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AnalyticsIdManagerImpl

@RunWith(RobolectricTestRunner::class)
class CreateScreenViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val kit = CreateTestKit()
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val store = SongGenerationStore()
    private val billing = BillingSubscriptionChecker(kit.service())
    private val session = SessionConfigRepository(kit.service())

    private fun viewModel(): CreateScreenViewModel {
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = scope) { File(tmp.root, "p.preferences_pb") })
        val segment = com.segment.analytics.kotlin.android.Analytics("key", ApplicationProvider.getApplicationContext(), AnalyticsConfigurator(1))
        runBlocking { session.fetchSessionConfiguration(); billing.fetchSubscriptionStatus() }
        return CreateScreenViewModel(SavedStateHandle(), kit.service(), kit.service(), kit.service(), UsageGate(prefs), session,
            store, billing, prefs, TokenFetcher(), AnalyticsManager2(segment, session, AnalyticsIdManagerImpl()))
    }

    private fun idle(until: () -> Boolean) {
        repeat(500) { if (!until()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } else return }
    }

    @After
    fun stop() {
        scope.cancel()
        kit.stop()
    }

    /**
     * Simple mode sends the description, custom mode the lyrics, style, title and instrumental flag, as the form's
     * handlers set them; a second tap while a request runs starts nothing; started clips count as generating.
     */
    @Test
    fun requestFollowsTheMode() = runBlocking {
        val vm = viewModel()
        idle { vm.uiState.value.recommendStyles != listOf("male vocals", "female vocals") }
        assertEquals(false, vm.uiState.value.recommendStyles.isEmpty())
        val events = mutableListOf<BooleanEvent>()
        val job = launch(Dispatchers.Unconfined) { vm.events.collect { events += it } }

        ValueChangeHandler(vm, 6)("a calm song about rain")
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        VoidActionHandler(vm, 0)()
        VoidActionHandler(vm, 0)()
        idle { !vm.isSubmitting.value && events.isNotEmpty() }
        val simple = kit.clips("gen")
        assertEquals(listOf("a calm song about rain", "a calm song about rain"), simple.map { it.desc })
        assertEquals(listOf("chirp-v3-5", "chirp-v3-5"), simple.map { it.model })
        assertEquals(simple.map { it.id }, store.state.value.generatingClipIds)
        assertEquals(listOf<BooleanEvent>(BooleanEventValue(true)), events)

        ValueChangeHandler(vm, 0)(true)
        ValueChangeHandler(vm, 7)(true)
        ValueChangeHandler(vm, 2)("la la la")
        ValueChangeHandler(vm, 5)("Night")
        ValueChangeHandler(vm, 4)("jazz")
        idle { vm.uiState.value.isCustom && vm.uiState.value.isInstrumental }
        VoidActionHandler(vm, 0)()
        idle { events.size == 2 }
        val custom = kit.clips("gen") - simple.toSet()
        assertEquals(listOf("la la la", "jazz", "Night", "true", "null"),
            custom[0].let { listOf(it.prompt, it.tags, it.title, "${it.instrumental}", "${it.desc}") })
        assertEquals(false, vm.isSubmitting.value)
        job.cancel()
    }

    /** Out of free v4 songs asks to upgrade, out of credits shows the no-credits dialog, and the server's refusal does too; none starts a song. */
    @Test
    fun creditAndUpsellGates() = runBlocking {
        synchronized(kit.stub.store) { kit.user.v4GensLeft = 0 }
        val vm = viewModel()
        vm.setDescription("song")
        vm.uiState.update { it.copy(activeModel = "v4") }
        vm.generateSongCoroutine()
        assertEquals(true, vm.uiState.value.showUpsellDialog)

        vm.uiState.update { it.copy(activeModel = "v3.5") }
        kit.setCredits(0)
        billing.fetchSubscriptionStatus()
        vm.generateSongCoroutine()
        assertEquals(true, vm.uiState.value.showingNoCreditsRemainingDialog)
        vm.resetState()

        kit.setCredits(5)
        billing.fetchSubscriptionStatus()
        vm.generateSongCoroutine()
        assertEquals(true, vm.uiState.value.showingNoCreditsRemainingDialog)
        assertEquals(0, kit.clips("gen").size)
    }

    /** Lyrics are requested, then polled until the server has written them into the form; the model switch saves v4 and back. */
    @Test
    fun lyricsAndModel() = runBlocking {
        val vm = viewModel()
        vm.uiState.update { it.copy(lyricsInput = "rain on the roof") }
        vm.setStyle("folk")
        vm.lyricsFetchCoroutine(Ref.ObjectRef())
        assertEquals(false, vm.uiState.value.lyricGenerationLoading)
        assertEquals(true, vm.uiState.value.lyricsInput.length > 20 && vm.uiState.value.titleInput.isNotEmpty())

        vm.selectModelCoroutine()
        idle { vm.uiState.value.activeModel == "v4" }
        assertEquals("v4", vm.uiState.value.activeModel)
        vm.selectModelCoroutine()
        idle { vm.uiState.value.activeModel == "v3.5" }
        assertEquals("v3.5", vm.uiState.value.activeModel)
    }
}
