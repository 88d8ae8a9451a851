package network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Completes [resultFlow] with the call's outcome, as ResponseResumer does for the flows: mode 0
 * with the body of a successful response, any other mode with the whole response. An
 * unsuccessful response fails it with HttpException, a failed call with its exception.
 */
class CompletionCallback(
    private val resultFlow: ResponseHolder,
    private val mode: Int,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // A non-2xx status fails the result with HttpException, which keeps the response for the
        // caller.
        if (!response.isSuccessful) resultFlow.result.completeExceptionally(HttpException(response))
        else resultFlow.result.complete(if (mode == 0) response.body() else response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Has no effect once the result is already settled, for example after a cancel.
        resultFlow.result.completeExceptionally(t)
    }
}
