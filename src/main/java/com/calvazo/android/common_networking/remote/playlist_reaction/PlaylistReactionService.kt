package com.calvazo.android.common_networking.remote.playlist_reaction

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import Qb.h_2

import com.calvazo.android.common_networking.remote.entities.FlagSpec
import com.calvazo.android.common_networking.remote.entities.IncrementPlaylistPlayCountSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistVisibilitySpec
import com.calvazo.android.common_networking.remote.entities.ReactionSpec

import yc.N_2

/**
 * Retrofit interface for playlist reaction endpoints; the playlist id is placed into the URL path
 * and the spec object is sent as the request body.
 */
interface PlaylistReactionService {
    @POST("playlist_reaction/{playlist_id}/update_reaction_type/")
    fun playlistReactionApiUpdateReactionType(
        @Path("playlist_id") playlistId: String,
        @Body reactionSpec: ReactionSpec
    ): h_2<N_2<Unit>>

    @POST("playlist_reaction/{playlist_id}/update_flag_state/")
    fun updateFlagState(
        @Path("playlist_id") playlistId: String,
        @Body flagSpec: FlagSpec
    ): h_2<N_2<Unit>>

    /**
     * Unlike the other calls, this one is a suspend function, so callers must invoke it from a
     * coroutine and get the result directly rather than wrapped in h_2.
     */
    @POST("playlist_reaction/{playlist_id}/set_visibility/")
    suspend fun setVisibility(
        @Path("playlist_id") playlistId: String,
        @Body playlistVisibilitySpec: PlaylistVisibilitySpec
    ): N_2<Unit>

    /**
     * The body parameter is nullable, so callers may pass null here.
     */
    @POST("playlist_reaction/{playlist_id}/increment_play_count/")
    fun playlistReactionApiIncrementPlayCount(
        @Path("playlist_id") playlistId: String,
        @Body incrementPlaylistPlayCountSpec: IncrementPlaylistPlayCountSpec?
    ): h_2<N_2<Unit>>
}
