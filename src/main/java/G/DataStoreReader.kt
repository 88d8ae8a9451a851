package G

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.rememberNavController
import app.actions.AnalyticsViewModel
import app.actions.DestinationListenerRegistrar
import app.actions.NavHostContent
import app.actions.ScreenContentWrapper
import kotlinx.coroutines.CoroutineScope
import shims.cast

/** App members R8 parked in this class. */
object DataStoreReader {
    /**
     * A profile's own navigation (compiled form; [ScreenContentWrapper] restarts it): a nav controller whose route
     * changes [analytics] reports as screen visits, hosting [userHandle]'s profile ([NavHostContent]) with the
     * profile's callbacks (edit, back, close, a song played, a playlist opened).
     */
    @JvmStatic
    fun renderScreen(analytics: AnalyticsViewModel, isPublic: Boolean, userHandle: String, isSelf: Boolean, onEdit: () -> Unit,
                     onBack: () -> Unit, onClose: () -> Unit, onSongClick: (Any?) -> Any?, onPlaylistClick: (Any?) -> Any?,
                     composer: Composer, changed: Int, default: Int) {
        // The group key must not change between compositions. Every path must reach
        // endRestartGroup below, so nothing may return in between.
        composer.startRestartGroup(-1620471853)
        val body: @Composable () -> Unit = {
            val navController = rememberNavController()
            LaunchedEffect(navController) {
                // Keyed on navController, this registers the route listener once per controller
                // and restarts only when the controller changes.
                DestinationListenerRegistrar(navController, analytics, null).cast<suspend CoroutineScope.() -> Unit>()(this)
            }
            NavHostContent(navController, userHandle, isPublic, isSelf, onEdit, onBack, onClose, onSongClick, onPlaylistClick)
                .invoke(PaddingValues(), currentComposer, 0)
        }
        // Unlike the other wrappers, this passes changed as 1.
        body.cast<(Composer, Int) -> Unit>()(composer, 1)
        // endRestartGroup is non-null only when this group read state. The wrapper holds all the
        // same arguments, plus changed and default, so it can run the screen again.
        composer.endRestartGroup()?.updateScope(
            ScreenContentWrapper(analytics, isPublic, userHandle, isSelf, onEdit, onBack, onClose, onSongClick, onPlaylistClick,
                changed, default).cast())
    }
}
