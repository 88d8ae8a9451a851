/*
 * Collects the recorder's chunk flow and sets the flag to true on every chunk, never back to
 * false.
 */
package recording

import androidx.compose.runtime.MutableState
import app.playback.AudioRecorder

suspend fun startRecording(recorder: AudioRecorder, recordingState: MutableState<Boolean>) {
    recorder.audioChunkFlow.collect { _ ->
        recordingState.value = true
    }
}
