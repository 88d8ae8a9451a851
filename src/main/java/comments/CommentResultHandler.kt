package comments

import app.comments2.CommentViewModel
import kotlinx.coroutines.flow.update
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The answer to a posted comment or reply: posting ends and, when the server took it, the clip's comments load again
 * from the first page, so the new one shows (a reply as one more on its comment).
 */
class CommentResultHandler(private val viewModel: CommentViewModel, private val clipId: String?, continuation: Continuation<Unit>?) :
    suspend (Response<*>) -> Unit {
    override suspend fun invoke(response: Response<*>) {
        // Loading is cleared on every answer, so a failed post also leaves the posting state.
        viewModel.state.update { it.copy(loading = false) }
        if (response.isSuccessful) {
            // The reset comes before the load, so comments come back from page one and are not
            // appended to the old list.
            viewModel.resetState()
            viewModel.loadComments(clipId)
        }
    }
}
