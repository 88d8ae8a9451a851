/*
 * Declares the profile endpoints as Retrofit methods: four GET reads keyed by a handle or by
 * filter queries, and three POSTs that send a serialized spec body. Only the artist profile read
 * decodes its reply; every other call leaves the caller just the Response status and headers. The
 * three filtered reads repeat the same query set, so a new filter must be added to each.
 */
package com.calvazo.android.common_networking.remote.profiles

import com.calvazo.android.common_networking.remote.entities.FlagArtistProfileSpec
import com.calvazo.android.common_networking.remote.entities.FollowArtistProfileSpec
import com.calvazo.android.common_networking.remote.entities.UpdateArtistProfileSpec
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds these calls; Flow returns need a call adapter that wraps each reply in
 * Response, and Unit bodies discard the payload.
 */
interface ProfilesService {
    /**
     * Retrofit URL-encodes the handle into the path segment.
     */
    @GET("profiles/{handle}/recent_clips")
    fun getArtistRecentClips(
        @Path("handle") handle: String,
    ): Flow<Response<Unit>>

    /**
     * Query parameters left null are dropped from the URL, but page and from_index default to 0,
     * so page=0&from_index=0 is sent unless the caller passes null. A categories list adds one
     * categories= pair per element.
     */
    @GET("profiles/followers")
    fun getProfilesFollowers(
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
    ): Flow<Response<Unit>>

    /**
     * Takes the same filter set as getProfilesFollowers, so keep the two in step.
     */
    @GET("profiles/following")
    fun getProfilesFollowing(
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
    ): Flow<Response<Unit>>

    /**
     * playlistsSortBy and clipsSortBy have no default, so every caller must pass them, and null
     * leaves them out of the URL.
     */
    @GET("profiles/{handle}")
    fun getArtistProfile(
        @Path("handle") handle: String,
        @Query("playlists_sort_by") playlistsSortBy: String?,
        @Query("clips_sort_by") clipsSortBy: String?,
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
    ): Flow<Response<GetArtistProfileResponseEntity>>

    /**
     * The trailing slash is kept in the path resolved against the base URL.
     */
    @POST("profiles/")
    fun updateArtistProfile(
        @Body updateArtistProfileSpec: UpdateArtistProfileSpec,
    ): Flow<Response<Unit>>

    @POST("profiles/follow")
    fun followArtistProfile(
        @Body followArtistProfileSpec: FollowArtistProfileSpec,
    ): Flow<Response<Unit>>

    /**
     * The flag spec is serialized by the configured converter, and the reply body is discarded.
     */
    @POST("profiles/flag")
    fun flagArtistProfile(
        @Body flagArtistProfileSpec: FlagArtistProfileSpec,
    ): Flow<Response<Unit>>
}
