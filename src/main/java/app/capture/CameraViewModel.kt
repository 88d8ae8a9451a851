/*
 * Holds the camera screen's state and turns CameraX callbacks into state changes and one-off
 * events. uiState is a StateFlow of UiState that each handler replaces with a copy changing only
 * its own fields. events is a SharedFlow through which the top-level emitter functions report
 * photos, videos and errors. Camera setup and preview binding each ask ProcessCameraProvider for
 * its future and hand the work to a listener run on the main executor. A saved photo's URI is
 * stored in uiState, and launchCaptureSetup later reads it to submit the image through
 * generateService.
 */
package app.capture

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoRecordEvent
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.PreviewBindingListener
import app.tasks.IndexedRunnable
import com.calvazo.android.common_networking.remote.generate.GenerateService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CameraViewModel(generateService: GenerateService) : ViewModel() {

    /**
     * Exposed so ImagePromptSubmitter can start the generation request.
     */
    val generateService = generateService
    /**
     * Starts with no permission, no recording, an uninitialized camera, the back camera and no
     * captured image; writers replace the whole value with a copy.
     */
    val uiState = MutableStateFlow(
        UiState(
            permissionGranted = false,
            isRecording = false,
            cameraInitialized = false,
            useFrontCamera = false,
            capturedImageUri = null,
        ),
    )
    /**
     * Made with no replay and no buffer, so emit suspends until every current collector has taken
     * the event, and an event sent while nothing collects is lost.
     */
    val events = MutableSharedFlow<CameraEvent>()
    var preview: Recording? = null
    var imageCapture: VideoCapture<Recorder>? = null
    var cameraProvider: ImageCapture? = null

    fun initCamera(context: Context, lifecycleOwner: LifecycleOwner) {
        // getInstance only returns a future; nothing is set up until its listener runs.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main executor once the camera provider is ready.
        cameraProviderFuture.addListener(
            IndexedRunnable(4, cameraProviderFuture, this),
            ContextCompat.getMainExecutor(context),
        )
    }

    /**
     * Records whether the camera permission is granted; the rest of the state stays as it was.
     */
    fun setPermissionGranted(granted: Boolean) {
        val state = uiState.value
        uiState.value = state.copy(permissionGranted = granted)
    }

    fun bindPreview(
        context: Context,
        previewView: PreviewView,
        isPhotoMode: Boolean,
        lifecycleOwner: LifecycleOwner,
    ) {
        // The provider is requested again on each call; PreviewBindingListener gets the mode,
        // lifecycle owner and view to bind once the future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            PreviewBindingListener(
                cameraProviderFuture,
                this,
                isPhotoMode,
                lifecycleOwner,
                previewView,
            ),
            ContextCompat.getMainExecutor(context),
        )
    }

    fun onPhotoSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // With no saved URI the photo is dropped silently, with no event and no state change.
        val uri = outputFileResults.savedUri ?: return
        // emit may suspend, so it runs in viewModelScope; CapturedUriEmitter also stores the URI
        // that launchCaptureSetup reads later.
        viewModelScope.launch { CapturedUriEmitter(this@CameraViewModel, uri) }
    }

    fun onPhotoError(exception: ImageCaptureException) {
        // Launched because emitting the error may suspend until collectors take it.
        viewModelScope.launch { CaptureFailureEmitter(this@CameraViewModel, exception) }
    }

    /** A started recording sets isRecording; a finished one reports its file or its failure. */
    fun onRecordStatusChanged(event: VideoRecordEvent) {
        when (event) {
            is VideoRecordEvent.Start -> uiState.value = uiState.value.copy(isRecording = true)
            is VideoRecordEvent.Finalize -> {
                // isRecording is cleared before the result is reported, whether or not the
                // recording failed.
                uiState.value = uiState.value.copy(isRecording = false)
                viewModelScope.launch {
                    // hasError picks the path: an error becomes a CameraError, otherwise the
                    // output URI is sent as VideoRecorded.
                    if (event.hasError()) CaptureStatusEmitter(this@CameraViewModel, event)
                    else OutputUriEmitter(this@CameraViewModel, event)
                }
            }
            else -> Unit
        }
    }

    /** Sends the captured photo as the prompt of a new song. */
    suspend fun launchCaptureSetup(context: Context) {
        // Emits a CameraError when no photo has been captured yet, and otherwise suspends until
        // the generation flow ends.
        ImagePromptSubmitter(this, context)
    }
}
