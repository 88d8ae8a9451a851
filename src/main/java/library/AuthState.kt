package library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.playlist.ui.SearchViewModel
import app.search.SearchScreen

/**
 * Members R8 parked in this class; the app's own: the search screen (compiled form), as the home graph's explore
 * search destination (LibraryNavComposable) calls it: a playlist by id, a profile by handle, a root destination,
 * back. Default (null): the screen's own view model.
 */
object AuthState {
    @JvmStatic
    fun LibraryScreen(viewModel: SearchViewModel?, onPlaylistClicked: Function1<Any?, Any?>, onUserClicked: Function1<Any?, Any?>,
                      onNavigate: Function1<Any?, Any?>, onBack: Function0<Any?>, composer: Composer, changed: Int) {
        // A null view model is replaced by hiltViewModel, scoped to the current
        // ViewModelStoreOwner, so the same instance survives recomposition.
        val content: @Composable () -> Unit = {
            SearchScreen(viewModel ?: hiltViewModel<SearchViewModel>(), onPlaylistClicked, onUserClicked, onNavigate, onBack)
        }
        // The cast runs the lambda in the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
