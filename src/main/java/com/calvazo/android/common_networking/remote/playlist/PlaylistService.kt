/*
 * Declares the playlist HTTP endpoints that Retrofit turns into calls: create, list the user's own
 * playlists, fetch one, trash, set metadata and update clips. Several come both as a suspend
 * variant returning one Response and as a Flow variant for collectors, and the Flow ones need a
 * Flow call adapter on the Retrofit instance. Every result is wrapped in Response, so an HTTP
 * error status arrives as a Response to check with isSuccessful rather than as an exception.
 */
package com.calvazo.android.common_networking.remote.playlist

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import kotlinx.coroutines.flow.Flow

import com.calvazo.android.common_networking.remote.entities.PlaylistCreateSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistMetadataResponse
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistTrashSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistUpdateClipsSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistUpdateMetadataSpec
import com.calvazo.android.common_networking.remote.entities.PlaylistsSchema

import retrofit2.Response

interface PlaylistService {
    @POST("playlist/create/")
    fun createPlaylistFlow(
        @Body spec: PlaylistCreateSpec,
    ): Flow<Response<PlaylistSchema>>

    @POST("playlist/create/")
    suspend fun createPlaylist(
        @Body spec: PlaylistCreateSpec,
    ): Response<PlaylistSchema>

    /**
     * Retrofit leaves out any query parameter whose value is null, so only the filters a caller
     * sets are sent. However, page=0, from_index=0 and show_trashed=false go out on every call
     * unless null is passed explicitly. The categories list becomes one repeated parameter per
     * element, e.g. listOf("a", "b") gives categories=a&categories=b.
     */
    @GET("playlist/me")
    fun getMyPlaylistFlow(
        @Query("page") page: Int? = 0,
        @Query("query") query: String? = null,
        @Query("categories") categories: List<String>? = null,
        @Query("ids") ids: String? = null,
        @Query("status") status: String? = null,
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("is_not_disliked") isNotDisliked: Boolean? = null,
        @Query("add_preset_clips") addPresetClips: Boolean? = null,
        @Query("is_trashed") isTrashed: Boolean? = null,
        @Query("from_index") fromIndex: Int? = 0,
        @Query("show_trashed") showTrashed: Boolean? = false,
    ): Flow<Response<PlaylistsSchema>>

    /**
     * Builds the same query as getMyPlaylistFlow, including its non-null defaults, but suspends
     * and returns a single Response.
     */
    @GET("playlist/me")
    suspend fun getMyPlaylist(
        @Query("page") page: Int? = 0,
        @Query("query") query: String? = null,
        @Query("categories") categories: List<String>? = null,
        @Query("ids") ids: String? = null,
        @Query("status") status: String? = null,
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("is_not_disliked") isNotDisliked: Boolean? = null,
        @Query("add_preset_clips") addPresetClips: Boolean? = null,
        @Query("is_trashed") isTrashed: Boolean? = null,
        @Query("from_index") fromIndex: Int? = 0,
        @Query("show_trashed") showTrashed: Boolean? = false,
    ): Response<PlaylistsSchema>

    /**
     * This path has no trailing slash, while the filtered getPlaylistByIdFlow uses
     * playlist/{playlist_id}/, so the two reach different URLs.
     */
    @GET("playlist/{id}")
    suspend fun getPlaylistById(
        @Path("id") id: String,
    ): Response<PlaylistSchema>

    /**
     * Takes the same filters as getMyPlaylistFlow except show_trashed. Only the id goes into the
     * path, and null filters stay out of the URL.
     */
    @GET("playlist/{playlist_id}/")
    fun getPlaylistByIdFlow(
        @Path("playlist_id") playlistId: String,
        @Query("page") page: Int? = 0,
        @Query("query") query: String? = null,
        @Query("categories") categories: List<String>? = null,
        @Query("ids") ids: String? = null,
        @Query("status") status: String? = null,
        @Query("is_liked") isLiked: Boolean? = null,
        @Query("is_public") isPublic: Boolean? = null,
        @Query("is_not_disliked") isNotDisliked: Boolean? = null,
        @Query("add_preset_clips") addPresetClips: Boolean? = null,
        @Query("is_trashed") isTrashed: Boolean? = null,
        @Query("from_index") fromIndex: Int? = 0,
    ): Flow<Response<PlaylistSchema>>

    /**
     * This overload differs from the filtered variant only by taking a single parameter, and it
     * reuses the URL of getPlaylistById.
     */
    @GET("playlist/{id}")
    fun getPlaylistByIdFlow(
        @Path("id") id: String,
    ): Flow<Response<Playlist>>

    @POST("playlist/trash/")
    suspend fun trashPlaylist(
        @Body playlistTrashSpec: PlaylistTrashSpec,
    ): Response<PlaylistSchema>

    @POST("playlist/set_metadata/")
    suspend fun setPlaylistMetadata(
        @Body playlistUpdateMetadataSpec: PlaylistUpdateMetadataSpec,
    ): Response<PlaylistMetadataResponse>

    /**
     * Posts to the same endpoint as setPlaylistMetadata but with a PostUpdatePlaylistTitle body,
     * so the JSON carries playlist_id, name and description.
     */
    @POST("playlist/set_metadata/")
    suspend fun setPlaylistTitle(
        @Body postUpdatePlaylistTitle: PostUpdatePlaylistTitle
    ): Response<PlaylistMetadataResponse>

    @POST("playlist/update_clips/")
    fun updatePlaylistClips(
        @Body playlistUpdateClipsSpec: PlaylistUpdateClipsSpec,
    ): Flow<Response<PlaylistSchema>>
}
