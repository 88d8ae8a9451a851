package app.playlist.ui

import app.feed.BrowseKit
import app.playback.SongGenerationStore
import com.calvazo.android.common_networking.remote.entities.SearchTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val kit = BrowseKit()

    @After
    fun stop() = kit.stop()

    /**
     * Before typing, the popular songs show; a typed term searches after a pause; users are a
     * category of their own; once every hit is held, asking for more asks nothing.
     */
    @Test
    fun searchesByTermAndCategory() {
        // Each kit.service() takes its type from the constructor parameter it fills.
        val vm = SearchViewModel(kit.service(), kit.service(), kit.service(), kit.Queue(), SongGenerationStore())
        // Before any term the popular songs load: 8 from the stub.
        kit.idle { vm.uiState.value.songResults.isNotEmpty() }
        assertEquals(true to 8, vm.uiState.value.displayingPopular to vm.uiState.value.songResults.size)

        vm.termFlow.value = "glass"
        // Two songs have "glass" in their titles.
        kit.idle { vm.uiState.value.songResults.size == 2 }
        assertEquals(setOf("Rain on Glass", "Glass Garden") to false,
            vm.uiState.value.songResults.map { it.title }.toSet() to vm.uiState.value.displayingPopular)

        vm.selectCategory(SearchTypeEnum.User)
        vm.search("ivy")
        kit.idle { vm.uiState.value.userResults.isNotEmpty() }
        assertEquals(listOf("ivylane"), vm.uiState.value.userResults.map { it.handle })
        // Song results from the earlier search stay as they were.
        assertEquals(2, vm.uiState.value.songResults.size)

        vm.search("ivy", append = true)
        // Checked at once, with no wait: nothing was requested because every hit is already held.
        assertEquals(false, vm.uiState.value.loadingMore)
    }
}
