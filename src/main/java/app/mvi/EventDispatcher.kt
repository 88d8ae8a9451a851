/*
 * Logs one event, reports it to analytics if keepEventForAnalytics is set, then reduces the
 * processor's state with it under reducerLock; effects the reducer reports go out through an
 * EffectCollector.
 */
package app.mvi

import app.tracking.MethodTrackingEvent
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class EventDispatcher(
    private val processor: MviProcessor, private val event: MethodTrackingEvent
) {

    suspend fun invokeSuspend() {
        with(processor) {
            log(this, "MVI Event: $event")
            // Last two parts of the qualified class name, e.g. "Outer.Event"
            var eventName = event::class.qualifiedName
                ?.split(".")
                ?.takeLast(2)
                ?.joinToString(".")
                .toString()

            // A set trackingName replaces the class-derived name as the analytics event name.
            if (event.trackingName != null) {
                eventName = event.trackingName!!
            }

            // Metadata reaches analytics as a JSON object string, or null when the event has none.
            val stringMetadata = event.metadata?.let {
                Json.Default.encodeToString(
                    MapSerializer(
                        String.serializer(),
                        String.serializer()
                    ), it
                )
            }

            if (event.keepEventForAnalytics) {
                analyticsManager.trackMethodEvent(
                    eventName = eventName,
                    rule = event.method,
                    extras = stringMetadata,
                    source = event.screen
                )
            }

            // Reading and writing state inside the lock keeps concurrent events from each reducing
            // the same old state.
            reducerLock.withLock { state.value = reducer(state.value, event, EffectCollector(this)) }
        }
    }
}
