/*
 * Camera event carrying the Uri of a recorded video.
 */
package app.capture

import android.net.Uri

internal data class VideoRecorded(val uri: Uri) : CameraEvent
