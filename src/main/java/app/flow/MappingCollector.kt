package app.flow

import app.appupdate.AppUpdateState
import app.flow.internal.FlowLauncher
import app.model.LocalClipData
import app.model.MediaType
import app.model.ReactionType
import app.network.ApiResponse
import app.network.ClipItem
import app.network.ResponseItems
import app.geometry.CornerRadii
import app.geometry.CornerSizes
import app.geometry.PackedCornerRadius
import app.geometry.PxCornerSize
import app.geometry.SizeKt
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateResponse
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.session.User
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.compose3.ComposeFlag

internal class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {

    /**
     * The mode picks a fixed cast and mapping, so a value of the wrong type fails with
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> rethrowOrForward(value)
            1 -> {
                // Keeps only ClipItem entries and emits the filtered list, which may be empty.
                val items = (value as ResponseItems).items
                downstream.emit(items.filterIsInstance<ClipItem>())
            }
            2 -> collectUpstream(value as Flow<Any?>)
            // Null values are dropped rather than forwarded.
            3 -> if (value != null) downstream.emit(value)
            4 -> {
                val radii = (value as SizeKt).packed.let { packed ->
                    // both dimensions unspecified
                    if (packed == 0x7fc000007fc00000L) CornerRadii.Empty
                    else if (!(SizeKt.width(packed) >= 0.5f && SizeKt.height(packed) >= 0.5f)) null
                    else CornerRadii(
                        SizeKt.width(packed).let { if (it.isInfinite() || it.isNaN()) CornerSizes.Default else PxCornerSize(it.roundToInt()) },
                        SizeKt.height(packed).let { if (it.isInfinite() || it.isNaN()) CornerSizes.Default else PxCornerSize(it.roundToInt()) }
                    )
                }
                if (radii != null) downstream.emit(radii)
            }
            5 -> {
                val packed = (value as PackedCornerRadius).packed
                // A null-marked packed value emits nothing; otherwise each missing half falls back
                // to the default size.
                val radii = if (PackedCornerRadius.isNull(packed)) null
                else CornerRadii(
                    if (PackedCornerRadius.hasFirst(packed)) PxCornerSize(PackedCornerRadius.first(packed)) else CornerSizes.Default,
                    if (PackedCornerRadius.hasSecond(packed)) PxCornerSize(PackedCornerRadius.second(packed)) else CornerSizes.Default
                )
                if (radii != null) downstream.emit(radii)
            }
            6 -> downstream.emit((value as ComposeFlag).value)
            7 -> {
                val response = value as ApiResponse<*>
                var result: Any? = null
                // A failed response or an empty body emits null, so collectors must accept null
                // here.
                if (response.raw.isSuccessful()) {
                    val schema = response.body as GeneratedClipSSRSchema?
                    if (schema == null) {
                        result = null
                    } else {
                        // Only "L" and "D" map to a reaction; any other code, or no reaction,
                        // gives null.
                        val reactionType = when (schema.reaction?.reactionType) {
                            "L" -> ReactionType.LIKE
                            "D" -> ReactionType.DISLIKE
                            else -> null
                        }
                        result = LocalClipData(
                            id = schema.id,
                            mediaType = MediaType.AUDIO,
                            audioUrl = schema.audioUrl ?: "",
                            displayName = schema.displayName,
                            userId = schema.userId,
                            handle = schema.handle,
                            avatarImageUrl = schema.avatarImageUrl,
                            title = schema.title,
                            imageUrl = schema.imageLargeUrl,
                            isVisibleOnFeed = false,
                            reaction = reactionType,
                            prompt = schema.metadata.prompt,
                            gptDescriptionPrompt = schema.metadata.gptDescriptionPrompt,
                            tags = schema.metadata.tags,
                            status = schema.status,
                            commentCount = schema.commentCount,
                            upvoteCount = schema.upvoteCount,
                        )
                    }
                }
                downstream.emit(result)
            }
            // Emits the body as is, even when it is null.
            8 -> downstream.emit((value as ApiResponse<*>).body)
            9 -> downstream.emit((value as User?)?.id)
            else -> {
                val response = value as ApiResponse<AppVersionUpdateResponse>
                // A failed response or an empty body both give Error.
                val result = if (!response.raw.isSuccessful()) AppUpdateState.Error
                else {
                    val r = response.body
                    when {
                        r == null -> AppUpdateState.Error
                        // The force version is checked before the warn version, so Force wins when
                        // both pass. The comparison is strict: "97" passes but "96" does not. Text
                        // that does not parse as an integer is treated as absent.
                        r.forceVersion?.toIntOrNull()?.let { it > 96 } == true -> AppUpdateState.Force
                        r.warnVersion?.toIntOrNull()?.let { it > 96 } == true -> AppUpdateState.Warn
                        else -> AppUpdateState.None
                    }
                }
                downstream.emit(result)
            }
        }
    }

    private suspend fun rethrowOrForward(value: Any?) {
        // Failed values throw their stored error. ErrorResult and EmptyState are treated as states
        // that can never occur and fail at once.
        when (value) {
            is FailedValue -> throw value.error
            is DataValue -> downstream.emit(value.value)
            is ErrorResult, is EmptyState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun collectUpstream(flow: Flow<Any?>) {
        // Hands the inner flow and the downstream collector to the launcher; whatever the launcher
        // emits goes straight downstream.
        FlowLauncher.launch(flow, downstream)
    }
}
