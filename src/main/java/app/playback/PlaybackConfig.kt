package app.playback

/** The service component's face toward the playback service, which takes its objects from it. */
interface PlaybackConfig
