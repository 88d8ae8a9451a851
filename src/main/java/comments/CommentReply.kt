package comments

/** A reply as the comment list shows it, under the name AppUtils.toReplyItem builds it by. */
typealias CommentReply = app.comments.CommentReplyState
