package app.playback

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/** Records the microphone as 16 kHz mono 16-bit PCM and saves the last recording as a WAV file. */
class AudioRecorder {
    private val recorded = ByteArrayOutputStream()

    /**
     * While collected, reads the microphone and emits each chunk of samples; the chunks are kept
     * for [recordToFile]. A recording ends when collection stops or after [MAX_SECONDS]. Throws
     * when there is no microphone or the RECORD_AUDIO permission is missing.
     */
    @SuppressLint("MissingPermission")
    val audioChunkFlow: Flow<ShortArray> = flow {
        // getMinBufferSize returns a negative code on error and may be small, so 2048 bytes is the
        // floor; a minimum of 1280 gives 2048.
        val size = maxOf(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        try {
            check(record.state == AudioRecord.STATE_INITIALIZED) { "Microphone unavailable" }
            // Cleared only after the check passes, so a failed start keeps the previous recording
            // for recordToFile.
            synchronized(recorded) { recorded.reset() }
            record.startRecording()
            // size is in bytes and each 16-bit sample takes two, so 2048 bytes hold 1024 samples.
            val buffer = ShortArray(size / 2)
            var total = 0
            // The limit is 16000 * 60 = 960000 samples, one minute.
            while (currentCoroutineContext().isActive && total < RATE * MAX_SECONDS) {
                // The last read is shortened so total never passes the limit.
                val n = record.read(buffer, 0, minOf(buffer.size, RATE * MAX_SECONDS - total))
                // A negative count is an AudioRecord error code.
                check(n >= 0) { "Microphone read failed ($n)" }
                val chunk = buffer.copyOf(n)
                // WAV sample data is little-endian.
                val bytes = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN)
                chunk.forEach { bytes.putShort(it) }
                synchronized(recorded) { recorded.write(bytes.array()) }
                total += n
                emit(chunk)
            }
        } finally {
            // stop is called only while recording, since the check can throw before
            // startRecording.
            if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) record.stop()
            record.release()
        }
    }.flowOn(Dispatchers.IO)

    /** Writes the last recording to [file] as WAV; fails when nothing was recorded. */
    suspend fun recordToFile(file: File): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            // Snapshot taken under the lock, so a recording in progress cannot change it
            // mid-write.
            val pcm = synchronized(recorded) { recorded.toByteArray() }
            check(pcm.isNotEmpty()) { "Nothing recorded" }
            // Standard 44-byte PCM header: RIFF size is 36 plus the data bytes, byte rate 16000 *
            // 2 = 32000, block align 2, 16 bits per sample.
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + pcm.size).put("WAVEfmt ".toByteArray())
                .putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(pcm.size)
            file.outputStream().use { it.write(header.array()); it.write(pcm) }
            file
        }
    }

    companion object {
        const val RATE = 16000
        const val MAX_SECONDS = 60
    }
}
