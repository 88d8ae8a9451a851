/*
 * Holds the profile screen. ProfileScreen opens a restart group, runs Content, and registers
 * ScreenWrapper with the same arguments so the runtime can recompose it. Content collects the view
 * model's uiState, shows its snackbar messages, and fills a LazyColumn through ScreenLambda2. A
 * song tapped in the list is written to a shared selected holder, and an effect forwards it to
 * onSongClick, then clears it.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions.PlaylistItemContent2
import app.actions.ProfileViewModel
import app.actions.ScreenLambda2
import app.actions.ScreenWrapper
import app.theme2.AppTheme
import shims.cast

/** Screens R8 parked here. */
object ComposeHelpers {
    /**
     * A profile (compiled form; [ScreenWrapper] restarts it): the list ScreenLambda2 builds (head, follow / play all /
     * share, the songs, a tap playing them from there, then [onSongClick] with the song, and the playlists,
     * [onPlaylistClick] with the id). On one's own profile the bar offers [onEdit] (the settings) and [onClose] (the profile's editor); on others' it
     * goes back ([onBack]).
     * The view model's snackbar message shows in the profile's snackbar (PlaylistItemContent2).
     */
    @JvmStatic
    fun ProfileScreen(viewModel: ProfileViewModel, isSelf: Boolean, onEdit: () -> Unit, onBack: () -> Unit, onClose: () -> Unit,
                      onSongClick: (Any?) -> Any?, onPlaylistClick: (Any?) -> Any?, composer: Composer, changed: Int, default: Int) {
        // The integer is a fixed group key; endRestartGroup returns null when nothing read in the
        // group can change, and then no restart lambda is registered.
        composer.startRestartGroup(-1349730416)
        // The composable body is called as a plain (Composer, Int) function through cast, with 1
        // passed as its second argument.
        val body: @Composable () -> Unit = { Content(viewModel, isSelf, onEdit, onBack, onClose, onSongClick, onPlaylistClick) }
        body.cast<(Composer, Int) -> Unit>()(composer, 1)
        // ScreenWrapper receives the original changed and default values, so a restart calls
        // ProfileScreen again with the same arguments.
        composer.endRestartGroup()?.updateScope(
            ScreenWrapper(viewModel, isSelf, onEdit, onBack, onClose, onSongClick, onPlaylistClick, changed, default).cast())
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content(viewModel: ProfileViewModel, isSelf: Boolean, onEdit: () -> Unit, onBack: () -> Unit, onClose: () -> Unit,
                        onSongClick: (Any?) -> Any?, onPlaylistClick: (Any?) -> Any?) {
        val state = viewModel.uiState.collectAsState().value
        val context = LocalContext.current
        // ScreenLambda2 receives this holder; a song row writes its song here instead of calling
        // onSongClick itself.
        val selected = remember { mutableStateOf<Any?>(null) }
        val snackbar = remember { SnackbarHostState() }
        // Forwards a selection once, then resets the holder to null; the reset relaunches the
        // effect with null, which does nothing, and lets the same song be selected again.
        LaunchedEffect(selected.value) { selected.value?.let { onSongClick(it); selected.value = null } }
        // An empty message shows nothing; the same message arriving twice in a row does not
        // relaunch, because the key is unchanged.
        LaunchedEffect(state.snackBarMessage) { if (state.snackBarMessage.isNotEmpty()) snackbar.showSnackbar(state.snackBarMessage) }
        Scaffold(
            containerColor = AppTheme.colors.background,
            snackbarHost = { SnackbarHost(snackbar) { PlaylistItemContent2(state, 1)(it) } },
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        if (!isSelf) IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                    },
                    actions = {
                        if (isSelf) {
                            IconButton(onClick = onClose) { Icon(Icons.Filled.Edit, contentDescription = "Edit profile") }
                            IconButton(onClick = onEdit) { Icon(Icons.Filled.Settings, contentDescription = "Settings") }
                        }
                    },
                )
            },
        ) { padding ->
            LazyColumn(Modifier.padding(padding)) { ScreenLambda2(state, viewModel, context, onPlaylistClick, selected, 0).invoke(this) }
        }
    }
}
