/*
 * A lifecycle observer that writes into two Compose state flags: true into resumedState on resume
 * and false into pausedState on pause.
 */
package app.clip

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleFlagObserver(
	private val resumedState: MutableState<Boolean>,
	private val pausedState: MutableState<Boolean>,
) : DefaultLifecycleObserver {
	override fun onResume(owner: LifecycleOwner) {
		resumedState.value = true
	}

	override fun onPause(owner: LifecycleOwner) {
		pausedState.value = false
	}
}
