/*
 * Saving an empty AudioRecorder must put an error into the status; the test then gives
 * Robolectric's shadow AudioRecord a source that yields one constant sample value. It collects
 * three chunks from audioChunkFlow, calls startRecording, saves, and reads the WAV header fields
 * and the first sample back in little-endian order.
 */
package recording

import androidx.compose.runtime.mutableStateOf
import app.playback.AudioRecorder
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    /**
     * ShadowAudioRecord holds its source statically, so without clearing it the constant source
     * would reach later tests.
     */
    @After
    fun clear() = ShadowAudioRecord.clearSource()

    /** Saving before any recording fails into the status; a recording is saved as a 16 kHz mono WAV of its samples. */
    @Test
    fun recordThenSave() = runBlocking {
        val recorder = AudioRecorder()
        val file = File.createTempFile("rec", ".wav")
        val status = mutableStateOf("")
        saveRecording(recorder, file, status)
        assertEquals("Error: Nothing recorded", status.value)

        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(buf: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Every sample is 1000, so the chunks and the saved data can both be checked
                // against that one value.
                for (i in 0 until size) buf[offset + i] = 1000
                return size
            }
        })
        val recording = mutableStateOf(false)
        val chunks = recorder.audioChunkFlow.take(3).toList()
        runBlocking { startRecording(recorder, recording) }
        assertTrue(recording.value)

        status.value = "recorded"
        saveRecording(recorder, file, status)
        assertEquals("recorded", status.value)
        val wav = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(file.readBytes(), 0, 4))
        // In the 44-byte WAV header, offset 24 holds the sample rate, offset 40 the data length in
        // bytes, and offset 44 the first sample.
        assertEquals(AudioRecorder.RATE, wav.getInt(24))
        val samples = AudioRecorder.RATE * AudioRecorder.MAX_SECONDS
        // 16-bit samples take two bytes each, so a recording of MAX_SECONDS at RATE holds RATE *
        // MAX_SECONDS * 2 bytes of data.
        assertEquals(samples * 2, wav.getInt(40))
        assertEquals(1000.toShort(), wav.getShort(44))
        assertTrue(chunks.all { c -> c.all { it == 1000.toShort() } })
    }
}
