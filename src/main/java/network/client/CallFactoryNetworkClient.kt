/*
 * Runs a fetch request over an HttpClient. It enqueues an asynchronous call and suspends until the
 * callback resumes the coroutine, then hands the converted response to a block. Instances only
 * wrap the client, and their equality and hashing follow it.
 */
package network.client

import call.HttpCall
import callback.CallContinuationCallback
import convert.toFetchResponse
import convert.toHttpRequest
import fetch.FetchRequest
import fetch.FetchResponse
import http.HttpClient
import http.HttpResponse
import kotlinx.coroutines.suspendCancellableCoroutine

class CallFactoryNetworkClient(
    val callFactory: HttpClient,
) {
    override fun equals(other: Any?): Boolean {
        if (other is CallFactoryNetworkClient) {
            return callFactory == other.callFactory
        }
        return false
    }

    override fun hashCode(): Int = callFactory.hashCode()

    override fun toString(): String {
        return "CallFactoryNetworkClient(callFactory=$callFactory)"
    }

    companion object {
        @JvmStatic
        suspend fun <T> execute(
            callFactory: HttpClient,
            request: FetchRequest,
            block: suspend (FetchResponse) -> T,
        ): T {
            val httpRequest = request.toHttpRequest()
            val call = HttpCall(callFactory, httpRequest)
            // Suspends until the enqueued call delivers its response
            val response = suspendCancellableCoroutine<HttpResponse> { continuation ->
                val callback = CallContinuationCallback(call, continuation, 1)
                call.enqueue(callback)
                // Cancelling the coroutine invokes the same callback object as its cancellation
                // handler.
                continuation.invokeOnCancellation(callback)
            }
            // use closes the response after block returns or throws, so block must finish reading
            // the response before it returns.
            return response.use { block(it.toFetchResponse()) }
        }
    }
}
