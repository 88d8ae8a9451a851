package app.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/** A video without controls: a PlayerView showing [player]; null detaches it. */
@Composable
fun VideoSurface(modifier: Modifier, player: Player?) {
    // The factory runs once per view; update runs again on every recomposition, so a new or null
    // player is attached there.
    AndroidView(
        factory = { PlayerView(it).apply { useController = false } },
        modifier = modifier,
        update = { it.player = player },
    )
}
