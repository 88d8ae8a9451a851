/*
 * Resumes a suspended coroutine from a Retrofit response, and runCatching turns any thrown error
 * into a failed resumption.
 */
package app.network.calls

import kotlinx.coroutines.CancellableContinuation
import retrofit2.HttpException
import retrofit2.Response

class ResponseResumer(
    private val continuation: CancellableContinuation<Any>,
    private val mode: Int,
) : (Response<Any>) -> Unit {

    override fun invoke(response: Response<Any>) {
        when (mode) {
            // Mode 0 yields the body for a 2xx response, failing with NullPointerException if the
            // body is null and with HttpException for other statuses.
            0 -> continuation.resumeWith(
                runCatching {
                    if (response.raw().isSuccessful) {
                        response.body() ?: throw NullPointerException("Response body is null: $response")
                    } else {
                        throw HttpException(response)
                    }
                },
            )
            else -> continuation.resumeWith(
                runCatching {
                    if (response.raw().isSuccessful) response else throw HttpException(response)
                },
            )
        }
    }
}
