package app.playback

/** The capture state the avatar camera's provider makes before the view model; nothing reads it. */
class ImageCaptureState
