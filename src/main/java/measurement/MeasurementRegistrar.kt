/*
 * Each method wraps one call on the measurement API in an async coroutine on Dispatchers.Default
 * and returns it as a ListenableFuture. The caller gets control back at once while the work runs
 * on a background thread. Each call builds a new CoroutineScope, so the jobs share no parent and
 * no lifecycle. The manager is the only shared state, and the methods may be called in any order.
 */
package measurement

import gardevik.DeletionRequest
import gardevik.MeasurementApi
import gardevik.SourceRegistrationRequest
import gardevik.WebSourceRegistrationRequest
import gardevik.WebTriggerRegistrationRequest
import android.net.Uri
import android.view.InputEvent
import app.settings.ListenableFuture
import futures.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// Each request is handed to the manager as given.
class MeasurementRegistrar(
    private val mMeasurementManager: MeasurementApi,
) {
    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        return@async mMeasurementManager.deleteRegistrations(deletionRequest)
    }.asListenableFuture()

    /**
     * The Int status from the manager's getApiStatus becomes the future's value unchanged. Its
     * meaning is defined by the manager.
     */
    fun getMeasurementApiStatus(): ListenableFuture<Int> = CoroutineScope(Dispatchers.Default).async {
        return@async mMeasurementManager.getApiStatus()
    }.asListenableFuture()

    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        return@async mMeasurementManager.registerSource(attributionSource, inputEvent)
    }.asListenableFuture()

    fun registerWebSource(
        request: WebSourceRegistrationRequest
    ): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        return@async mMeasurementManager.registerWebSource(request)
    }.asListenableFuture()

    fun registerTrigger(trigger: Uri): ListenableFuture<Unit> =
        CoroutineScope(Dispatchers.Default).async {
            return@async mMeasurementManager.registerTrigger(trigger)
        }.asListenableFuture()

    fun registerWebTrigger(
        request: WebTriggerRegistrationRequest
    ): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        return@async mMeasurementManager.registerWebTrigger(request)
    }.asListenableFuture()

    /**
     * Unlike the other methods, this one forwards to the manager's registerAppInstall rather than
     * to a method named like itself.
     */
    fun registerSourceRequest(
        request: SourceRegistrationRequest
    ): ListenableFuture<Unit> = CoroutineScope(Dispatchers.Default).async {
        return@async mMeasurementManager.registerAppInstall(request)
    }.asListenableFuture()
}
