@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.clip

import androidx.compose.material3.SheetState as k2_2
import androidx.compose.runtime.MutableState

internal class EnabledCheckJob(
	private val checker: k2_2,
	private val enabledState: MutableState<Boolean>,
) {

	/**
	 * Calls checker.show() only while enabledState is true; otherwise does nothing.
	 */
	suspend fun run() {
		if (enabledState.value) {
			checker.show()
		}
	}
}
