package app.onboarding.forms

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.MySongsViewModel

/**
 * The library tab under the name its restart (app/feed/ContentWrapper) calls: AppUtils' library screen, with the
 * liked songs, the user's playlists and profile, a profile, a prompt to reuse, and search.
 */
@Composable
fun FormContent(
    viewModel: MySongsViewModel? = hiltViewModel<MySongsViewModel>(),
    onLikedPlaylistClicked: () -> Any?,
    onPlaylistsClicked: () -> Any?,
    onSelfProfileClicked: () -> Any?,
    onUserClicked: (Any?) -> Any?,
    onReusePromptClicked: (Any?) -> Any?,
    onSearchClicked: () -> Any?,
) {
    // Each callback is wrapped in a new lambda instead of being passed through, so HomeScreen gets
    // its own function objects. A null viewModel is handed on as given.
    AppUtils.HomeScreen(viewModel, { onLikedPlaylistClicked() }, { onPlaylistsClicked() }, { onSelfProfileClicked() },
        { onUserClicked(it) }, { onReusePromptClicked(it) }, { onSearchClicked() })
}

/** The library tab under the name the home graph's destination calls (compiled form: viewModel null takes its own). */
object SettingsScreens {
    /**
     * The default viewModel is resolved here and passed to FormContent explicitly, so
     * FormContent's own default is never evaluated on this path.
     */
    @Composable
    @JvmStatic
    fun SettingsScreen(
        viewModel: MySongsViewModel? = hiltViewModel<MySongsViewModel>(),
        onLikedPlaylistClicked: () -> Any?,
        onPlaylistsClicked: () -> Any?,
        onSelfProfileClicked: () -> Any?,
        onUserClicked: (Any?) -> Any?,
        onReusePromptClicked: (Any?) -> Any?,
        onSearchClicked: () -> Any?,
    ) = FormContent(viewModel, onLikedPlaylistClicked, onPlaylistsClicked, onSelfProfileClicked, onUserClicked, onReusePromptClicked, onSearchClicked)
}
