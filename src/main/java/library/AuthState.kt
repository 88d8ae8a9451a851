package library

import androidx.compose.runtime.Composer
import app.feed.LibraryScreenEntry
import app.feed.MySongsViewModel

/** Members R8 parked in this class; the app's own: the library screen (compiled form). */
object AuthState {
    @JvmStatic
    fun LibraryScreen(viewModel: MySongsViewModel?, onPlaylistClicked: Function1<Any?, Any?>, onUserClicked: Function1<Any?, Any?>,
                      onNavigate: Function1<Any?, Any?>, onSearchClicked: Function0<Any?>, composer: Composer, changed: Int) =
        LibraryScreenEntry.show(viewModel, onPlaylistClicked, onUserClicked, onNavigate, onSearchClicked, composer, changed)
}
