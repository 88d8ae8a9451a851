package app.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.playlist.create.CreatePlaylistState
import app.ui.components.IconActionButton
import com.calvazo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shims.cast

// The callbacks and slots PlaylistUiLambda (the playlist sheets) names in this package.

/** The create sheet's top-bar action: the close button, calling [onDismiss]. */
class CloseActionContent(private val onDismiss: Any?, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val ui: @Composable () -> Unit = { IconActionButton(Modifier.padding(end = 8.dp), 2131230941, "Close", onDismiss.cast()) }
        ui.cast<(Composer, Int) -> Unit>()(composer, 1)
    }
}

/** The create sheet's list: the create button, which hands the typed name to [onCreate] and closes the sheet. */
class ListContentLambda(private val kind: Int, private val state: Any?, private val onCreate: Any?, private val onDismiss: Any?) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val name = (state as CreatePlaylistState?)?.name.orEmpty().trim()
        scope.item {
            Button(
                onClick = { onCreate.cast<(String) -> Unit>()(name); onDismiss.cast<() -> Unit>()() },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = name.isNotEmpty(),
            ) { Text(stringResource(R.string.create_button)) }
        }
    }
}

/** The create sheet's name field: each edit becomes the sheet's state ([target] holds it). */
class NameChangeCallback(private val target: Any?, private val kind: Int) : (String) -> Unit {
    override fun invoke(name: String) {
        target.cast<MutableState<CreatePlaylistState?>>().value = CreatePlaylistState(name)
    }
}

/**
 * The song menu's "add to playlist" row: hides the song's sheet ([sheetState], in [scope]) and hands the song to
 * [onAddToPlaylist], which opens the add-to-playlist sheet for it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MenuActionLambda(private val kind: Int, private val scope: Any?, private val sheetState: Any?, private val onAddToPlaylist: Any?,
                       private val song: Any?) : () -> Unit {
    override fun invoke() {
        (scope as CoroutineScope).launch { (sheetState as SheetState).hide() }.invokeOnCompletion {
            (onAddToPlaylist as? (Any?) -> Any?)?.invoke(song)
        }
    }
}
