/*
 * Runs the share action for each target name against a real Robolectric activity. It then reads
 * back the activity that was started, or the clipboard for copy-link. ShareIntentSuspend is cast
 * to a suspend function of a CoroutineScope and invoked inside runBlocking. The main looper is
 * then drained so that any start is recorded before nextStartedActivity is read.
 */
package app.share

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.activity.ComponentActivity
import org.robolectric.Robolectric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareIntentSuspendTest {
    /**
     * Each share target opens its app or page with the link: text message, X (web when the app is
     * missing), email, WhatsApp, Facebook (web when missing), the system chooser; copy-link puts it
     * on the clipboard.
     */
    @Test
    fun opensEachTarget() {
        val app = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val link = "https://x.test/s/abc"
        var copied: AnnotatedString? = null
        // An in-memory clipboard: setText keeps the last text and getText returns it.
        val clipboard = object : ClipboardManager {
            override fun setText(annotatedString: AnnotatedString) { copied = annotatedString }
            override fun getText(): AnnotatedString? = copied
        }
        fun share(action: String): Intent? {
            @Suppress("UNCHECKED_CAST")
            runBlocking { (ShareIntentSuspend(action, clipboard, link, app, null) as suspend (CoroutineScope) -> Unit).invoke(this) }
            // Drains work posted to the main thread, so a start made from there is seen.
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each share sees only its own
            // start; null means nothing was started.
            return shadowOf(app).nextStartedActivity
        }
        // The share text's prefix comes from the app's resources, so the expectations follow
        // whatever that resource holds.
        val prefix = app.getString(2131886926)
        share("messages")!!.let { assertEquals("sms:" to "$prefix $link", it.data.toString() to it.getStringExtra("sms_body")) }
        // Only the link is percent-encoded in the query; the prefix is expected unencoded.
        assertEquals("https://x.com/intent/tweet?text=$prefix https%3A%2F%2Fx.test%2Fs%2Fabc", share("x")!!.data.toString())
        share("email")!!.let { assertEquals("mailto:" to prefix, it.data.toString() to it.getStringExtra(Intent.EXTRA_SUBJECT)) }
        // Uri.encode escapes the prefix, the two line breaks and the link together as one text
        // value.
        assertEquals("whatsapp://send?text=" + Uri.encode("$prefix\n\n$link"), share("whatsapp")!!.data.toString())
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fx.test%2Fs%2Fabc", share("facebook")!!.data.toString())
        assertEquals(Intent.ACTION_CHOOSER, share("more")!!.action)
        assertEquals(null, share("copy-link"))
        assertEquals(link, copied?.text)
    }
}
