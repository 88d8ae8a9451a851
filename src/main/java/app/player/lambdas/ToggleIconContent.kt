package app.player.lambdas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The play/pause button's icon: pause while [isPlaying], else play ([kind] tells the call sites apart). */
class ToggleIconContent(private val isPlaying: Boolean, private val kind: Int) : ComposableContent() {
    @Composable
    override fun Content() {
        // isPlaying is fixed when the object is built, so showing the other icon takes a new
        // instance. kind is never read.
        if (isPlaying) {
            Icon(Icons.Filled.Pause, contentDescription = "Pause", tint = Color.White)
        } else {
            Icon(Icons.Filled.PlayArrow, contentDescription = "Play", tint = Color.White)
        }
    }
}
