package app.clip

import H0.k2_2
import androidx.compose.runtime.MutableState

internal class EnabledRefreshJob(
	private val refresher: k2_2,
	private val enabledState: MutableState<Boolean>,
) {

	/**
	 * Calls refresher.e() only while enabledState is true; otherwise does nothing.
	 */
	suspend fun run() {
		if (enabledState.value) {
			refresher.e()
		}
	}
}
