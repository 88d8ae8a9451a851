/*
 * Forwards each effect a reducer reports into its processor's effect flow.
 */
package app.mvi

import app.tracking.TrackingEvent

class EffectCollector(private val processor: MviProcessor) : suspend (TrackingEvent) -> Unit {
    override suspend fun invoke(p1: TrackingEvent) {
        processor.effects.emit(p1)
    }
}
