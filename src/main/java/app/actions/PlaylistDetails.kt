/*
 * Renders one of eleven composable blocks, picked by the integer kind given at construction, using
 * two untyped captured values and an optional receiver that each branch casts to the types it
 * expects. The caller builds an instance with a kind and its values, then calls invoke from a
 * composable context to emit the matching UI. Kinds 0 to 10 each have their own branch, and any
 * other kind falls through to the toolbar action branch. Click handlers are action objects built
 * inside remember and keyed on the values they capture, so recomposition reuses them until those
 * inputs change. If the values do not match the kind, the casts throw at runtime.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.AppIconButton
import app.cards.ActionCard
import app.collections.CollectionViewModel
import app.detail.DetailActions
import app.detail.DetailState
import app.detail.DetailViewModel
import app.detailitems.DetailItemTrailing
import app.events.EventActions
import app.library.LibraryActions
import app.library.LibraryViewModel
import app.lists.HorizontalList
import app.lists.VerticalList
import app.menu.MenuItem
import app.model.MediaCollection
import app.model.MediaItem
import app.navigation.NavigationActions
import app.progress.LoadingIndicator
import app.rows.ListRow
import app.screen.ScreenState
import app.search.SearchState
import app.theme.AppTheme
import app.toolbar.ToolbarState
import app.viewer.ViewerState
import app.viewer.ViewerViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content blocks selected by [kind]; [first] and [second] carry the captured values.
 */
