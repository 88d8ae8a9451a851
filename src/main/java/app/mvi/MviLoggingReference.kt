package app.mvi

import com.calvazo.android.common_core_utils.mvi.MviEffect
import app.tracking.MviState
import analytics.core.AnalyticsState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.player.PlayerUi
import plugin.EventQueue
import plugin.PluginName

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
                PlayerUi.log(from, message)
            }
            1 -> {
                val from = receiver as MviProcessor
                val trackingEvent = p1 as MviEffect
                PlayerUi.log(from, "MVI Effect: $trackingEvent")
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
            2 -> {
                val playerState = p1 as AnalyticsState
                val sessionHolder = receiver as PluginName
                val sessionConfig = sessionHolder.session

                // Start only once; closed channels are replaced before both loops are launched
                if(sessionConfig != null && !sessionConfig.started){
                    // Set before anything is launched, so a later emission skips this block.
                    sessionConfig.started = true
                    // A capacity of Int.MAX_VALUE makes the buffer unlimited, so sends never
                    // suspend.
                    if(sessionConfig.writeChannel.isClosedForSend || sessionConfig.writeChannel.isClosedForReceive){
                        sessionConfig.writeChannel = Channel(Int.MAX_VALUE)
                        sessionConfig.uploadChannel = Channel(Int.MAX_VALUE)
                    }
                    sessionConfig.policies.map {
                        it.schedule(sessionConfig.analytics)
                    }
                    val coroutineConfig = sessionConfig.analytics.coroutineConfig
                    // Writing and uploading run as separate coroutines, each on its own
                    // dispatcher.
                    coroutineConfig.scope.launch(coroutineConfig.writeDispatcher) {
                        sessionConfig.write()
                    }
                    sessionConfig.analytics.coroutineConfig.scope.launch(sessionConfig.analytics.coroutineConfig.uploadDispatcher) {
                        sessionConfig.upload()
                    }
                }

            }
            else -> {
                val analyticsState = p1 as AnalyticsState
                val queue = receiver as EventQueue
                PlayerUi.logDebug(queue.analytics, "Analytics starting = ${analyticsState.running}")
                // The flag follows the latest state, so it is also cleared when running is false.
                queue.started.set(analyticsState.running)
                // Replay the events queued while analytics was not running
                if (queue.started.get()) {
                    while (queue.queuedEvents.isNotEmpty()) {
                        // The check and the poll are separate calls, so poll may return null; such
                        // entries are skipped.
                        val next = queue.queuedEvents.poll()
                        next?.let { queue.analytics.process(it) }
                    }
                }
            }
        }
    }
}
