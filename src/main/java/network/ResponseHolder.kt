package network

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

/**
 * The result of a call that is enqueued at once. Cancelling [result] cancels the call.
 */
class ResponseHolder(call: Call<Any>) {
    val result = CompletableDeferred<Any?>()

    init {
        // Runs on any completion; a successfully completed result leaves the call alone.
        result.invokeOnCompletion { if (result.isCancelled) call.cancel() }
    }
}
