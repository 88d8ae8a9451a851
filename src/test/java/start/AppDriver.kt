package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.calvazo.android.MainActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/**
 * Runs the app from its start against the stub server, the way a person would: it reads the
 * texts on the screen, clicks and types through their semantics, and saves a picture of a screen.
 */
class AppDriver {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Lets the main thread and the network threads run for [millis] of wall-clock time. */
    fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun root(): ViewRootForTest? = find(activity.window.decorView)

    private fun find(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }

    fun nodes(): List<SemanticsNode> = root()?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false) ?: emptyList()

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text) ?: emptyList<AnnotatedString>()).map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Waits up to [timeoutMillis] for a node showing [text]; null if none shows up. */
    fun waitFor(text: String, timeoutMillis: Long = 15000): SemanticsNode? {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            nodes().firstOrNull { node -> node.texts().any { it.contains(text) } }?.let { return it }
            idle(100)
        }
        return null
    }

    /** Clicks the node showing [text], or the nearest clickable node that holds it. */
    fun click(text: String) {
        var node: SemanticsNode? = waitFor(text) ?: error("No \"$text\" on screen: ${texts()}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the n-th text field on screen. */
    fun type(value: String, field: Int = 0) {
        val node = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Logs in from the landing with a phone number and the code that the stub sent, and waits for home. */
    fun signIn(phone: String = "5550000001") {
        click("Log in")
        click("Continue with phone number")
        type(phone)
        click("Continue")
        waitFor("Enter the code") ?: error("No code screen: ${texts()}")
        type(server.lastSmsCode("+1$phone") ?: error("No code sent to $phone"))
        click("Continue")
        waitFor("Library") ?: error("Not signed in: ${texts()}")
    }

    /** Saves a picture of the screen as target/screens/[name].png. */
    fun picture(name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        val server = StubServer()

        /** Starts the stub server and points the app at it; run before the app is created. */
        fun startServer() {
            if (System.getProperty("api.base.url") != null) return
            // Services such as Firebase's session service bind for real, as the manifest declares them.
            System.setProperty("robolectric.bindRealServices", "true")
            val port = server.start(0)
            System.setProperty("api.base.url", "http://127.0.0.1:$port/api/")
            System.setProperty("clerk.base.url", "http://127.0.0.1:$port/")
        }
    }
}
