/*
 * Declares the Retrofit endpoints for comments: listing a clip's comments and a comment's replies,
 * posting, deleting, reacting and reporting. All but the report call come in pairs on the same
 * path, one a suspend function and one returning a Flow. The Flow variants depend on a call
 * adapter registered on the Retrofit instance. Every call returns Response, so callers check the
 * status and read body() or errorBody() themselves.
 */
package com.calvazo.android.common_networking.remote.comments

import com.calvazo.android.common_networking.remote.entities.CommentDeletionSchema
import com.calvazo.android.common_networking.remote.entities.CommentPostSpec
import com.calvazo.android.common_networking.remote.entities.CommentReactionSchema
import com.calvazo.android.common_networking.remote.entities.CommentReactionSpec
import com.calvazo.android.common_networking.remote.entities.CommentRepliesSchema
import com.calvazo.android.common_networking.remote.entities.CommentSchema
import com.calvazo.android.common_networking.remote.entities.CommentsSchema
import com.calvazo.android.common_networking.remote.entities.ReportCommentSpec
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

interface CommentsService {

    /**
     * A null cursor is left out of the URL by Retrofit, which asks for the first page; pass a
     * cursor from an earlier page to continue from it.
     */
    @GET("comment/{comment_id}/replies")
    suspend fun getCommentRepliesByCommentId(
        @Path("comment_id")
        commentId: String,
        @Query("cursor")
        cursor: String? = null
    ): Response<CommentRepliesSchema?>

    @GET("comment/{comment_id}/replies")
    fun getCommentRepliesByCommentIdFlow(
        @Path("comment_id")
        commentId: String,
        @Query("cursor")
        cursor: String? = null
    ): Flow<Response<CommentRepliesSchema?>>

    /**
     * Both cursor and order are dropped from the query when null, so the server's default sort
     * applies unless order is set.
     */
    @GET("gen/{clip_id}/comments")
    suspend fun getCommentsByClipId(
        @Path("clip_id")
        id: String,
        @Query("cursor")
        cursor: String? = null,
        @Query("order")
        order: String? = null
    ): Response<CommentsSchema?>

    @GET("gen/{clip_id}/comments")
    fun getCommentsByClipIdFlow(
        @Path("clip_id")
        id: String,
        @Query("cursor")
        cursor: String? = null,
        @Query("order")
        order: String? = null
    ): Flow<Response<CommentsSchema?>>

    /**
     * The body is serialized by the converter configured on Retrofit; the returned CommentSchema
     * is nullable, so a successful response may still carry no comment.
     */
    @POST("gen/{clip_id}/comment")
    suspend fun postComment(
        @Path("clip_id")
        id: String,
        @Body commentPostSpec: CommentPostSpec
    ): Response<CommentSchema?>

    @POST("gen/{clip_id}/comment")
    fun postCommentFlow(
        @Path("clip_id")
        id: String,
        @Body commentPostSpec: CommentPostSpec
    ): Flow<Response<CommentSchema?>>

    /**
     * For a non-2xx status body() is null and the error payload is in errorBody().
     */
    @DELETE("comment/{comment_id}")
    suspend fun deleteComment(
        @Path("comment_id")
        commentId: String
    ): Response<CommentDeletionSchema?>

    @DELETE("comment/{comment_id}")
    fun deleteCommentFlow(
        @Path("comment_id")
        commentId: String
    ): Flow<Response<CommentDeletionSchema?>>

    /**
     * The response type is not nullable here, but body() is still null when the call fails.
     */
    @POST("comment/{clip_id}/reaction")
    suspend fun reactToComment(
        @Path("clip_id")
        id: String,
        @Body commentReactionSpec: CommentReactionSpec
    ): Response<CommentReactionSchema>

    @POST("comment/{clip_id}/reaction")
    fun reactToCommentFlow(
        @Path("clip_id")
        id: String,
        @Body commentReactionSpec: CommentReactionSpec
    ): Flow<Response<CommentReactionSchema>>

    /**
     * Reports decode into the same CommentReactionSchema type that reactions return.
     */
    @POST("comment/{comment_id}/report")
    suspend fun reportComment(
        @Path("comment_id")
        commentId: String,
        @Body reportCommentSpec: ReportCommentSpec
    ): Response<CommentReactionSchema>
}
