/*
 * Handles an hCaptcha failure for one pending token request by removing both of that request's
 * listeners from the client and failing the suspended caller with the SDK's exception.
 */
package app.hcaptcha

import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/** Cancellable-continuation resumer that deregisters listeners on failure. */
internal class FailureResumer(
    private val cont: CancellableContinuation<String?>,
    private val client: HCaptcha,
    private val okRef: Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>?>,
    private val errRef: Ref.ObjectRef<OnFailureListener?>,
) : OnFailureListener {
    override fun onFailure(e: HCaptchaException) {
        // Removal comes first so neither listener is still registered when the caller resumes and
        // possibly starts another request.
        TokenFetcher.removeListeners(client, okRef, errRef)
        cont.resumeWithException(e)
    }
}
