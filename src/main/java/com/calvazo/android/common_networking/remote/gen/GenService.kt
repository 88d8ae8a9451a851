package com.calvazo.android.common_networking.remote.gen

import com.calvazo.android.common_networking.remote.entities.ActionSpec
import com.calvazo.android.common_networking.remote.entities.AlignedLyricsSchema
import com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec
import com.calvazo.android.common_networking.remote.entities.ClipVisibilitySpec
import com.calvazo.android.common_networking.remote.entities.FeedbackSpec
import com.calvazo.android.common_networking.remote.entities.ReactionSpec
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Calls on one generated clip. Paths:
 * - POST `gen/{clip_id}/update_reaction_type/` (ReactionSpec)
 * - POST `gen/{clip_id}/set_metadata/` (ClipMetadataSpec) -> ClipEditMetadataResponse
 * - POST `gen/{clip_id}/set_visibility/` (ClipVisibilitySpec)
 * - POST `gen/{clip_id}/update_feedback_state/` (FeedbackSpec)
 * - POST `gen/{clip_id}/increment_action_count/` (ActionSpec)
 * - GET `gen/{clip_id}/aligned_lyrics/` -> AlignedLyricsSchema
 * - POST `gen/trash/` (TrashSpec) -> ClipDeleteResponse
 */
interface GenService {

    /**
     * A null reaction in the spec clears the user's reaction to the clip.
     */
    @POST("gen/{clip_id}/update_reaction_type/")
    fun UpdateReactionType(
        @Path("clip_id") clipId: String,
        @Body reactionSpec: ReactionSpec,
    ): Flow<Response<Unit>>

    /**
     * Unlike the other per-clip updates, this one answers with a body, ClipEditMetadataResponse,
     * which callers read for the result.
     */
    @POST("gen/{clip_id}/set_metadata/")
    fun setMetadata(
        @Path("clip_id") clipId: String,
        @Body clipMetadataSpec: ClipMetadataSpec,
    ): Flow<Response<ClipEditMetadataResponse>>

    /**
     * The reply body is Unit, so success shows only in the Response status code.
     */
    @POST("gen/{clip_id}/set_visibility/")
    fun setVisibility(
        @Path("clip_id") clipId: String,
        @Body clipVisibilitySpec: ClipVisibilitySpec,
    ): Flow<Response<Unit>>

    /**
     * Trashes or restores every clip in the spec, as its trash flag says.
     */
    @POST("gen/trash/")
    fun trashGen(
        @Body trashSpec: TrashSpec,
    ): Flow<Response<ClipDeleteResponse>>

    /**
     * Same shape as setVisibility: the spec goes in the body, and the reply carries no data, only
     * a status.
     */
    @POST("gen/{clip_id}/update_feedback_state/")
    fun updateFeedbackState(
        @Path("clip_id") clipId: String,
        @Body feedbackSpec: FeedbackSpec,
    ): Flow<Response<Unit>>

    /**
     * Sent once per call, from a coroutine; the reply carries no body.
     */
    @POST("gen/{clip_id}/increment_action_count/")
    suspend fun incrementActionCount(
        @Path("clip_id") clipId: String,
        @Body actionSpec: ActionSpec,
    ): Response<Unit>

    /**
     * A plain GET on the clip_id path with no body. The lyrics come back as AlignedLyricsSchema.
     */
    @GET("gen/{clip_id}/aligned_lyrics/")
    fun getAlignedLyrics(
        @Path("clip_id") clipId: String,
    ): Flow<Response<AlignedLyricsSchema>>
}
