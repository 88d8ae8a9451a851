/*
 * End-to-end Robolectric tests of the create screen, run through AppDriver against the stub
 * server. Each test checks what the screen made by reading the server's store. Every test starts
 * from createScreen, which can first change the store, then signs in and waits until the
 * description counter shows an empty form. The pager and toggle helpers invoke Compose semantics
 * actions directly instead of simulating gestures, then idle so the UI settles before the next
 * lookup. Store reads go through clips(), which copies the clip list while holding the store's
 * lock.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.generation.CreateScreenViewModel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import start.AppStart

/** Turns the create pager one page on, as a swipe to the left would. */
private fun AppDriver.nextPage() {
    // Takes the first node that exposes PageRight, the create pager on this screen. Invoking the
    // action directly avoids swipe simulation, and the 500 ms idle lets the page change finish
    // before the next node lookup.
    nodes().first { it.config.getOrNull(SemanticsActions.PageRight) != null }.config[SemanticsActions.PageRight].action!!()
    idle(500)
}

/** Clicks the [i]-th switch or checkbox on screen (the create form's Custom, then its Instrumental). */
private fun AppDriver.toggle(i: Int) {
    // Indexes only nodes that carry a ToggleableState, so index 0 and 1 follow the form's
    // on-screen order. An index past the count throws IndexOutOfBoundsException.
    nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[i].config[SemanticsActions.OnClick].action!!()
    idle(800)
}

/** Signs in and opens the create screen on its first page, the text form. */
private fun createScreen(before: () -> Unit = {}): AppDriver {
    // Runs before AppDriver is constructed, so store changes or granted permissions are already in
    // place when the app first starts.
    before()
    val app = AppDriver()
    app.signIn()
    app.click("Create")
    // The counter reads 0 / 3000 only once the text page shows with an empty description, so it
    // marks the form as ready to use.
    app.waitFor("0 / 3000") ?: error("No create form: ${app.texts()}")
    return app
}

/**
 * Copies the values under the store's lock so a test's count or drop works on a list that cannot
 * change underneath it. The tests treat the tail of this list, after drop(before), as the clips
 * made since the count was taken.
 */
private fun clips() = synchronized(AppDriver.server.store) { AppDriver.server.store.clips.values.toList() }

/** Job 18: a song from a description, with a tag added from the form's chips. */
class TextSongJobTest : AppStart() {
    @Test
    fun makesASongFromADescription() {
        val app = createScreen()
        app.picture("create_text")
        app.type("A song about the sea at night")
        app.click("ambient", exact = true)
        // Clicking the chip appends ", ambient" to the description, so the combined text is
        // awaited before submitting.
        app.waitFor("A song about the sea at night, ambient") ?: error("Tag not added: ${app.texts()}")
        val before = clips().size
        app.click("Create", exact = true, last = true)
        app.waitFor("Library") ?: error("Not back home: ${app.texts()}")
        // Each submission is expected to add two clips: with 5 clips before and 7 after, drop(5)
        // leaves the 2 new ones.
        val made = clips().drop(before)
        assertEquals(2, made.size)
        assertTrue(made.all { it.desc == "A song about the sea at night, ambient" })
        app.click("Library")
        // Generation finishes after the app has returned home, so the ready notice gets up to 60
        // s.
        assertNotNull(app.waitFor("New song ready, tap to play!", 60000))
        app.picture("create_text_ready")
    }
}

/** Job 18: custom lyrics (written by the lyrics generator), a style with a recommended one added, title and model, then instrumental. */
class CustomSongJobTest : AppStart() {
    @Test
    fun makesASongFromCustomLyricsStyleAndTitle() {
        val app = createScreen()
        // Index 0 is the Custom switch; turning it on shows the lyrics and style fields, which is
        // why the style goes into text field 1.
        app.toggle(0)
        app.type("dreamy synth pop", 1)
        app.click("Write lyrics", exact = true)
        app.until("the written lyrics") { app.texts().any { it.startsWith("[Verse]") } }
        app.picture("create_custom")
        app.toggle(1)
        // The Instrumental toggle hides the lyrics button; polling with a 100 ms waitFor ends once
        // no matching node is found.
        app.until("the lyrics button gone") { app.waitFor("Write lyrics", 100, exact = true) == null }
        app.scrollTo("Model")
        app.click("Model", last = true)
        app.click("v4", exact = true)
        app.scrollTo("Title")
        val form = app.viewModel<CreateScreenViewModel>().uiState
        // Picks the first recommended style that is actually on screen, probing each for up to 500
        // ms, so the test does not depend on which recommendations the view model produced.
        val style = form.value.recommendStyles.first { app.waitFor(it, 500, exact = true) != null }
        app.click(style, exact = true)
        // A clicked recommendation is appended to the typed style after ", ". It is checked in the
        // view model's state rather than on screen.
        app.until("the recommended style") { form.value.styleInput == "dreamy synth pop, $style" }
        // The title field is the last node with a SetText action, so its index is the count of
        // such nodes minus one.
        app.type("Night Drive", app.nodes().count { it.config.getOrNull(SemanticsActions.SetText) != null } - 1)
        val before = clips().size
        app.click("Create", exact = true, last = true)
        app.waitFor("Library") ?: error("Not back home: ${app.texts()}")
        val made = clips().drop(before)
        assertEquals(2, made.size)
        // Title and tags are checked by prefix and the model by containment, so only the parts the
        // form supplied are asserted; the instrumental flag must carry over from the toggle.
        assertTrue(made.all { it.title.startsWith("Night Drive") && it.tags.startsWith("dreamy synth pop, ") && it.instrumental && it.mv.contains("v4") })
    }
}

