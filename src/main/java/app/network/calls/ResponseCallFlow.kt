/*
 * Works like BodyCallFlow but uses ResponseResumer in mode 1, so the flow emits the whole
 * successful Response instead of its body, and an HTTP error status is thrown to the collector.
 */
package app.network.calls

import app.callbacks.DispatchHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

fun ResponseCallFlow(call: Call<Any>): Flow<Any> = flow {
    val result = suspendCancellableCoroutine<Any> { continuation ->
        call.enqueue(DispatchHolder(ResponseResumer(continuation, mode = 1), continuation))
        // Cancelling the collecting coroutine cancels the call.
        continuation.invokeOnCancellation { call.cancel() }
    }
    emit(result)
}
