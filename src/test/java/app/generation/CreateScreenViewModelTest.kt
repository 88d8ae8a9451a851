/*
 * Exercises CreateScreenViewModel against CreateTestKit's stub backend with real collaborators.
 * These are a DataStore-backed PrefsRepository in a temporary folder, a usage gate, session and
 * billing repositories fetched before construction, and a generation store the test reads back.
 * Tests drive the form either through handler objects built from the view model and an index, or
 * by calling view model methods directly. They then check what the stub recorded with
 * kit.clips("gen"). The last test renders form sections in a Robolectric activity and clicks
 * Compose semantics nodes found by their text.
 */
package app.generation

import analytics.AnalyticsManager2
import app.prefs.ThemeMode
import app.theme2.ThemeDefaults
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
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
    /**
     * A fresh folder for each test, so every view model starts with empty preferences.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val kit = CreateTestKit()
    /**
     * Owns the DataStore's work; the Job lets stop() cancel it before the server goes down.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val store = SongGenerationStore()
    /**
     * Kept as a field so that tests can refetch the subscription after changing credits in the
     * stub.
     */
    private val billing = BillingSubscriptionChecker(kit.service())
    private val session = SessionConfigRepository(kit.service())

    private fun viewModel(): CreateScreenViewModel {
        // The DataStore file lives in the rule's temporary folder and is created on first write.
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = scope) { File(tmp.root, "p.preferences_pb") })
        val segment = com.segment.analytics.kotlin.android.Analytics("key", ApplicationProvider.getApplicationContext(), AnalyticsConfigurator(1))
        // Both repositories are fetched before the view model is constructed, so they already hold
        // server data when it is built.
        runBlocking { session.fetchSessionConfiguration(); billing.fetchSubscriptionStatus() }
        return CreateScreenViewModel(SavedStateHandle(), kit.service(), kit.service(), kit.service(), UsageGate(prefs), session,
            store, billing, prefs, TokenFetcher(), AnalyticsManager2(segment, session, AnalyticsIdManagerImpl()))
    }

    /**
     * Unlike BrowseKit.idle, idle() runs only tasks that are already due, without advancing the
     * clock, and sleeps 20 ms a round for up to 500 rounds.
     */
    private fun idle(until: () -> Boolean) {
        repeat(500) { if (!until()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } else return }
    }

    @After
    fun stop() {
        // The DataStore scope is cancelled before the stub server stops.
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
        // Waits until the styles differ from that two-element list, then checks that they are not
        // empty.
        idle { vm.uiState.value.recommendStyles != listOf("male vocals", "female vocals") }
        assertEquals(false, vm.uiState.value.recommendStyles.isEmpty())
        val events = mutableListOf<BooleanEvent>()
        // With Unconfined, the collector subscribes at once, before any handler below can emit.
        val job = launch(Dispatchers.Unconfined) { vm.events.collect { events += it } }

        // Index 6 feeds the description, as the desc assertion below confirms.
        ValueChangeHandler(vm, 6)("a calm song about rain")
        // A fixed 25 rounds let the description reach the state before the submit taps.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        VoidActionHandler(vm, 0)()
        VoidActionHandler(vm, 0)()
        // Waits both for submitting to end and for the event, because the clips are read only
        // after that.
        idle { !vm.isSubmitting.value && events.isNotEmpty() }
        val simple = kit.clips("gen")
        assertEquals(listOf("a calm song about rain", "a calm song about rain"), simple.map { it.desc })
        assertEquals(listOf("chirp-v3-5", "chirp-v3-5"), simple.map { it.model })
        // The store holds the new ids in the same order as the stub's clips.
        assertEquals(simple.map { it.id }, store.state.value.generatingClipIds)
        assertEquals(listOf<BooleanEvent>(BooleanEventValue(true)), events)

        // Indices 0 and 7 turn on custom mode and the instrumental flag, and the idle below waits
        // for both. Indices 2, 5 and 4 set the lyrics, title and style, which the assertion reads
        // back as prompt, title and tags.
        ValueChangeHandler(vm, 0)(true)
        ValueChangeHandler(vm, 7)(true)
        ValueChangeHandler(vm, 2)("la la la")
        ValueChangeHandler(vm, 5)("Night")
        ValueChangeHandler(vm, 4)("jazz")
        idle { vm.uiState.value.isCustom && vm.uiState.value.isInstrumental }
        VoidActionHandler(vm, 0)()
        idle { events.size == 2 }
        // Subtracting the simple-mode clips leaves only those from this request.
        val custom = kit.clips("gen") - simple.toSet()
        // "null" is how the template prints a missing description.
        assertEquals(listOf("la la la", "jazz", "Night", "true", "null"),
            custom[0].let { listOf(it.prompt, it.tags, it.title, "${it.instrumental}", "${it.desc}") })
        assertEquals(false, vm.isSubmitting.value)
        job.cancel()
    }

    /** Out of free v4 songs asks to upgrade, out of credits shows the no-credits dialog, and the server's refusal does too; none starts a song. */
    @Test
    fun creditAndUpsellGates() = runBlocking {
        // The free v4 count is set to zero before the view model fetches anything.
        synchronized(kit.stub.store) { kit.user.v4GensLeft = 0 }
        val vm = viewModel()
        vm.setDescription("song")
        // The model is set straight into uiState, bypassing the model switch.
        vm.uiState.update { it.copy(activeModel = "v4") }
        // generateSongCoroutine suspends until it finishes, so these checks need no polling.
        vm.generateSongCoroutine()
        assertEquals(true, vm.uiState.value.showUpsellDialog)

        vm.uiState.update { it.copy(activeModel = "v3.5") }
        kit.setCredits(0)
        // The stub's credits change only reaches the checker after this refetch.
        billing.fetchSubscriptionStatus()
        vm.generateSongCoroutine()
        assertEquals(true, vm.uiState.value.showingNoCreditsRemainingDialog)
        // Clears the dialog flag, so the third check can't pass on the old value.
        vm.resetState()

        kit.setCredits(5)
        billing.fetchSubscriptionStatus()
        vm.generateSongCoroutine()
        assertEquals(true, vm.uiState.value.showingNoCreditsRemainingDialog)
        // None of the three attempts left a clip behind.
        assertEquals(0, kit.clips("gen").size)
    }

    /** Lyrics are requested, then polled until the server has written them into the form; the model switch saves v4 and back. */
    @Test
    fun lyricsAndModel() = runBlocking {
        val vm = viewModel()
        vm.uiState.update { it.copy(lyricsInput = "rain on the roof") }
        vm.setStyle("folk")
        // Suspends through request and polling, so loading is already false on return.
        vm.lyricsFetchCoroutine(Ref.ObjectRef())
        assertEquals(false, vm.uiState.value.lyricGenerationLoading)
        // Only lengths are checked, since the stub writes the text.
        assertEquals(true, vm.uiState.value.lyricsInput.length > 20 && vm.uiState.value.titleInput.isNotEmpty())

        // The model switch toggles, and its result lands asynchronously.
        vm.selectModelCoroutine()
        idle { vm.uiState.value.activeModel == "v4" }
        assertEquals("v4", vm.uiState.value.activeModel)
        vm.selectModelCoroutine()
        idle { vm.uiState.value.activeModel == "v3.5" }
        assertEquals("v3.5", vm.uiState.value.activeModel)
    }

    /**
     * The form's sections (compiled form) show the lyrics and style fields with their counters; a style chip adds
     * its style, the instrumental switch hides the lyrics, and the model chip opens the model choice.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun formSections() = runBlocking {
        val vm = viewModel()
        // setup() takes the activity through to resumed before the content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val state = vm.uiState.collectAsState().value
            ThemeDefaults.SunoTheme(ThemeMode.LIGHT) { LazyColumn {
                // The content objects are cast to the lambda types that items and item expect; the
                // index arguments pick which sections render.
                items(1, itemContent = ItemListContent(arrayListOf("jazz"), state, vm, 0) as @Composable LazyItemScope.(Int) -> Unit)
                item(content = SettingsItemContent(state, vm, false, 0) as @Composable LazyItemScope.() -> Unit)
                item(content = SettingsItemContent(state, vm, false, 1) as @Composable LazyItemScope.() -> Unit)
            } }
        }
        idle { texts(activity).contains("Style of music") }
        // Both counters start at zero for empty fields.
        assertEquals(true, texts(activity).containsAll(listOf("Lyrics", "Instrumental", "0 / 3000", "Model", "0 / 200", "jazz")))

        click(activity, "jazz")
        idle { vm.uiState.value.styleInput == "jazz" }
        assertEquals("jazz", vm.uiState.value.styleInput)
        // "jazz" is 4 characters, so the style counter reads 4 / 200.
        idle { texts(activity).contains("4 / 200") }
        assertEquals(true, texts(activity).contains("4 / 200"))

        click(activity, "Model")
        idle { texts(activity).contains("v4") }
        assertEquals(true, texts(activity).contains("v4"))

        // Clicks the first toggleable node, which the isInstrumental assertion confirms is the
        // instrumental switch.
        node(activity) { it.config.contains(SemanticsProperties.ToggleableState) }.config[SemanticsActions.OnClick].action!!()
        idle { !texts(activity).contains("0 / 3000") }
        assertEquals(true, vm.uiState.value.isInstrumental)
        assertEquals(false, texts(activity).contains("0 / 3000"))
    }

    /**
     * Searches the decor view's tree depth-first for the Compose root; !! fails if setContent
     * produced none.
     */
    private fun root(activity: ComponentActivity): ViewRootForTest {
        fun find(v: View): ViewRootForTest? {
            if (v is ViewRootForTest) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)!!
    }

    private fun node(activity: ComponentActivity, match: (SemanticsNode) -> Boolean) =
        root(activity).semanticsOwner.getAllSemanticsNodes(true).first(match)

    private fun texts(activity: ComponentActivity) = root(activity).semanticsOwner.getAllSemanticsNodes(true)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(activity: ComponentActivity, text: String) {
        var n: SemanticsNode? = node(activity) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        // A text node is often not clickable itself, so this climbs parents until one has OnClick;
        // n!! fails if none has.
        while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!()
    }
}