/** Job 18's gates: a description over the form's limit, the out-of-credits dialog, and the V4 upsell (the free V4 songs are used up) on the way to the plans. */
class CreateGatesJobTest : AppStart() {
    @Test
    fun refusesTooLongDescriptionsAndSongsWithoutCredits() {
        val app = createScreen {
            // Zeroes credits and the free V4 count under the store's lock before the app starts,
            // so both gates apply from the first screen.
            synchronized(AppDriver.server.store) { AppDriver.server.store.users.values.first { it.phone == "+15550000001" }.apply { credits = 0; v4GensLeft = 0 } }
        }
        // 3001 characters is one over the 3000 limit shown by the counter.
        app.type("a".repeat(3001))
        val create = app.waitFor("Create", exact = true, last = true)!!
        // Disabled may sit on the text node or on one of its ancestors, so the parent chain is
        // walked and the first Disabled property found is asserted.
        assertNotNull(generateSequence(create) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Disabled) })
        // A Short Song is 12 characters, which is why the form is later recognised by 12 / 3000
        // after returning from the plans.
        app.type("A short song")
        app.click("Create", exact = true, last = true)
        app.waitFor("Out of credits") ?: error("No out-of-credits dialog: ${app.texts()}")
        app.picture("create_no_credits")
        app.click("Upgrade", exact = true)
        app.waitFor("Pick a plan") ?: error("No plans: ${app.texts()}")
        // Going back from the plans must return to the same form with the description still in
        // place.
        app.back()
        app.waitFor("12 / 3000") ?: error("Not back on the form: ${app.texts()}")
        // With Custom on, the style field is index 1. Choosing v4 while v4GensLeft is 0 raises the
        // upsell instead of switching the model.
        app.toggle(0)
        app.type("rock", 1)
        app.scrollTo("Model")
        app.click("Model", last = true)
        app.click("v4", exact = true)
        app.waitFor("V4 is here") ?: error("No V4 upsell: ${app.texts()}")
        app.picture("create_v4_upsell")
        app.click("Upgrade", exact = true)
        app.waitFor("Pick a plan") ?: error("No plans: ${app.texts()}")
    }
}

/**
 * Counts clips whose type is image, the kind a photo submission produces.
 */
private fun imageClips() = clips().count { it.type == "image" }

/** Job 19: a song from a photo picked from the gallery (the create pager's second page). */
class PhotoSongJobTest : AppStart() {
    @Test
    fun makesASongFromAPhotoPickedFromTheGallery() {
        val app = createScreen()
        app.nextPage()
        app.click("Open Gallery")
        val photo = File(app.activity.cacheDir, "photo.png")
        // Writes a real 8x8 PNG into the cache, so the URI handed back by the picker points at
        // decodable image data.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Robolectric records the gallery request instead of opening a picker. The test checks
        // that it is GET_CONTENT, then answers it with RESULT_OK and the photo's file URI.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.waitFor("Make a song from this photo")
        app.picture("create_photo")
        val before = imageClips()
        app.click("Make a song from this photo")
        assertTrue("Not back home: ${app.texts()}", app.waitFor("Library") != null)
        app.picture("create_photo_done")
        // Waits for the photo screen to leave before counting, then expects exactly two new image
        // clips.
        app.until("the photo screen gone") { app.waitFor("Make a song from this photo", 100) == null }
        assertEquals(before + 2, imageClips())
    }
}

/** Job 20: record audio (the create pager's third page). */
class RecordJobTest : AppStart() {
    @Test
    fun recordsSavesAndPlaysBackAudio() {
        // The microphone permission is granted before the app starts, so Record does not stop at a
        // permission request.
        val app = createScreen { shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO) }
        app.nextPage()
        app.nextPage()
        // Deleting the file first means the length check below can only pass on data written by
        // this recording.
        val file = File(app.activity.filesDir, "recording.wav").apply { delete() }
        app.click("Record")
        app.idle(1000)
        app.click("Save")
        assertTrue(app.waitFor("Recording saved") != null)
        app.picture("create_recorded")
        // A WAV header is 44 bytes, so a longer file holds at least some recorded samples.
        assertTrue(file.length() > 44)
        app.click("Play Recording")
    }
}
