package app.ui.welcome

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.ui.PlayerView

/** When the welcome video leaves the screen: kind 0 releases its player, kind 1 detaches it. */
class ViewHolderEffect(private val view: PlayerView, private val kind: Int) : DisposableEffectResult {
    /**
     * Any kind other than 0 detaches. With no player, kind 0 does nothing.
     */
    override fun dispose() {
        if (kind == 0) view.player?.release() else view.player = null
    }
}
