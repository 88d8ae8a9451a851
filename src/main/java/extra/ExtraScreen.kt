package extra

import androidx.compose.runtime.Composer
import app.playlist.layout.ContentLayout
import app.playlist.ui2.PlaylistViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination

/** The playlist screen under the name the home graph's destination (ExtraNavComposable) calls: ContentLayout.render. */
object ExtraScreen {
    /**
     * Every argument goes through unchanged, including the changed and default flags, so their bit
     * layout must match ContentLayout.render's.
     */
    @JvmStatic
    fun Show(viewModel: PlaylistViewModel?, onBack: () -> Unit, onDeleted: () -> Unit, onNavigate: (NavDestination) -> Unit,
             onUserClick: (String) -> Unit, composer: Composer, changed: Int, default: Int) =
        ContentLayout.render(viewModel, onBack, onDeleted, onNavigate, onUserClick, composer, changed, default)
}
