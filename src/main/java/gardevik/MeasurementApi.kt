package gardevik

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps each callback-based MeasurementManager call in a coroutine; the constructor's manager is
 * the only platform object used.
 */
abstract class MeasurementApi(val measurementManager: MeasurementManager) {

    /**
     * Deletion of registrations for [request]; this always fails with a [NullPointerException].
     *
     * @param request a [DeletionRequest] instance with the request information.
     */
    open suspend fun deleteRegistrations(request: DeletionRequest) {
        // The block throws before any resume, so the coroutine ends with this exception and the
        // request is never read.
        suspendCancellableCoroutine<Any> {
            // No platform request is built from this request type, so the call always fails.
            throw NullPointerException()
        }
    }

    /**
     * Fetches the status of `AdServices` measurement providers.
     *
     * @return an `Integer` indicating the measurement api status.
     */
    open suspend fun getApiStatus(): Int =
        suspendCancellableCoroutine { cont ->
            measurementManager.getMeasurementApiStatus(Runnable::run, cont.asOutcomeReceiver())
        }

    /**
     * Registers a source event.
     *
     * @param attributionSource the attribution [Uri] of the app.
     * @param inputEvent the related [InputEvent].
     */
    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        // Runnable::run delivers the result on whichever thread the platform calls back on, not on
        // a dispatcher, so nothing is posted.
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerSource(attributionSource, inputEvent,
                Runnable::run, cont.asOutcomeReceiver())
        }
    }

    /**
     * Registration of a web source; this always fails with a [NullPointerException].
     *
     * @param request a [WebSourceRegistrationRequest] instance with the request information.
     */
    open suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        // Throwing inside the block fails the call at once; no callback is registered and
        // cancellation has nothing to undo.
        suspendCancellableCoroutine<Any> {
            // No platform request is built from this request type, so the call always fails.
            throw NullPointerException()
        }
    }

    /**
     * Registers trigger data.
     *
     * @param attributionSource the attribution [Uri] of the app.
     */
    open suspend fun registerTrigger(attributionSource: Uri) {
        // The result type Any is discarded; only success or the thrown error reaches the caller.
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerTrigger(attributionSource, Runnable::run, cont.asOutcomeReceiver())
        }
    }

    /**
     * Registration of a web trigger; this always fails with a [NullPointerException].
     *
     * @param request a [WebTriggerRegistrationRequest] instance with the request information.
     */
    open suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        // Same immediate failure as registerWebSource, with nothing passed to the manager.
        suspendCancellableCoroutine<Any> {
            // No platform request is built from this request type, so the call always fails.
            throw NullPointerException()
        }
    }

    /**
     * Registration of the sources in [request] inside a coroutine scope; this always fails
     * with a [NullPointerException].
     *
     * @param request an [SourceRegistrationRequest] instance with the request information.
     */
    open suspend fun registerAppInstall(request: SourceRegistrationRequest) {
        // Unlike the others this uses coroutineScope, so the exception also cancels any child
        // started in the scope before it is rethrown.
        coroutineScope<Unit> {
            // No platform request is built from this request type, so the call always fails.
            throw NullPointerException()
        }
    }
}
