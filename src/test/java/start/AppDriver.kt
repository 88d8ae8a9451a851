package start

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.calvazo.android.MainActivity
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.session.MediaSession
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.StubServer

/**
 * Runs the app from its start against the stub server, the way a person would: it reads the
 * texts on the screen, clicks and types through their semantics, and saves a picture of a screen.
 */
class AppDriver {
    init {
        // One JVM runs many apps here: the last one's media session goes with it, as it would with its process.
        val sessions = MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
        (sessions.get(null) as Map<*, *>).values.toList().forEach { (it as MediaSession).release() }
        // Robolectric drops the main looper's messages between tests, but Compose's one AndroidUiDispatcher.Main keeps the
        // "dispatch posted" flags that the last test's screen left, and would wait for them forever.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        fun field(name: String) = ui.javaClass.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(ui)) {
            field("scheduledTrampolineDispatch").setBoolean(ui, false)
            field("scheduledFrameDispatch").setBoolean(ui, false)
            (field("toRunTrampolined").get(ui) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(ui) as MutableCollection<*>).clear()
        }
        // A new process has a new ProcessLifecycleOwner, which App Startup attaches to the app; one JVM runs many apps here.
        val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        fun set(name: String, value: Any) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        set("startedCounter", 0); set("resumedCounter", 0); set("pauseSent", true); set("stopSent", true)
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        val app = RuntimeEnvironment.getApplication()
        ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process", Context::class.java).invoke(owner, app)
        // The device is online, as a phone with a working connection reports it.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()

    /** Lets the main thread and the network threads run for [millis] of wall-clock time. */
    fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** The app's windows, newest first (menus, sheets and dialogs open in windows of their own). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<View>).filter { it.isAttachedToWindow }.reversed()
    }

    private fun find(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Every window's nodes, drawn first: Compose lays out lazy rows and pager pages as it draws. */
    fun nodes(): List<SemanticsNode> = windows().mapNotNull { window ->
        window.draw(Canvas(Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        find(window)
    }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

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
        idle(800) // past the screen transition, while the last screen is still on show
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
        // The number's screen leaves, and the code's screen starts to listen, before the code goes in.
        val end = System.currentTimeMillis() + 15000
        while (texts().any { it.contains("Your phone number") } && System.currentTimeMillis() < end) idle(100)
        idle(1500)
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
