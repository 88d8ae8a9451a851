package app.mysongs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.calvazo.android.R

/**
 * What the library shows while the user has no songs (its body is not in the first commit). Once something has
 * played the mini player covers the bottom, so the text keeps clear of it.
 */
object MySongsEmptyState {
    @Composable
    fun Content(modifier: Modifier, hasStartedPlaying: Boolean?) {
        // A null hasStartedPlaying counts as not started, so no padding is added.
        Box(modifier.padding(bottom = if (hasStartedPlaying == true) 72.dp else 0.dp), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.my_songs_empty), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }
    }
}
