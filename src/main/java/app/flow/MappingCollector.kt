/*
 * Adapts upstream values before passing them to a downstream collector, with the conversion chosen
 * by an integer mode fixed at construction. Mode 7 turns a successful HTTP response carrying a
 * clip schema into a LocalClipData. Mode 8 forwards the response body, and mode 9 forwards a
 * user's id. Every other mode classifies an app-version response into an update state. Each emit
 * forwards one value downstream, or throws if the value is not the type its mode expects.
 */
package app.flow

import app.appupdate.UpdateMode as AppUpdateState
import app.model.LocalClipData
import constants.MediaType
import constants.ReactionType
import retrofit2.Response as ApiResponse
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateResponse
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.session.User
import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // An unsuccessful response and an empty body both emit null, so downstream cannot tell
            // them apart.
            7 -> {
                val response = value as ApiResponse<*>
                var result: Any? = null
                if (response.isSuccessful) {
                    val schema = response.body() as GeneratedClipSSRSchema?
                    if (schema == null) {
                        result = null
                    } else {
                        // Reaction codes other than "L" or "D", including a missing reaction, map
                        // to null.
                        val reactionType = when (schema.reaction?.reactionType) {
                            "L" -> ReactionType.LIKE
                            "D" -> ReactionType.DISLIKE
                            else -> null
                        }
                        // isPublic is always false and mediaType always AUDIO here, whatever the
                        // schema holds.
                        result = LocalClipData(
                            clipId = schema.id,
                            mediaType = MediaType.AUDIO,
                            mediaUrl = schema.audioUrl ?: "",
                            artistName = schema.displayName,
                            artistUserId = schema.userId,
                            handle = schema.handle,
                            artistAvatarUrl = schema.avatarImageUrl,
                            nowPlayingTitle = schema.title,
                            albumImageUrl = schema.imageLargeUrl,
                            isPublic = false,
                            reaction = reactionType,
                            prompt = schema.metadata.prompt,
                            gptPrompt = schema.metadata.gptDescriptionPrompt,
                            tags = schema.metadata.tags,
                            status = schema.status,
                            commentCount = schema.commentCount,
                            upvoteCount = schema.upvoteCount,
                        )
                    }
                }
                downstream.emit(result)
            }
            8 -> downstream.emit((value as ApiResponse<*>).body())
            // A null user emits a null id rather than failing.
            9 -> downstream.emit((value as User?)?.id)
            else -> {
                val response = value as ApiResponse<AppVersionUpdateResponse>
                val result = if (!response.isSuccessful) AppUpdateState.Error
                else {
                    val r = response.body()
                    // Force is checked before Warn, so a response with both versions above 96
                    // yields Force. Missing or non-numeric versions count as not above 96. For
                    // example, forceVersion "90" with warnVersion "97" gives Warn.
                    when {
                        r == null -> AppUpdateState.Error
                        r.forceVersion?.toIntOrNull()?.let { it > 96 } == true -> AppUpdateState.Force
                        r.warnVersion?.toIntOrNull()?.let { it > 96 } == true -> AppUpdateState.Warn
                        else -> AppUpdateState.None
                    }
                }
                downstream.emit(result)
            }
        }
    }
}
