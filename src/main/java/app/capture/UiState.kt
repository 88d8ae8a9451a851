package app.capture

import android.net.Uri

/**
 * Represents the different state of this app.
 *
 * @property permissionGranted the state when the app has the necessary permissions.
 * @property cameraInitialized represents the state of the camera: `true` is initialized, `false`
 * otherwise.
 * @property isRecording `true` if a video recording takes place.
 * @property useFrontCamera `true` if using the front-facing camera.
 * @property capturedImageUri represents the availability of the photo and it's [Uri].
 *
 */
data class UiState(
    val permissionGranted: Boolean,
    val cameraInitialized: Boolean,
    val isRecording: Boolean,
    val useFrontCamera: Boolean,
    val capturedImageUri: Uri?
)
