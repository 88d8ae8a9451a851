/*
 * Camera event carrying the Uri of a saved photo.
 */
package app.capture

import android.net.Uri

internal data class PhotoCaptured(val uri: Uri) : CameraEvent
