package app.task

import androidx.compose.animation.core.MutableTransitionState

/** Keeps the mini player's entrance state while the player is hidden and shown again. */
class SavedState {
    /**
     * Starting false with target false means nothing animates until the target is set to true.
     */
    val visibility = MutableTransitionState(false)
}
