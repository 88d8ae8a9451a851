/*
 * Composes the record page: a waveform animated while recording, a record/stop toggle, a save
 * button, a play button and a status line. Recording runs as a Job launched from the remembered
 * coroutine scope. Whether that job is active decides the toggle's label and action, and the
 * recording flag drives the waveform. Saving cancels any running job and writes recording.wav in
 * the app's files directory through saveRecording. It then refreshes saved, which enables playback
 * with the shared player and the same file.
 */
package app.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import app.actions.ActionInvoker
import app.playback.AudioRecorder
import com.calvazo.android.R
import java.io.File
import kotlin.math.abs
import kotlin.math.sin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import recording.PlayRecordingButton
import recording.RecordViewModel
import recording.WaveformCanvas
import recording.animateWaveform
import recording.requestRecordPermission
import recording.saveRecording
import recording.startRecording

/** The record page: record from the microphone with a moving waveform, save it, play it back. */
@Composable
internal fun RecordScreenContent(viewModel: RecordViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val recorder = remember { AudioRecorder() }
    val player = remember { ExoPlayer.Builder(context).build() }
    // The player is built once and released when this composable leaves the composition, so every
    // play reuses one instance.
    DisposableEffect(player) { onDispose { player.release() } }
    val file = remember { File(context.filesDir, "recording.wav") }
    val recording = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf("") }
    val phase = remember { mutableStateOf(0f) }
    var job by remember { mutableStateOf<Job?>(null) }
    // saved starts from whether a file from an earlier session exists, so playback can be enabled
    // before anything is recorded.
    var saved by remember { mutableStateOf(file.exists()) }
    // Gives a fixed 64-bar shape of 0.2 + 0.7·|sin(i·0.45)|: bar 0 is 0.2, and every bar stays
    // within 0.2 to 0.9. Only phase moves.
    val amplitudes = remember { List(64) { 0.2f + 0.7f * abs(sin(it * 0.45f)) } }
    // Keyed on the recording flag. Turning it on starts animateWaveform, and turning it off
    // cancels that effect's coroutine.
    LaunchedEffect(recording.value) { if (recording.value) animateWaveform(6f, 4f, phase) }

    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WaveformCanvas(Modifier.fillMaxWidth().height(120.dp), amplitudes, MaterialTheme.colorScheme.primary, 6f, 4f, phase)
        Button(onClick = {
            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                // Without microphone permission, a tap only asks for it, and the user must tap
                // again once it is granted.
                requestRecordPermission(false, context)
            } else if (job?.isActive == true) {
                // Stops the active recording. The flag is cleared here and again when the job
                // ends.
                job?.cancel()
                recording.value = false
            } else {
                status.value = ""
                job = scope.launch {
                    try {
                        startRecording(recorder, recording)
                    } catch (e: Exception) {
                        // A cancellation from the stop or save buttons is not shown. Any other
                        // failure's message goes to status.
                        if (e !is CancellationException) status.value = "Error: ${e.message}"
                    }
                    // Runs however startRecording ends, cancellation included, because the catch
                    // takes every Exception. The waveform therefore always stops.
                    recording.value = false
                }
            }
        }) { Text(stringResource(if (job?.isActive == true) R.string.record_stop else R.string.record_start)) }
        Button(onClick = {
            job?.cancel()
            scope.launch {
                status.value = ""
                saveRecording(recorder, file, status)
                // Re-read from disk so the play button follows the save's real outcome.
                saved = file.exists()
                // saveRecording reports problems through status, so an empty status here counts as
                // success.
                if (status.value.isEmpty()) status.value = context.getString(R.string.record_saved)
            }
        }) { Text(stringResource(R.string.record_save)) }
        // The button is enabled only while saved is true. A press hands the shared player and the
        // file to ActionInvoker.
        Button(onClick = { ActionInvoker(29, player, file)() }, enabled = saved) { PlayRecordingButton() }
        if (status.value.isNotEmpty()) Text(status.value)
    }
}
