/*
 * Completes one pending token request on success by removing both listeners, marking the token
 * response used and resuming the suspended caller with the token.
 */
package app.hcaptcha

import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/** Cancellable-continuation resumer that deregisters listeners on success and cleans up SDK worker handler. */
internal class SuccessResumer(
    private val cont: CancellableContinuation<String?>,
    private val client: HCaptcha,
    private val okRef: Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>?>,
    private val errRef: Ref.ObjectRef<OnFailureListener?>,
) : OnSuccessListener<HCaptchaTokenResponse> {
    override fun onSuccess(result: HCaptchaTokenResponse) {
        TokenFetcher.removeListeners(client, okRef, errRef)
        result.markUsed()
        // If the caller was already cancelled, the token is discarded and IgnoreErrorHandler runs,
        // which does nothing.
        cont.resume(result.tokenResult, IgnoreErrorHandler)
    }
}
