/*
 * Draws the library's empty liked-songs message: a title and a description, stacked and centred,
 * in colours the caller passes in.
 */
package app.likedsongs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.calvazo.android.R

/** What the library shows while the user has liked no songs (its body is not in the first commit). */
object LikedSongsEmptyState {
    @Composable
    fun Content(modifier: Modifier, hasStartedPlaying: Boolean, titleColor: Color, subtitleColor: Color) {
        // When something has started playing, 72 dp of bottom padding lifts the centred text.
        // Without it the column centres in the whole area the modifier gives it.
        Column(modifier.padding(bottom = if (hasStartedPlaying) 72.dp else 0.dp), verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The title uses introCopy and the description below it uses body, so the two lines
            // differ in weight as well as colour.
            Text(stringResource(R.string.liked_songs_empty), color = titleColor, style = AppTheme.typography.introCopy)
            Text(stringResource(R.string.liked_songs_empty_description), color = subtitleColor, style = AppTheme.typography.body)
        }
    }
}
