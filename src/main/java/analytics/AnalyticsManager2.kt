/*
 * Sends app analytics events to Segment: each event is built with the user, anonymous and
 * app-session ids current at build time, serialized to a JSON object and sent with track under one
 * fixed event name, and its string form is also emitted on a replaying shared flow. The user id
 * comes from watching the session repository's user state, which also triggers identify. Playback
 * events read a state flow holding the current song session. startSongSession fills in the clip id
 * and ownership, and trackSongSessionEnd records the cause before sending SongEnd.
 */
package analytics

import app.prefs.AnalyticsIdManager
import com.segment.analytics.kotlin.core.Analytics
import com.calvazo.android.common_analytics.managers.ActionName
import com.calvazo.android.common_analytics.managers.ActionType
import com.calvazo.android.common_analytics.managers.AnalyticEvent
import com.calvazo.android.common_analytics.managers.AnalyticStringEvent
import com.calvazo.android.common_analytics.managers.Category
import com.calvazo.android.common_analytics.managers.ElementType
import com.calvazo.android.common_analytics.managers.ErrorContext
import com.calvazo.android.common_analytics.managers.PlaybackAnalyticsContext
import coroutine.state.SessionConfigRepository
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logcat.LogPriority
import logcat.logcat

class AnalyticsManager2(
    private val analytics: Analytics,
    userSessionManager: SessionConfigRepository,
    analyticsIdManager: AnalyticsIdManager,
) : AnalyticsManager {
    /**
     * Only ever set to non-null ids, so after the user state turns null events keep the last known
     * id.
     */
    private val userIdFlow = MutableStateFlow<String?>(null)
    /**
     * Starts with a random session id and no clip, so playback events sent before any
     * startSongSession carry null clip id and ownership.
     */
    private val playbackState = MutableStateFlow(
        PlaybackAnalyticsState(
            songSessionId = UUID.randomUUID().toString(),
            previousSongSessionId = null,
            playingClipId = null,
            playingClipIsOwned = null,
        ),
    )

    /**
     * Both are read through value each time an event is built, so an event holds whatever ids are
     * current at that moment.
     */
    private val anonymousIdFlow = analyticsIdManager.anonymousId
    private val appSessionIdFlow = analyticsIdManager.appSessionId

    init {
        // distinctUntilChanged compares the mapped ids, so a sequence A, null, A calls identify
        // twice for A; a failure ends collection after logging, and no later user changes are
        // seen.
        userSessionManager.userState.map {
            it?.id
        }.distinctUntilChanged().onEach { userId ->
            if (userId != null) {
                analytics.identify(userId)
                userIdFlow.value = userId
            }
        }.catch { e ->
            logcat(LogPriority.ERROR) {
                "Error tracking user id: $e"
            }
        }.launchIn(CoroutineScope(Dispatchers.IO))
    }

    /**
     * Replays the last 7 payloads to new collectors; with no collectors, emit does not suspend and
     * the oldest replayed payload is dropped.
     */
    private val payloadFlow = MutableSharedFlow<String>(7)

    fun buildEvent(name: ActionName): AnalyticEvent {
        return AnalyticEvent(
            actionName = name,
            userId = userIdFlow.value,
            anonymousId = anonymousIdFlow.value,
            appSessionId = appSessionIdFlow.value,
        )
    }

    fun buildStringEvent(value: String): AnalyticStringEvent {
        return AnalyticStringEvent(
            value = value,
            userId = userIdFlow.value,
            anonymousId = anonymousIdFlow.value,
            appSessionId = appSessionIdFlow.value,
        )
    }

    /**
     * The event's fields become the properties of the track call, and the same properties are
     * emitted as a JSON string for collectors of the payload flow.
     */
    fun <T> trackEvent(event: T, serializer: KSerializer<T>) {
        val jsonElement = Json.encodeToJsonElement(serializer, event)
        val json = Json {
            explicitNulls = false
        }
        // A serializer that yields a primitive or array, such as one for a plain String, throws
        // here before anything is sent.
        val properties: JsonObject = when (jsonElement) {
            is JsonObject -> jsonElement
            else -> throw IllegalArgumentException("Properties must serialize to a JsonObject")
        }
        // Every event shares this name, so the kind of event can be told apart only from its
        // serialized properties.
        analytics.track("App-Event", properties)
        // Each payload is emitted from its own coroutine on the IO dispatcher, so the caller never
        // waits and payload order on the flow may differ from call order.
        CoroutineScope(Dispatchers.IO).launch {
            val stringValue = json.encodeToString(properties)
            payloadFlow.emit(stringValue)
        }
    }

    /**
     * The error context is encoded to a JSON string, so it travels as a string field inside the
     * properties; a null message is passed into ErrorContext unchanged.
     */
    override fun trackGenerationFailed(message: String?) {
        trackEvent(
            buildEvent(ActionName.GenerationFailed).copy(
                analyticsContext = Json.encodeToString(ErrorContext(message)),
            ),
            AnalyticEvent.serializer(),
        )
    }

    override fun trackScreenVisit(screenName: String?) {
        val event =
            buildEvent(ActionName.ScreenVisit).copy(screenName = screenName ?: "UNKNOWN")
        trackEvent(event, AnalyticEvent.serializer())
    }

        /**
         * Interval times are divided by 1000.0 to seconds; for start 1500 and end 4000 the context
         * gets 1.5, 4.0 and duration 2.5, and a null interval leaves all three null.
         */
        override fun trackPlayback(action: ActionName, interval: Interval?) {
            val event = buildEvent(action)
                .copy(
                    actionType = ActionType.Event,
                    elementType = ElementType.None,
                    requestedCategory = Category.AudioPlayer,
                    clipId = playbackState.value.playingClipId,
                    analyticsContext = Json.encodeToString(
                        PlaybackAnalyticsContext.serializer(),
                        playbackState.value.let {
                            PlaybackAnalyticsContext(
                                songSessionId = it.songSessionId,
                                previousSongSessionId = it.previousSongSessionId,
                                playbackStartTime = interval?.let { i -> i.startTime / 1000.0 },
                                playbackStopTime = interval?.let { i -> i.endTime / 1000.0 },
                                playbackDurationSec = interval?.let { i -> (i.endTime - i.startTime) / 1000.0 },
                                playingClipIsOwned = it.playingClipIsOwned,
                                playbackCause = it.playbackCause,
                            )
                        },
                    ),
                )

            trackEvent(event, AnalyticEvent.serializer())
        }

    /**
     * A null input is stored as a JSON null, giving for example
     * {"lyricsInput":null,"styleInput":"pop"}.
     */
    override fun trackGenerationStarted(lyricsInput: String?, styleInput: String?) {
        val context = buildJsonObject {
            put("lyricsInput", lyricsInput)
            put("styleInput", styleInput)
        }
        trackEvent(
            buildEvent(ActionName.GenerationStarted).copy(analyticsContext = context.toString()),
            AnalyticEvent.serializer(),
        )
    }

    /**
     * The rule goes into the event's method field, while extras are passed through as the context
     * string.
     */
    override fun trackMethodEvent(eventName: String, rule: String?, extras: String?, source: String) {
        val event = buildStringEvent(eventName).copy(method = rule, analyticsContext = extras, source = source)
        trackEvent(event, AnalyticStringEvent.serializer())
    }

    override fun trackStringEvent(effectName: String, extras: String?, source: String) {
        val event = buildStringEvent(effectName).copy(analyticsContext = extras, source = source)
        trackEvent(event, AnalyticStringEvent.serializer())
    }

    /**
     * The old session id becomes the previous one, so a switch from session A yields a new random
     * id B with previous A.
     */
    override fun startSongSession(clipId: String, cause: PlaybackCause, isOwned: Boolean) {
        playbackState.update {
            PlaybackAnalyticsState(UUID.randomUUID().toString(), it.songSessionId, clipId, isOwned, cause)
        }
    }

    /** The session ends with a SongEnd event that carries the [cause] of the switch. */
    override fun trackSongSessionEnd(pauseInterval: Interval, cause: PlaybackCause) {
        // The cause must be in the state before trackPlayback reads it; it stays there, as do the
        // session ids, until the next startSongSession replaces them.
        playbackState.update { it.copy(playbackCause = cause) }
        trackPlayback(ActionName.SongEnd, pauseInterval)
    }
}
