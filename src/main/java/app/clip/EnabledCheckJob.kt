package app.clip

import H0.k2_2
import androidx.compose.runtime.MutableState

internal class EnabledCheckJob(
	private val checker: k2_2,
	private val enabledState: MutableState<Boolean>,
) {

	/**
	 * Calls checker.e() only while enabledState is true; otherwise does nothing.
	 */
	suspend fun run() {
		if (enabledState.value) {
			checker.e()
		}
	}
}
