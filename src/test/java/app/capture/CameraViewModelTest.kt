/*
 * Tests the camera flow model and its Compose page under Robolectric, with CreateTestKit providing
 * a stub GenerateService whose clips and credits the tests inspect. photoToSong records the
 * model's events as they are emitted. It then drives capture setup through four cases: no photo, a
 * photo, zero credits and camera binding. cameraPage renders the page in bare activities and reads
 * its texts from the Compose semantics tree. Both tests poll with idleUntil, which runs queued
 * main-looper work between checks.
 */
package app.capture

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.camera.DoubleBits
import app.prefs.ThemeMode
import app.theme2.ThemeDefaults
import org.robolectric.Robolectric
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
        // Unconfined runs the collector in place until its first suspension, so events emitted
        // during the calls below are already in the list when asserted.
        val job = launch(Dispatchers.Unconfined) { viewModel.events.collect { events += it } }

        // No captured image URI is set yet, so setup emits one error and nothing reaches the
        // server.
        viewModel.launchCaptureSetup(context)
        assertEquals(listOf(CameraError("No image captured")), events)
        assertEquals(0, kit.clips("image").size)

        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.uiState.value = viewModel.uiState.value.copy(capturedImageUri = Uri.fromFile(photo))
        viewModel.launchCaptureSetup(context)
        // One photo yields two image clips on the stub, no new event, and a cleared captured URI,
        // so a repeat call needs the URI set again.
        assertEquals(2, kit.clips("image").size)
        assertEquals(1, events.size)
        assertEquals(null, viewModel.uiState.value.capturedImageUri)

        // With credits at zero the stub answers 402, which reaches the screen as the error text
        // asserted below.
        kit.setCredits(0)
        viewModel.uiState.value = viewModel.uiState.value.copy(capturedImageUri = Uri.fromFile(photo))
        viewModel.launchCaptureSetup(context)
        assertEquals(CameraError("Failed to prepare image: HTTP 402 Payment Required"), events.last())

        events.clear()
        // Events are cleared so that only errors from camera setup and binding are counted from
        // here.
        configureCamera()
        val owner = androidx.lifecycle.ProcessLifecycleOwner.get()
        viewModel.initCamera(context, owner)
        // Waits until the camera either initialises or reports an error.
        idleUntil { viewModel.uiState.value.cameraInitialized || events.isNotEmpty() }
        // Binding a preview here must end in exactly one CameraError while cameraInitialized stays
        // true.
        viewModel.bindPreview(context, androidx.camera.view.PreviewView(context), false, owner)
        idleUntil { events.isNotEmpty() }
        assertEquals(true, viewModel.uiState.value.cameraInitialized)
        assertEquals(1, events.filterIsInstance<CameraError>().size)
        job.cancel()
    }

    /**
     * Polls done up to 100 times; while it is false it idles the main looper and sleeps 20 ms, so
     * a condition that never holds waits at least two seconds. It returns without failing, leaving
     * the check to the caller's assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }

    /** The camera page asks for the camera when it may not use it; once allowed it shows the preview without a camera here. */
    @Test
    fun cameraPage() {
        val viewModel = CameraViewModel(kit.service<GenerateService>())
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent { ThemeDefaults.SunoTheme(ThemeMode.LIGHT) { DoubleBits.CameraContent(viewModel, {}, {}) } }
        // The condition never holds, so this lets the page run for the full wait before its texts
        // are read.
        idleUntil { false }
        assertEquals(true, texts(controller.get()).contains("Allow camera"))

        // With CAMERA granted, a fresh activity takes the allowed branch; the same model is reused
        // and becomes initialised.
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA)
        configureCamera()
        val granted = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        granted.get().setContent { ThemeDefaults.SunoTheme(ThemeMode.LIGHT) { DoubleBits.CameraContent(viewModel, {}, {}) } }
        idleUntil { viewModel.uiState.value.cameraInitialized }
        assertEquals(false, texts(granted.get()).contains("Allow camera"))
        assertEquals(true, viewModel.uiState.value.cameraInitialized)
    }

    /** What camera-camera2's manifest entry selects in an app build (once per process). */
    private fun configureCamera() {
        // The companion flag keeps the provider configuration to one call per process, since each
        // test runs in a new instance of this class.
        if (!configured) androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(androidx.camera.camera2.Camera2Config.defaultConfig())
        configured = true
    }

    companion object {
        private var configured = false
    }

    /**
     * Walks the view tree depth first from the decor view to the Compose root and returns every
     * Text value in its merged semantics nodes; it throws if there is no Compose root.
     */
    private fun texts(activity: ComponentActivity): List<String> {
        fun find(v: View): ViewRootForTest? {
            if (v is ViewRootForTest) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }
}
