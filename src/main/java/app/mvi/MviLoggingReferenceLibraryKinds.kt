package app.mvi

// Kinds 2 and 3 of MviLoggingReference.invoke as they stood in the first commit: copies of the
// analytics library's lambdas (the event pipeline's start and the startup queue's replay). They
// reach the library's private state; the library runs its own, so this file stays out of the build.

import analytics.core.AnalyticsState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.player.PlayerUi
import plugin.EventQueue
import plugin.PluginName

/**
 * caseIndex 2 starts the session's write and upload loops; every other value replays the event
 * queue.
 */
private suspend fun libraryKinds(caseIndex: Int, receiver: Any, p1: Any?) {
        when (caseIndex) {
            2 -> {
                val playerState = p1 as AnalyticsState
                val sessionHolder = receiver as PluginName
                // With no session, or one already started, nothing happens.
                val sessionConfig = sessionHolder.session

                // Start only once; closed channels are replaced before both loops are launched
                if(sessionConfig != null && !sessionConfig.started){
                    // Set before anything is launched, so a later emission skips this block.
                    sessionConfig.started = true
                    // A capacity of Int.MAX_VALUE makes the buffer unlimited, so sends never
                    // suspend.
                    if(sessionConfig.writeChannel.isClosedForSend || sessionConfig.writeChannel.isClosedForReceive){
                        sessionConfig.writeChannel = Channel(Int.MAX_VALUE)
                        // Both channels are replaced together, even though only the write channel
                        // is checked, so the two loops start on fresh, matching channels.
                        sessionConfig.uploadChannel = Channel(Int.MAX_VALUE)
                    }
                    // Every policy is scheduled before either loop is launched; map's result is
                    // not used, only its calls.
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
                // Logged on every state change, including those where running is false.
                PlayerUi.logDebug(queue.analytics, "Analytics starting = ${analyticsState.running}")
                // The flag follows the latest state, so it is also cleared when running is false.
                queue.started.set(analyticsState.running)
                // Replay the events queued while analytics was not running
                if (queue.started.get()) {
                    // Events are processed one at a time in queue order until it is empty,
                    // including events added while the loop runs.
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
