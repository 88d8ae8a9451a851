/*
 * Camera event that carries an error message as text.
 */
package app.capture

internal data class CameraError(val message: String) : CameraEvent
