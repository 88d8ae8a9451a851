/*
 * Loops until its coroutine is cancelled. About every 16 ms it adds 2 to the phase, wrapped modulo
 * waveWidth plus spacing.
 */
package recording

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun animateWaveform(waveWidth: Float, spacing: Float, phaseState: MutableState<Float>) {
    while (true) {
        phaseState.value = (phaseState.value + 2f) % (waveWidth + spacing)
        delay(16L)
    }
}