class PlaylistDetails(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) {
    /**
     * Dispatches on kind. Only kind 6 reads receiver, which must then be the inner text field
     * composable, and every other branch ignores it. The Material3 opt-in covers the SheetState
     * used by kind 1.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            // Horizontal row of items inside a lazy list item
            0 -> {
                // first must be the row state and second the click callback. Casting to
                // Function1<*, *> checks only that it is a one-argument function, not its
                // parameter or return types.
                val state = first as ItemRowState
                val onItemClick = second as Function1<*, *>
                // The row content object is remembered on both state and callback, so it is
                // rebuilt only when either changes. The list fills the width at a fixed 300 dp
                // height.
                HorizontalList(
                    modifier = Modifier.fillMaxWidth().height(300.dp),
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    content = remember(state, onItemClick) { RowContents(0, state, onItemClick) },
                )
            }

            // Bottom sheet body, capped below the status bar
            1 -> {
                val scope = first as CoroutineScope
                val sheetState = second as SheetState
                // The status bar top inset is read in pixels and converted to dp, so 72 px at
                // density 3 becomes 24 dp.
                val statusBarHeight = with(LocalDensity.current) {
                    WindowInsets.statusBars.getTop(LocalDensity.current).toDp()
                }
                // The sheet is at least 128 dp tall and at most the screen height minus the status
                // bar. For example, an 800 dp screen with a 24 dp bar caps it at 776 dp, which
                // keeps the sheet from extending under the status bar.
                Column(
                    modifier = Modifier
                        .background(AppTheme.colors.background, RectangleShape)
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 128.dp)
                        .heightIn(max = LocalConfiguration.current.screenHeightDp.dp - statusBarHeight),
                ) {
                    // In the 64 dp header, the title is centred and the close button is aligned to
                    // the end. Both sit in the same Box, so they are layered over each other
                    // rather than laid out in a Row.
                    Box(modifier = Modifier.fillMaxWidth().height(64.dp)) {
                        Text(
                            text = stringResource(2131886221),
                            modifier = Modifier.align(Alignment.Center),
                            style = AppTheme.typography.title,
                        )
                        // The close action is remembered on the coroutine scope and sheet state it
                        // is built from, so it is replaced only if either of them changes.
                        AppIconButton(
                            Modifier.align(Alignment.CenterEnd).padding(16.dp),
                            2131230941,
                            "Close",
                            remember(scope, sheetState) { SheetActions(scope, sheetState, 2) },
                        )
                    }
                    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                        // The list content is remembered with no keys, so one instance lasts as
                        // long as this branch stays in composition.
                        VerticalList(
                            modifier = Modifier.fillMaxWidth(),
                            content = remember { ListContents(4) },
                        )
                    }
                }
            }

            // This shows a row with an icon and a title whose trailing slot is driven by the
            // detail state. The click wrapper is keyed only on onClick, so changes to state do not
            // rebuild it.
            2 -> {
                val onClick = first as () -> Unit
                val state = second as DetailState
                ListRow(
                    iconRes = 2131230991,
                    title = stringResource(2131886753),
                    onClick = remember(onClick) { ClickActions(onClick, 12) },
                    trailing = { DetailTrailing(state) },
                )
                // Each of the two detail rows ends with its own 1 dp divider, so stacked rows stay
                // visually separated.
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
            }

            3 -> {
                val viewModel = first as DetailViewModel
                val state = second as DetailState
                // Unlike kind 2, both the click handler and the trailing content receive the view
                // model. The handler is rebuilt only when the view model changes, not when state
                // does.
                ListRow(
                    iconRes = 2131231519,
                    title = stringResource(2131886751),
                    onClick = remember(viewModel) { DetailActions(viewModel, 2) },
                    trailing = { DetailItemTrailing(state, viewModel) },
                )
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.divider)
            }

            // Toggle entry whose icon and label follow the item's state
            4 -> {
                val item = first as MediaItem
                val viewModel = second as LibraryViewModel
                // isActive is read on every composition, so the icon and label switch between the
                // two resource pairs as the item changes. The handler is keyed on the item as
                // well, so it always acts on the current one.
                val active = item.isActive
                MenuItem(
                    iconRes = if (active) 2131231342 else 2131231106,
                    text = stringResource(if (active) 2131886611 else 2131886612),
                    onClick = remember(viewModel, item) { LibraryActions(viewModel, item, 2) },
                )
            }

            5 -> {
                val state = first as ViewerState?
                val viewModel = second as ViewerViewModel
                // The viewer state may be null, and null counts as inactive, producing the same
                // icon and label as an inactive state.
                val active = state?.isActive == true
                val iconRes = if (!active) 2131231106 else 2131231342
                val text = if (!active) stringResource(2131886612) else stringResource(2131886611)
                // The handler is keyed only on the view model, because the action object here
                // captures no state.
                MenuItem(
                    iconRes = iconRes,
                    text = text,
                    onClick = remember(viewModel) { EventActions(viewModel, 6) },
                )
            }

            // Search field decoration with a placeholder while the query is empty
            6 -> {
                // The receiver is the text field slot handed to a decoration box. It is drawn
                // first, so the placeholder Text added after it in the Box is drawn on top.
                val innerTextField = receiver as @Composable () -> Unit
                val searchState = first as SearchState
                val query = second as State<String>
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 8.dp)
                        .background(AppTheme.colors.surface, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    innerTextField()
                    // The placeholder shows only while the query is empty. Its wording depends on
                    // whether the search state has a filter set.
                    if (query.value.length == 0) {
                        Text(
                            text = stringResource(if (searchState.filter == null) 2131886118 else 2131886872),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body,
                        )
                    }
                }
            }

            7 -> {
                val collection = first as MediaCollection
                val viewModel = second as CollectionViewModel
                val active = collection.isActive
                // This is the same active toggle as kind 4, but for a collection. The handler is
                // keyed on both the view model and the collection.
                MenuItem(
                    iconRes = if (active) 2131231342 else 2131231106,
                    text = stringResource(if (active) 2131886611 else 2131886612),
                    onClick = remember(viewModel, collection) { ToggleActions(28, viewModel, collection) },
                )
            }

            // Top bar actions: progress indicator while loading, then the action button
            8 -> {
                val onClick = first as () -> Unit
                val screenState = second as State<ScreenState>
                // The indicator appears beside the button only while the screen state reports
                // loading. The button itself is always shown.
                if (screenState.value.isLoading) {
                    LoadingIndicator(Modifier.size(24.dp))
                }
                AppIconButton(
                    Modifier.padding(end = 8.dp),
                    2131231358,
                    stringResource(2131886896),
                    remember(onClick) { NavigationActions(onClick, 8) },
                )
            }

            9 -> {
                val onFirstClick = first as () -> Unit
                val onSecondClick = second as () -> Unit
                // Two cards with equal weight split the row width, and the 8 dp end and start
                // paddings leave a 16 dp gap between them.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth()
                        .height(164.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ActionCard(
                        stringResource(2131886517),
                        Modifier.weight(1f).padding(end = 8.dp),
                        remember(onFirstClick) { NavigationActions(onFirstClick, 11) },
                        2131231104,
                    )
                    ActionCard(
                        stringResource(2131886818),
                        Modifier.weight(1f).padding(start = 8.dp),
                        remember(onSecondClick) { NavigationActions(onSecondClick, 12) },
                        2131231548,
                    )
                }
            }

            // Filter button label: the default value shows the generic label
            10 -> {
                val defaultValue = first as String?
                val selected = second as State<String>
                // When the selection equals the default value, the generic label is shown instead.
                // A null default never matches, because selected always holds a non-null String.
                val text = if (selected.value == defaultValue) stringResource(2131886440) else selected.value
                Text(
                    text = text,
                    color = AppTheme.colors.onSurface,
                    fontSize = 15.sp,
                )
                // The icon follows the label and uses the same onSurface tint.
                Icon(
                    painter = painterResource(2131231100),
                    contentDescription = "Filter",
                    tint = AppTheme.colors.onSurface,
                )
            }

            else -> {
                // Any kind outside 0 to 10 lands here. A null toolbar state shows no indicator,
                // and the button is still drawn.
                val toolbarState = first as ToolbarState?
                val onClick = second as () -> Unit
                if (toolbarState != null && toolbarState.isLoading) {
                    LoadingIndicator(Modifier.size(24.dp))
                }
                // This matches the kind 8 button, except that the loading flag comes from
                // ToolbarState and NavigationActions receives 13 instead of 8.
                AppIconButton(
                    Modifier.padding(end = 8.dp),
                    2131231358,
                    stringResource(2131886896),
                    remember(onClick) { NavigationActions(onClick, 13) },
                )
            }
        }
    }
}
