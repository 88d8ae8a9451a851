package app.mvi

import app.tracking.TrackingEvent
import app.tracking.MviState
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Callback bound to a receiver; [caseIndex] selects which receiver method it stands for.
 */
class MviLoggingReference(private val caseIndex: Int, private val receiver: Any) {
    /**
     * p1 is cast to the type each case expects, so a mismatched argument throws
     * ClassCastException.
     */
    suspend operator fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val from = receiver as MviProcessor
                val mviState = p1 as MviState
                val message = "MVI State: $mviState"
                log(from, message)
            }
            1 -> {
                val from = receiver as MviProcessor
                val trackingEvent = p1 as TrackingEvent
                log(from, "MVI Effect: $trackingEvent")
                // Last two parts of the qualified class name, e.g. "Outer.Effect"
                var eventName = trackingEvent::class.qualifiedName
                    ?.split(".")
                    ?.takeLast(2)
                    ?.joinToString(".")
                    .toString()

                // If qualifiedName is null, as for local or anonymous classes, the derived name is
                // the string "null". A non-null trackingName always replaces it.
                if(trackingEvent.trackingName != null) {
                    eventName = trackingEvent.trackingName!!
                }

                // Null metadata gives null extras. Otherwise the map becomes a JSON object, e.g.
                // {"id":"7"}.
                val stringMetadata = trackingEvent.metadata?.let {
                    Json.Default.encodeToString(
                        MapSerializer(
                            String.serializer(),
                            String.serializer()
                        ), it
                    )
                }

                // Every effect is logged, but only flagged ones reach analytics. A null screen is
                // sent as "UNKNOWN".
                if (trackingEvent.keepEffectForAnalytics) {
                    from.analyticsManager.trackStringEvent(
                        effectName = eventName,
                        extras = stringMetadata,
                        source = trackingEvent.screen ?: "UNKNOWN"
                    )
                }
            }
            // Kinds 2 and 3 were copies of the analytics library's own lambdas (its startup
            // queue and event pipeline); the library runs its own, so they are kept apart in
            // MviLoggingReferenceLibraryKinds.kt, outside the build.
        }
    }
}
