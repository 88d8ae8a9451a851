package analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Why a song session started or ended; sent in the playback context. */
@Serializable
enum class PlaybackCause {
    /**
     * The SerialName strings are what is sent, so renaming a constant changes nothing, but editing
     * a string changes the data.
     */
    @SerialName("vanilla") VANILLA,
    @SerialName("auto_advance") AUTO_ADVANCE,
    @SerialName("auto_repeat") AUTO_REPEAT,
    @SerialName("skip_forward") SKIP_FORWARD,
    @SerialName("skip_backward") SKIP_BACKWARD,
    @SerialName("seek_to_start") SEEK_TO_START,
}
