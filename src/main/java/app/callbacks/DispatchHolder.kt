package app.callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands an enqueued call's response to [resumer]; a failed call resumes [continuation] with the
 * exception instead.
 */
class DispatchHolder(
    private val resumer: (Response<Any>) -> Unit,
    private val continuation: Continuation<Any>,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) = resumer(response)

    override fun onFailure(call: Call<Any>, t: Throwable) = continuation.resumeWithException(t)
}
