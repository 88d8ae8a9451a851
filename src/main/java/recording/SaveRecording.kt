/*
 * Records into the given file. Only if recordToFile returns a failed Result is its message written
 * into the status state.
 */
package recording

import androidx.compose.runtime.MutableState
import app.playback.AudioRecorder
import java.io.File

suspend fun saveRecording(recorder: AudioRecorder, outputFile: File, statusState: MutableState<String>) {
    val file = outputFile
    recorder.recordToFile(file).onFailure {
        statusState.value = "Error: ${it.message}"
    }
}
