/*
 * Removes both hCaptcha listeners of one pending token request when its coroutine is cancelled, so
 * a cancelled request leaves nothing registered on the client.
 */
package app.hcaptcha

import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener
import kotlin.jvm.internal.Ref

/** Cancellation handler that removes registered listeners when the coroutine is cancelled. */
internal class CancelListenersHandler(
    private val client: HCaptcha,
    private val okRef: Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>?>,
    private val errRef: Ref.ObjectRef<OnFailureListener?>,
) : (Throwable?) -> Unit {
    /**
     * The cause is ignored because removal is the same for every cancellation reason.
     */
    override fun invoke(cause: Throwable?) {
        TokenFetcher.removeListeners(client, okRef, errRef)
    }
}
