/*
 * Builds a Compose prompt screen and a selectable one-line text chip. The screen holds its own
 * state with remember: the prompt text, a dark-mode flag, a shared-song flag, the list scroll
 * position, the bottom sheet and the snackbar host. It passes that state, along with the optional
 * view model and its collected state, to helper functions and to content lambdas for the top bar,
 * the snackbar host and the body. Each LaunchedEffect restarts its helper coroutine only when its
 * key changes. TextBubble stands alone and reads only theme locals.
 */
package app.ui.util

import app.songs.actionResult
import app.songs.message

import app.credits.ComposeScreenLambda
import app.songs.ClearSnackBarCoroutine
import app.songs.LogIfEnabled
import prompt.MviReducer
import prompt.MviStore
import app.songs.OfflineViewModel
import app.songs.RefreshIfEnabled
import app.songs.SyncFlag
import app.playlist.ui.ComposeContentLambda
import app.clip.SongSheetContent
import app.theme2.ThemeDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.asStateFlow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromptScreen(
    viewModel: OfflineViewModel? = hiltViewModel<OfflineViewModel>(),
    onUserClicked: (String) -> Unit,
    onReusePromptClicked: (String) -> Unit,
    onBackPressed: () -> Unit
) {

    // Every step is a safe call, so a null viewModel gives a null uiState, and the effects and the
    // body then receive null. collectAsStateWithLifecycle collects only while the lifecycle is at
    // least STARTED.
    val uiState = viewModel?.state?.asStateFlow()?.collectAsStateWithLifecycle()?.value
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val uiPromptState = remember { mutableStateOf("") }
    val isDarkMode = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Wrapping the check in derivedStateOf means readers recompose only when the boolean flips,
    // not on every scroll offset. A list shorter than the viewport already counts as reached.
    val reachedEnd = remember { derivedStateOf { !listState.canScrollForward } }

    LaunchedEffect(isDarkMode.value) { RefreshIfEnabled(focusRequester, isDarkMode) }
    // Runs again each time the list reaches or leaves its end, so the helper sees the current view
    // model and prompt text.
    LaunchedEffect(reachedEnd.value) { LogIfEnabled(viewModel, reachedEnd, uiPromptState) }
    val incomingSharedSong = remember { mutableStateOf(false) }
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val liveNetworkMonitor = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    LaunchedEffect(incomingSharedSong.value) { MviStore(liveNetworkMonitor, incomingSharedSong) }
    // Visibility is read as a plain Boolean key, so the next effect restarts whenever the sheet
    // appears or disappears.
    val responseResult = liveNetworkMonitor.isVisible
    LaunchedEffect(responseResult) { SyncFlag(liveNetworkMonitor, incomingSharedSong) }
    val snackBarHostState = remember { SnackbarHostState() }
    // The strings are resolved here because stringResource is composable and cannot be called
    // inside a LaunchedEffect coroutine.
    val successMessage = stringResource(2131886942)
    val errorMessage = stringResource(2131887004)
    // Keyed on actionResult, so the reducer runs again only when that field changes, or keys on
    // null when there is no state.
    LaunchedEffect(uiState?.actionResult) {
        MviReducer(
            uiState,
            snackBarHostState,
            successMessage,
            errorMessage,
            viewModel
        )
    }
    // Keyed separately on message, so a new message restarts only this coroutine and leaves the
    // action-result effect running.
    LaunchedEffect(uiState?.message) {
        ClearSnackBarCoroutine(uiState, snackBarHostState, viewModel)
    }
    val colorPalette = ThemeDefaults.localDpSmall.current

    // The Scaffold measures the top bar and snackbar host and hands paddingValues to the body,
    // which passes them on so the list is not drawn under the bar.
    Scaffold(
        modifier = Modifier
            .background(colorPalette.background)
            .fillMaxSize(),
        topBar = {
            ComposeContentLambda(
                onBackPressed,
                focusRequester,
                viewModel,
                focusManager,
                uiPromptState,
                isDarkMode,
                2
            )
        },
        snackbarHost = {
            ComposeScreenLambda(
                12,
                snackBarHostState,
                viewModel
            )
        },

        ) { paddingValues ->
        SongSheetContent(
            paddingValues = paddingValues,
            listState = listState,
            uiState = uiState,
            viewModel = viewModel,
            incomingSharedSong = incomingSharedSong,
            onUserClicked = onUserClicked,
            onReusePromptClicked = onReusePromptClicked,
            scope = scope,
            liveNetworkMonitor = liveNetworkMonitor,
            snackBarHostState = snackBarHostState
        )
    }
}

/**
 * Draws a full-width rounded chip. When selected it uses an accent background with
 * surface-coloured text, otherwise a surface background with onSurface text. Clicks are ignored
 * while it is selected, so onClick fires only when moving into the selected state.
 */
@Composable
fun TextBubble(
    modifier: Modifier = Modifier,
    text: String,
    itemSelected: Boolean,
    onClick: () -> Unit
) {
    val colorPalette = ThemeDefaults.localDpSmall.current
    val bubbleColor = if (itemSelected) colorPalette.accent else colorPalette.surface

    val typography = ThemeDefaults.localDpMedium.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(
                color = bubbleColor,
            )
            .clickable { if (!itemSelected) onClick() }
            .padding(horizontal = 24.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {

        val onBubbleText = if (itemSelected) colorPalette.surface else colorPalette.onSurface
        // maxLines = 1 with Ellipsis cuts long text with a trailing ellipsis instead of wrapping,
        // which keeps every chip one line tall.
        Text(
            text = text,
            color = onBubbleText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyMedium,
        )
    }
}
