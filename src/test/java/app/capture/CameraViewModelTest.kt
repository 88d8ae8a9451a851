package app.capture

import android.net.Uri
import android.os.Looper
import app.generation.CreateTestKit
import com.calvazo.android.common_networking.remote.generate.GenerateService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraViewModelTest {
    private val kit = CreateTestKit()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = kit.stop()

    /**
     * Without a photo nothing is sent; a photo becomes an image-prompted song; a refusal and a
     * missing camera each reach the screen as an error, without a crash.
     */
    @Test
    fun photoToSong() = runBlocking {
        val viewModel = CameraViewModel(kit.service<GenerateService>())
        val events = mutableListOf<CameraEvent>()
        val job = launch(Dispatchers.Unconfined) { viewModel.events.collect { events += it } }

        viewModel.launchCaptureSetup(context)
        assertEquals(listOf(CameraError("No image captured")), events)
        assertEquals(0, kit.clips("image").size)

        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.uiState.value = viewModel.uiState.value.copy(capturedImageUri = Uri.fromFile(photo))
        viewModel.launchCaptureSetup(context)
        assertEquals(2, kit.clips("image").size)
        assertEquals(1, events.size)
        assertEquals(null, viewModel.uiState.value.capturedImageUri)

        kit.setCredits(0)
        viewModel.uiState.value = viewModel.uiState.value.copy(capturedImageUri = Uri.fromFile(photo))
        viewModel.launchCaptureSetup(context)
        assertEquals(CameraError("Failed to prepare image: HTTP 402 Payment Required"), events.last())

        events.clear()
        // What camera-camera2's manifest entry selects in an app build.
        androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(androidx.camera.camera2.Camera2Config.defaultConfig())
        val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
        viewModel.initCamera(context, owner)
        idleUntil { viewModel.uiState.value.cameraInitialized || events.isNotEmpty() }
        viewModel.bindPreview(context, androidx.camera.view.PreviewView(context), false, owner)
        idleUntil { events.isNotEmpty() }
        assertEquals(true, viewModel.uiState.value.cameraInitialized)
        assertEquals(1, events.filterIsInstance<CameraError>().size)
        job.cancel()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }
}
