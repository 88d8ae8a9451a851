/*
 * Declares Retrofit POST endpoints that act on one playlist: its reaction type, flag state,
 * visibility and play count. Each method puts its playlistId into the {playlist_id} segment of a
 * relative path and sends a spec object as the request body. A Response<Unit> result gives callers
 * the status and headers but no decoded body. The three methods that return Flow need a call
 * adapter that can produce Flow, because Retrofit does not build that type itself.
 */
package com.calvazo.android.common_networking.remote.playlist_reaction

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import kotlinx.coroutines.flow.Flow

import com.calvazo.android.common_networking.remote.entities.FlagSpec
import com.calvazo.android.common_networking.remote.entities.IncrementPlaylistPlayCountSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistVisibilitySpec
import com.calvazo.android.common_networking.remote.entities.ReactionSpec

import retrofit2.Response

interface PlaylistReactionService {
    @POST("playlist_reaction/{playlist_id}/update_reaction_type/")
    fun playlistReactionApiUpdateReactionType(
        @Path("playlist_id") playlistId: String,
        @Body reactionSpec: ReactionSpec
    ): Flow<Response<Unit>>

    @POST("playlist_reaction/{playlist_id}/update_flag_state/")
    fun updateFlagState(
        @Path("playlist_id") playlistId: String,
        @Body flagSpec: FlagSpec
    ): Flow<Response<Unit>>

    /**
     * Unlike the other calls, this one is a suspend function, so callers must invoke it from a
     * coroutine and get the result directly rather than wrapped in Flow.
     */
    @POST("playlist_reaction/{playlist_id}/set_visibility/")
    suspend fun setVisibility(
        @Path("playlist_id") playlistId: String,
        @Body playlistVisibilitySpec: PlaylistVisibilitySpec
    ): Response<Unit>

    /**
     * The body parameter type is nullable, so callers may pass null here, unlike the other
     * methods.
     */
    @POST("playlist_reaction/{playlist_id}/increment_play_count/")
    fun playlistReactionApiIncrementPlayCount(
        @Path("playlist_id") playlistId: String,
        @Body incrementPlaylistPlayCountSpec: IncrementPlaylistPlayCountSpec?
    ): Flow<Response<Unit>>
}
