package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import start.AppStart

/** Turns the first pager on screen one page on, as a swipe to the left would. */
private fun AppDriver.nextPage() {
    waitFor("Open Gallery")
    nodes().first { it.config.getOrNull(SemanticsActions.PageRight) != null }.config[SemanticsActions.PageRight].action!!()
    idle(500)
}

private fun imageClips() = synchronized(AppDriver.server.store) { AppDriver.server.store.clips.values.count { it.type == "image" } }

/** Job 19: a song from a photo. */
class PhotoSongJobTest : AppStart() {
    @Test
    fun makesASongFromAPhotoPickedFromTheGallery() {
        val app = AppDriver()
        app.signIn()
        app.click("Create")
        app.waitFor("Open Gallery")
        app.click("Open Gallery")
        val photo = File(app.activity.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val before = imageClips()
        app.click("Make a song from this photo")
        assertTrue("Not back home: ${app.texts()}", app.waitFor("Library") != null)
        app.picture("create_photo_done")
        assertNull(app.waitFor("Make a song from this photo", 500))
        assertEquals(before + 2, imageClips())
    }
}

/** Job 20: record audio. */
class RecordJobTest : AppStart() {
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
        assertTrue(app.waitFor("Recording saved") != null)
        app.picture("create_recorded")
        assertTrue(file.length() > 44)
        app.click("Play Recording")
    }
}
