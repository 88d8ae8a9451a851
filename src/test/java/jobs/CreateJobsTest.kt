package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSession
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppDriver

/** Waits for [text], drawing the screen meanwhile (the pager lays its pages out as it draws here). */
private fun AppDriver.see(text: String, timeoutMillis: Long = 15000): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        if (waitFor(text, 300) != null) return true
    }
    return false
}

/** Turns the first pager on screen one page on, as a swipe to the left would. */
private fun AppDriver.nextPage() {
    see("Open Gallery")
    nodes().first { it.config.getOrNull(SemanticsActions.PageRight) != null }.config[SemanticsActions.PageRight].action!!()
    idle(500)
}

private fun imageClips() = synchronized(AppDriver.server.store) { AppDriver.server.store.clips.values.count { it.type == "image" } }

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppDriver.startServer()
    }

    @Test
    fun makesASongFromAPhotoPickedFromTheGallery() {
        val app = AppDriver()
        app.signIn()
        app.click("Create")
        app.see("Open Gallery")
        app.click("Open Gallery")
        val photo = File(app.activity.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val before = imageClips()
        app.click("Make a song from this photo")
        assertTrue("Not back home: ${app.texts()}", app.see("Library"))
        app.picture("create_photo_done")
        assertNull(app.waitFor("Make a song from this photo", 500))
        assertEquals(before + 2, imageClips())
    }

    @Test
    fun recordsSavesAndPlaysBackAudio() {
        val app = AppDriver()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.signIn()
        app.click("Create")
        app.nextPage()
        val file = File(app.activity.filesDir, "recording.wav").apply { delete() }
        app.click("Record")
        app.idle(1000)
        app.click("Save")
        assertTrue(app.see("Recording saved"))
        app.picture("create_recorded")
        assertTrue(file.length() > 44)
        app.click("Play Recording")
    }
}
