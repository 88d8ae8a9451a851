package com.calvazo.android.common_networking.remote.trending

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import kotlinx.coroutines.flow.Flow

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistsSchema

import retrofit2.Response

interface TrendingService {
    /**
     * Get trending feed
     *
     * @return Response containing trending feed
     */
    @GET("trending/")
    fun GetTrendingPlaylistEndpoint(): Flow<Response<PlaylistSchema>>

    /**
     * Get trending feed v2
     *
     * @return Response containing trending feed v2
     */
    @GET("trending/v2/")
    fun GetTrendingPlaylistV2Endpoint(): Flow<Response<PlaylistSchema>>

    /**
     * Get English trending feed
     *
     * @return Response containing trending feed
     */
    @GET("trending/en/")
    fun GetTrendingEnPlaylistEndpoint(): Flow<Response<PlaylistSchema>>

    /**
     * Get English trending feed v2
     *
     * @return Response containing trending feed v2
     */
    @GET("trending/en/v2/")
    fun GetTrendingPlaylistEnV2Endpoint(): Flow<Response<PlaylistSchema>>

    /**
     * Get top trending feed
     *
     * @param period top trending feed period
     * @param page (optional) page number for pagination
     * @param query (optional) search query
     * @param categories (optional) filter by categories
     * @param ids (optional) filter by IDs
     * @param status (optional) status filter
     * @param isLiked (optional) liked status
     * @param isPublic (optional) public status
     * @param isNotDisliked (optional) not disliked status
     * @param addPresetClips (optional) whether to add preset clips
     * @param isTrashed (optional) trashed status
     * @param fromIndex (optional) starting index
     * @return Response containing top trending feed
     */
    @GET("trending/top/{period}/")
    fun GetTopPlaylistEndpoint(@Path(value = "period") period: String,
                               @Query(value = "page") page: Int ? = 0,
                               @Query(value = "query") query: String? = null,
                               @Query(value = "categories") categories: List<String> ? = null,
                               @Query(value = "ids") ids: String? = null,
                               @Query(value = "status") status: String ? = null,
                               @Query(value = "is_liked") isLiked: Boolean? = null,
                               @Query(value = "is_public") isPublic: Boolean? = null,
                               @Query(value = "is_not_disliked") isNotDisliked: Boolean ? = null,
                               @Query(value = "add_preset_clips") addPresetClips: Boolean ? = null,
                               @Query(value = "is_trashed") isTrashed: Boolean? = null,
                               @Query("from_index") fromIndex: Int? = 0
    ): Flow<Response<PlaylistSchema>>

    /**
     * Get new trending feed
     *
     * @param page (optional) page number for pagination
     * @param query (optional) search query
     * @param categories (optional) filter by categories
     * @param ids (optional) filter by IDs
     * @param status (optional) status filter
     * @param isLiked (optional) liked status
     * @param isPublic (optional) public status
     * @param isNotDisliked (optional) not disliked status
     * @param addPresetClips (optional) whether to add preset clips
     * @param isTrashed (optional) trashed status
     * @param fromIndex (optional) starting index
     * @return Response containing new trending feed
     */
    @GET("trending/new/")
    fun GetNewPlaylistEndpoint(@Query(value = "page") page: Int? = 0,
                               @Query(value = "query") query: String? = null,
                               @Query(value = "categories") categories: List<String>? = null,
                               @Query(value = "ids") ids: String ? = null,
                               @Query(value = "status") status: String? = null,
                               @Query(value = "is_liked") isLiked: Boolean? = null,
                               @Query(value = "is_public") isPublic: Boolean? = null,
                               @Query(value = "is_not_disliked") isNotDisliked: Boolean? = null,
                               @Query(value = "add_preset_clips") addPresetClips: Boolean? = null,
                               @Query(value = "is_trashed") isTrashed: Boolean? = null,
                               @Query("from_index") fromIndex: Int? = 0
    ): Flow<Response<PlaylistSchema>>

    /**
     * Get leaderboard
     *
     * @return Response containing leaderboard
     */
    @GET("trending/leaderboard/")
    fun GetLeaderboardPlaylistEndpoint(): Flow<Response<PlaylistSchema>>

    /**
     * Get trending metaplaylist as playlists schema
     *
     * @return Response containing the playlists
     */
    @GET("trending/metaplaylist/")
    fun GetTrendingMetaplaylistEndpoint(): Flow<Response<PlaylistsSchema>>

    /**
     * Get meta playlist
     *
     * @return Response containing meta playlist
     */
    @GET("trending/metaplaylist")
    fun getMetaPlaylist(): Flow<Response<TrendingMetaplaylistEntity>>
}
