package app.capture

import B.E_2
import S.F_2
import S.M_2
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.camera.PreviewBindingListener
import app.tasks.IndexedRunnable
import com.calvazo.android.common_networking.remote.generate.GenerateService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class CameraViewModel(generateService: GenerateService) : ViewModel() {

    val generateService = generateService
    val uiState = MutableStateFlow(
        UiState(
            permissionGranted = false,
            isRecording = false,
            flashEnabled = false,
            isPhotoMode = false,
            capturedImageUri = null,
        ),
    )
    /**
     * Has no replay or buffer, so emit suspends until every subscriber has received the event, and
     * events emitted with no subscriber are dropped.
     */
    val events = MutableSharedFlow<Any>()
    var preview: F_2? = null
    var imageCapture: M_2? = null
    var cameraProvider: E_2? = null

    fun initCamera(context: Context, lifecycleOwner: LifecycleOwner) {
        val cameraProviderFuture = G.f_2.r(context)
        // The listener runs on the main executor once the camera provider is ready.
        cameraProviderFuture.b(
            IndexedRunnable(4, cameraProviderFuture, this),
            p2.b_2.d(context),
        )
    }

    /**
     * Only permissionGranted is changed here, and flashEnabled stays as it was.
     */
    fun setTorchEnabled(enabled: Boolean) {
        val state = uiState.value
        uiState.value = state.copy(permissionGranted = enabled)
    }

    /**
     * Binding waits for the camera provider future and runs on the main executor.
     */
    fun bindPreview(
        context: Context,
        previewView: c0.k,
        isPhotoMode: Boolean,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Gets the provider future again here and does not reuse the one from initCamera.
        val cameraProviderFuture = G.f_2.r(context)
        cameraProviderFuture.b(
            PreviewBindingListener(
                cameraProviderFuture,
                this,
                isPhotoMode,
                lifecycleOwner,
                previewView,
            ),
            p2.b_2.d(context),
        )
    }
}
