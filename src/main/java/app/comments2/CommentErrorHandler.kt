/*
 * Handles a failed comment request in the shape of a Flow catch block, acting on variant. Variants
 * 0 to 2 only report the failure. Variant 3 ends the posting spinner and sets the error dialog
 * text. Any other value clears every reaction loading flag. Each path then records the exception.
 */
package app.comments2

import app.onboarding.screens.getCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import retrofit2.HttpException

class CommentErrorHandler(private val caller: CommentViewModel, private val variant: Int) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    constructor(caller: CommentViewModel, continuation: Continuation<Unit>?, variant: Int) : this(caller, variant)

    override suspend fun invoke(collector: FlowCollector<Nothing>, exception: Throwable) {
        when (variant) {
            // These handlers only report the failure.
            0, 1, 2 -> Unit
            3 -> {
                val postCommentErrorDialogText = runCatching {
                    // runCatching turns a non-HTTP error, a missing or non-JSON body, or a
                    // non-string "detail" into null, so the default text is shown.
                    val errorBody = (exception as? HttpException)?.response()?.errorBody()?.string()
                    Gson().fromJson(errorBody, Map::class.java)!!["detail"] as? String
                }.getOrNull()
                caller.state.update {
                    it.copy(
                        loading = false,
                        postCommentErrorDialogText = postCommentErrorDialogText ?: "Your comment got stuck. Try again."
                    )
                }

            }
            else -> {
                // This clears the flags of all comments, not only the one that failed.
                caller.state.update { it.copy(commentReactLoadingMap = emptyMap()) }
            }
        }
        getCrashlytics().recordException(exception)

    }
}
