/*
 * Announces a saved photo, then stores its URI where ImagePromptSubmitter later reads it.
 */
package app.capture

import android.net.Uri

suspend fun CapturedUriEmitter(viewModel: CameraViewModel, uri: Uri) {
    viewModel.events.emit(PhotoCaptured(uri = uri))
    viewModel.uiState.value =
        viewModel.uiState.value.copy(capturedImageUri = uri)
}
