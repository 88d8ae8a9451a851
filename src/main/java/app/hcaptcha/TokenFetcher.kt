/*
 * Turns the callback-based hCaptcha verification into a suspending call that returns one token. A
 * mutex lets only one request run at a time. Each request registers a success listener and a
 * failure listener, which share references to each other. It then starts verification and removes
 * both listeners when the request succeeds, fails or is cancelled.
 */
package app.hcaptcha

import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaTokenResponse
import com.hcaptcha.sdk.tasks.OnFailureListener
import com.hcaptcha.sdk.tasks.OnSuccessListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Dispenses hCaptcha tokens one at a time from the client held in [clientFlow]. */
class TokenFetcher : CaptchaManager {
    /**
     * A client must be set here before fetchToken is called, or the call throws.
     */
    val clientFlow = MutableStateFlow<HCaptcha?>(null)
    /**
     * Held for the whole request, so a second caller waits until the first request ends and two
     * requests never have listeners registered at the same time.
     */
    private val mutex = Mutex()

    override suspend fun fetchToken(): String {
        mutex.withLock {
            val client = clientFlow.value
                ?: throw IllegalStateException("HCaptcha not initialized")
            // A null token from the success path ends in the same IllegalStateException as a
            // missing client.
            return suspendCancellableCoroutine<String?> { cont ->
                val okRef = Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>?>()
                val errRef = Ref.ObjectRef<OnFailureListener?>()
                val successListener = SuccessResumer(cont, client, okRef, errRef)
                val failureListener = FailureResumer(cont, client, okRef, errRef)
                // Both refs are filled before either listener is registered, so removeListeners
                // finds both listeners whichever path runs it.
                okRef.element = successListener
                errRef.element = failureListener
                client.addOnSuccessListener(successListener)
                client.addOnFailureListener(failureListener)
                client.verifyWithHCaptcha()
                cont.invokeOnCancellation(
                    CancelListenersHandler(client, okRef, errRef)
                )
            } ?: throw IllegalStateException("HCaptcha not initialized")
        }
    }

    companion object {
        internal fun removeListeners(
            client: HCaptcha,
            okRef: Ref.ObjectRef<OnSuccessListener<HCaptchaTokenResponse>?>,
            errRef: Ref.ObjectRef<OnFailureListener?>,
        ) {
            client.removeOnSuccessListener(okRef.element)
            client.removeOnFailureListener(errRef.element)
        }
    }
}
