/*
 * Submits the last captured photo as an image prompt for generation. With no photo, it emits a
 * CameraError and returns. Otherwise it reads the image into a string with ImageCopier on the IO
 * dispatcher. That string goes in a GenParamsSpec to generateService, and the returned flow is
 * collected until it completes. Any exception from reading, requesting or collecting becomes a
 * CameraError.
 */
package app.capture

import android.content.Context
import app.flow.IndexedFlowCollector
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImagePromptSubmitter(viewModel: CameraViewModel, context: Context) {
    val imageUri = viewModel.uiState.value.capturedImageUri
    if (imageUri == null) {
        viewModel.events.emit(
            CameraError(
                message = "No image captured"
            ),
        )
        return
    }
    try {
        // The image is read off the main thread before the request is built.
        val base64 = withContext(Dispatchers.IO) {
            ImageCopier(context, imageUri)
        }
        // collect suspends here until the flow ends, passing each item to IndexedFlowCollector.
        viewModel.generateService.generateApiRunGenerationV2Flow(
            GenParamsSpec(
                prompt = "",
                modelVersionName = "chirp-v3-5",
                makeInstrumental = false,
                generationType = GenParamsSpec.GenerationType.IMAGE,
                userUploadedImagesB64 = listOf(base64),
            ),
        ).collect(
            IndexedFlowCollector(viewModel, 9),
        )
    } catch (e: Exception) {
        viewModel.events.emit(
            CameraError(
                message = "Failed to prepare image: ${e.message}",
            ),
        )
    }
}
