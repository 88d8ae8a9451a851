package app.mvi

import com.calvazo.android.common_core_utils.mvi.MviEffect

/**
 * Handed to the reducer so that effects it produces go into the processor's effect flow.
 */
class EffectCollector(private val processor: MviProcessor) : suspend (MviEffect) -> Unit {
    override suspend fun invoke(p1: MviEffect) {
        // With no replay or buffer, emit waits for collectors and drops effects when none exist.
        processor.effects.emit(p1)
    }
}
