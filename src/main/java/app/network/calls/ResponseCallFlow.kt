package app.network.calls

import app.callbacks.DispatchHolder
import app.callbacks.MultiCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import network.Cancellable

fun ResponseCallFlow(call: Cancellable): Flow<Any> = flow {
    // Suspends until the enqueued call resumes the continuation, then emits exactly one value: the
    // whole successful response.
    val result = suspendCancellableCoroutine<Any> { continuation ->
        call.enqueue(DispatchHolder(ResponseResumer(continuation, mode = 1), continuation))
        // Cancelling the collecting coroutine hands the call to MultiCallback with code 4.
        continuation.invokeOnCancellation(MultiCallback(call, 4))
    }
    emit(result)
}
