package app.capture

/** One-off results of the camera screen: a saved photo or video, or an error text. */
sealed interface CameraEvent
