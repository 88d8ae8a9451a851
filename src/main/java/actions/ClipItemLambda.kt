/*
 * Renders the song sheet's visibility row. Its label is picked from the clip's public flag, and it
 * hands ActionRow a ClipActions built from the holder and this clip.
 */
package actions

import app.player.lambdas.ItemContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.clip.ClipActions
import app.clip.PlayerHolder
import app.model.LocalClipData
import com.calvazo.android.R
import rows.ActionRow
import androidx.compose.runtime.currentComposer

/** The song sheet's visibility row ([kind] 4): makes the song private when it is public, else public. */
class ClipItemLambda(private val kind: Int, private val clip: LocalClipData, private val holder: PlayerHolder) : ItemContent() {
    @Composable
    override fun Content() {
        // A public clip shows the make-private label and any other clip the make-public one.
        // Because the label is read during composition, it follows isPublic on each recomposition.
        val label = stringResource(if (clip.isPublic) R.string.song_make_private else R.string.song_make_public)
        // currentComposer passes this composable's composer on to ActionRow.render.
        ActionRow.render(null, R.drawable.ic_person, label, null, null, 0L, ClipActions(holder, clip, 2), true, currentComposer, 0, 57)
    }
}
