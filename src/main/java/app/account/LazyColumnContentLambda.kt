/*
 * Builds the contents of a lazy column for one of two screens, chosen by selector: 0 for the
 * account screen, 1 for a song list. Each public constructor fixes the selector and packs its
 * arguments into shared loosely typed fields, which invoke casts back, so a field's meaning
 * depends on the selector. The private primary constructor allows only these two shapes. The
 * account branch always emits six items in a fixed order. The song-list branch emits two headers,
 * then optional placeholder rows, song rows and a trailing slot.
 */
package app.account

import shims.cast
import app.songs.type
import app.songs.placeholderCount
import app.songs.songs

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.library.SongListHeaderLambda
import app.feed.ComposableSlots
import app.songs.SongListPage
import app.songs.SongListType
import app.songs.SongListViewModel
import app.actions.BranchComposableLambda
import app.ui.SongRow

class LazyColumnContentLambda private constructor(
    val selector: Int,
    val headerAction: () -> Unit,
    val bottomAction: () -> Unit,
    val secondaryState: MutableState<*>,
    // A click action for selector 0, the song list page for selector 1.
    val primaryActionOrPage: Any?,
    // A click action for selector 0, the variant label for selector 1.
    val secondaryActionOrVariant: Any?,
    // The account UI state for selector 0, a state holder for selector 1.
    val uiStateOrTabState: Any?,
    val viewModel: ViewModel,
    val listState: MutableState<*>,
) : Function1<LazyListScope, Unit> {

    /**
     * Selector 0: selectionState is stored in listState, uiState in uiStateOrTabState, and the two
     * click actions in the Any? fields.
     */
    constructor(
        headerAction: () -> Unit,
        uiState: UiState,
        viewModel: AccountViewModel,
        bottomAction: () -> Unit,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        selectionState: MutableIntState,
        secondaryState: MutableState<*>,
    ) : this(0, headerAction, bottomAction, secondaryState, primaryAction, secondaryAction, uiState, viewModel, selectionState)

    /**
     * Selector 1: page may be null, in which case only the two header items are emitted.
     */
    constructor(
        page: SongListPage?,
        headerAction: () -> Unit,
        bottomAction: () -> Unit,
        secondaryState: MutableState<*>,
        variant: String,
        tabState: MutableState<*>,
        songListViewModel: SongListViewModel,
        listState: MutableState<*>,
    ) : this(1, headerAction, bottomAction, secondaryState, page, variant, tabState, songListViewModel, listState)

    override fun invoke(lazyListScope: LazyListScope) {
        // Any selector other than 0 takes the song-list branch.
        when (selector) {
            0 -> {
                val uiState = uiStateOrTabState as UiState
                // The items have no keys, so the list identifies them by position, and reordering
                // these calls changes which slot keeps which remembered state.
                lazyListScope.item { BranchComposableLambda(2, headerAction, uiState) }
                val accountViewModel = viewModel as AccountViewModel
                lazyListScope.item { BranchComposableLambda(3, accountViewModel, uiState) }
                lazyListScope.item { ItemContentLambda(bottomAction, 0) }
                val primaryAction = primaryActionOrPage as () -> Unit
                lazyListScope.item { ItemContentLambda(primaryAction, 1) }
                lazyListScope.item { LazyListContentFactory(accountViewModel, 0) }
                val selectionState = listState as MutableIntState
                val secondaryAction = secondaryActionOrVariant as () -> Unit
                // Generic types are erased at runtime, so this cast is unchecked, and a state
                // holding a non-Boolean fails only when its value is read.
                @Suppress("UNCHECKED_CAST") lazyListScope.item { AccountSettingsItem(secondaryAction, selectionState, secondaryState as MutableState<Boolean>) }
            }
            else -> {
                lazyListScope.item { BranchComposableLambda(9, headerAction, bottomAction) }
                val variant = secondaryActionOrVariant as String
                val tabState = uiStateOrTabState as MutableState<*>
                val page = primaryActionOrPage as SongListPage?
                lazyListScope.item { SongListHeaderLambda(page, secondaryState, variant, tabState) }
                // Placeholder rows are added only for MySongs pages, placeholderCount of them,
                // each drawn by iconSlot and placed before the songs; a count of zero adds none.
                if (page != null && page.type == SongListType.MySongs) {
                    lazyListScope.items(
                        count = page.placeholderCount,
                        itemContent = ComposableSlots.iconSlot.cast(),
                    )
                }
                if (page != null) {
                    val items = page.songs
                    // A null or empty song list adds neither rows nor the trailing slot; for
                    // example, a MySongs page with 3 placeholders and no songs yields two headers
                    // and 3 placeholder rows.
                    if (items != null && items.isNotEmpty()) {
                        val songListViewModel = viewModel as SongListViewModel
                        // Every row receives the same listState instance.
                        lazyListScope.items(items) { song ->
                            SongRow(song, songListViewModel, listState)
                        }

                        // actionSlot is added once, after the last song row.
                        lazyListScope.item(content = ComposableSlots.actionSlot.cast())
                    }
                }
            }
        }
    }
}
