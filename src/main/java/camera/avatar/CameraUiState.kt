/*
 * Immutable snapshot of the camera avatar screen. It holds the avatar URL, the session user, the
 * permission and camera-setup flags, the recording and lens flags, and the last captured image.
 * Equality and hashing cover every field, so two snapshots with the same values count as the same
 * state.
 */
package camera.avatar

import android.net.Uri
import com.calvazo.android.common_networking.remote.session.User

class CameraUiState(
    val avatarImageUrl: String,
    val user: User?,
    val permissionGranted: Boolean,
    val cameraInitialized: Boolean,
    val isRecording: Boolean,
    val useFrontCamera: Boolean,
    val capturedImageUri: Uri?
) {
    /**
     * Checks the fields in order and returns false at the first difference; a null user or URI
     * matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraUiState) return false
        if (avatarImageUrl != other.avatarImageUrl) return false
        if (user != other.user) return false
        if (permissionGranted != other.permissionGranted) return false
        if (cameraInitialized != other.cameraInitialized) return false
        if (isRecording != other.isRecording) return false
        if (useFrontCamera != other.useFrontCamera) return false
        if (capturedImageUri != other.capturedImageUri) return false
        return true
    }
    /**
     * Folds the fields in the same order as equals with multiplier 31, using 0 for a null user or
     * URI, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = avatarImageUrl.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + permissionGranted.hashCode()
        result = 31 * result + cameraInitialized.hashCode()
        result = 31 * result + isRecording.hashCode()
        result = 31 * result + useFrontCamera.hashCode()
        result = 31 * result + (capturedImageUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "UiState(avatarImageUrl=$avatarImageUrl, user=$user, permissionGranted=$permissionGranted, cameraInitialized=$cameraInitialized, isRecording=$isRecording, useFrontCamera=$useFrontCamera, capturedImageUri=$capturedImageUri)"
}
