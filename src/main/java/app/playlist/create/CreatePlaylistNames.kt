package app.playlist.create

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R

/** The create-playlist sheet's state: the name typed so far. */
data class CreatePlaylistState(val name: String)

/** The create-playlist sheet's fixed composable lambdas: its title and the name field's placeholder. */
object CreatePlaylistSingletons {
    /**
     * Shared instances that read their strings when composed, so the text follows the current
     * resources.
     */
    @JvmField val title: @Composable () -> Unit = { Text(stringResource(R.string.playlist_create_title)) }
    @JvmField val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.playlist_create_hint)) }
}
