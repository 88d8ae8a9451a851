package items

import app.player.lambdas.ComposableContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.LocalClipData
import app.theme2.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The trailing slot of the song sheet's upsample row ([kind] 4): the song's status while it is not complete. */
class ClipStatusLambda(private val kind: Int, private val clip: LocalClipData, private val state: MutableState<*>) : ComposableContent() {
    @Composable
    override fun Content() {
        // Read once into a local so that the null check and the Text see the same value.
        val status = clip.status
        // Nothing shows for null or exactly "complete". The comparison is case-sensitive, so
        // "Complete" would still show.
        if (status != null && status != "complete") {
            Text(status, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        }
    }
}

/**
 * A song-list sheet's row tap ([kind] 2): hides the sheet, then hands the song to [onSong] and
 * runs [onDone].
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ItemActionLambda(
    private val onSong: Any, private val song: Any, private val scope: Any, private val sheet: Any, private val onDone: Any,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // onDone and onSong run only after the hide coroutine ends, including when it is
        // cancelled. onDone runs first, then onSong.
        val sheetState = sheet as androidx.compose.material3.SheetState
        (scope as CoroutineScope).launch { sheetState.hide() }.invokeOnCompletion {
            (onDone as () -> Any?).invoke()
            (onSong as (Any?) -> Any?).invoke(song)
        }
    }
}
