package app.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.capture.CameraStartFailureEmitter
import app.capture.CameraViewModel
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch

/**
 * Once the camera provider is ready, binds the preview, photo and video use cases of the chosen
 * camera to the lifecycle and hands the capture use cases to the view model.
 */
class PreviewBindingListener(
    private val providerFuture: ListenableFuture<ProcessCameraProvider>,
    private val viewModel: CameraViewModel,
    private val useFrontCamera: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
) : Runnable {
    override fun run() {
        try {
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
            val imageCapture = ImageCapture.Builder().build()
            val videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
            val selector = if (useFrontCamera) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, selector, preview, imageCapture, videoCapture)
            viewModel.cameraProvider = imageCapture
            viewModel.imageCapture = videoCapture
        } catch (e: Exception) {
            viewModel.viewModelScope.launch { CameraStartFailureEmitter(viewModel, e) }
        }
    }
}
