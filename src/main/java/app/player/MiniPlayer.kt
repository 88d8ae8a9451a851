/*
 * Shows the now-playing bar and hands every tap back to the caller: the bar body, pause or resume.
 * The only state it writes is the transition held in SavedState, which it drives toward visible on
 * each composition.
 */
package app.player

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.task.SavedState
import app.theme2.AppTheme
import coil3.compose.AsyncImage

/**
 * The bar above the tabs while a song plays: cover, title, artist and a play/pause button; tapping
 * it opens the full-screen player. It slides in the first time it shows.
 */
@Composable
fun MiniPlayer(
    modifier: Modifier,
    songName: String,
    artistName: String,
    imageUrl: String,
    isPlaying: Boolean,
    onPauseClick: () -> Unit,
    onResumeClick: () -> Unit,
    onClick: () -> Unit,
    transitionState: SavedState,
) {
    // Setting the target on every composition means the enter animation runs only while the kept
    // state is still false; once it has reached true, later compositions leave it there, so the
    // bar does not slide in again.
    transitionState.visibility.targetState = true
    // slideInVertically gets the bar's full height as its start offset, so a bar 64 px tall starts
    // 64 px below its place and moves up.
    AnimatedVisibility(visibleState = transitionState.visibility, modifier = modifier, enter = slideInVertically { it }) {
        // clickable comes before padding, so the 8 dp margin around the content also opens the
        // player.
        Row(
            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.cardBackground).clickable(onClick = onClick).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The placeholder colour fills the 48 dp square until the image loads; Crop fills the
            // square without stretching the cover.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp).clip(RoundedCornerShape(4.dp)),
                placeholder = ColorPainter(AppTheme.colors.placeholder),
                contentScale = ContentScale.Crop,
            )
            // weight(1f) gives the text all the width left after the image and the button, so the
            // button stays at the end however long the title is.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(songName, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                Text(artistName, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            }
            // The handler is picked from isPlaying when the bar composes, so the same button
            // pauses or resumes and the icon and description switch with it.
            IconButton(onClick = if (isPlaying) onPauseClick else onResumeClick) {
                Icon(if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription = if (isPlaying) "Pause" else "Play",
                    tint = AppTheme.colors.textPrimary)
            }
        }
    }
}
