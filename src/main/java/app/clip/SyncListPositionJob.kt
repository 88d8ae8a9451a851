/*
 * Moves the pager to the UI state's current song index, either by an instant jump or by an
 * animated scroll.
 */
package app.clip

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal class SyncListPositionJob(
	private val listState: PagerState,
	private val positionState: MutableState<UiState>,
	private val loadingState: MutableState<Boolean>,
	private val pendingState: MutableState<Boolean>,
) {

	suspend fun run() {
		// Does nothing when the pager already shows that index.
		if (listState.currentPage != positionState.value.currentSongIndex) {
			// Jumps without animation only while loading and nothing is pending, then clears the
			// loading flag.
			if (loadingState.value && !pendingState.value) {
				listState.scrollToPage(positionState.value.currentSongIndex)
				loadingState.value = false
			} else {
				// The pending flag is cleared before the animation, which suspends until it ends.
				pendingState.value = false
				listState.animateScrollToPage(positionState.value.currentSongIndex)
			}
		}
	}
}
