package start

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Canvas
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.test.platform.app.InstrumentationRegistry
import app.di.AppComponent
import app.playback.MediaManager
import com.calvazo.android.MainActivity
import com.calvazo.android.app.App
import java.io.File
import org.junit.BeforeClass
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stub.StubServer

/** Tests that start the app as a new process would: surefire runs each such class in a JVM of its own (pom.xml). */
interface FreshProcess

/** A test class that starts the app once, from its start, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Category(FreshProcess::class)
abstract class AppStart {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppDriver.startServer()
    }
}

/**
 * Runs the app from its start against the stub server, the way a person would: it reads the
 * texts on the screen, clicks and types through their semantics, and saves a picture of a screen.
 */
class AppDriver {
    init {
        // The system installs the manifest's content providers as the process starts (App Startup's, which attaches
        // ProcessLifecycleOwner, among them); Robolectric leaves that to the test.
        val app = RuntimeEnvironment.getApplication()
        // Providers with a higher initOrder are set up first, as the system does.
        @Suppress("UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority) }
        // The device is online, as a phone with a working connection reports it.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability, which is how a connected phone reports
        // it.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        // Frames run only as the clock moves: an endless animation (a spinner) would otherwise keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Builds MainActivity and takes it through create, start and resume.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()

    /** The app's object graph. */
    fun component() = (activity.application as App).generatedComponent() as AppComponent

    /** The app's playback manager. */
    val player: MediaManager get() = component().mediaManager.get() as MediaManager

    /** Lets the main thread and the network threads run for [millis] of wall-clock time. */
    fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            // Each round moves the main looper's clock by 50 ms, then sleeps 20 ms of real time so
            // the network threads can answer. At least one round runs, even for 0 ms.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** The app's windows, newest first (menus, sheets and dialogs open in windows of their own). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // Reads WindowManagerGlobal's private list of root views through reflection. Later windows
        // sit at the end, hence the reversal.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<View>).filter { it.isAttachedToWindow }.reversed()
    }

    private fun find(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        // Depth-first search; the first ViewRootForTest found wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Every window's nodes, newest window first, each drawn first: Compose lays out lazy rows and pager pages as it draws. */
    fun nodes(): List<SemanticsNode> = windows().mapNotNull { window ->
        window.draw(Canvas(Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        find(window)
    }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text) ?: emptyList<AnnotatedString>()).map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /**
     * With exact, a text must equal [text]; otherwise it need only contain it.
     */
    fun SemanticsNode.shows(text: String, exact: Boolean = false) = texts().any { if (exact) it == text else it.contains(text) }

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Waits up to [timeoutMillis] for a node showing [text] (exactly, if [exact]; the last such node, if [last]); null if none shows up. */
    fun waitFor(text: String, timeoutMillis: Long = 60000, exact: Boolean = false, last: Boolean = false): SemanticsNode? {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            // Nodes come newest window first, so the first match is in the newest window that
            // shows [text].
            val shown = nodes().filter { it.shows(text, exact) }
            (if (last) shown.lastOrNull() else shown.firstOrNull())?.let { return it }
            idle(100)
        }
        return null
    }

    /** Waits until [check] holds, or fails saying [what] was awaited. */
    fun until(what: String = "", timeoutMillis: Long = 60000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!check()) {
            // The failure message lists everything on screen, to show where the flow stopped.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what; on screen: ${texts()}" }
            idle(100)
        }
    }

    /**
     * Clicks the node showing [text] (in the newest window that shows it; exactly [text] if [exact]; the last such
     * node if [last]): the nearest clickable node that holds it, or a finger's tap on it where none does.
     */
    fun click(text: String, exact: Boolean = false, last: Boolean = false) {
        val found = waitFor(text, exact = exact, last = last) ?: error("No \"$text\" on screen: ${texts()}")
        var node: SemanticsNode? = found
        // Climbs to the nearest ancestor that has a click action.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        if (node == null) tapAt(found.boundsInWindow.center.x, found.boundsInWindow.center.y)
        else node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(800) // past the screen transition, while the last screen is still on show
    }

    /** Clicks the control described [desc] in the row that shows [text] (a song's "More" menu). */
    fun clickInRow(text: String, desc: String) {
        fun clickable(n: SemanticsNode?): SemanticsNode? =
            if (n == null || n.config.getOrNull(SemanticsActions.OnClick) != null) n else clickable(n.parent)
        fun inRow(n: SemanticsNode): SemanticsNode? = if (n.shows(desc)) n else n.children.firstNotNullOfOrNull(::inRow)
        // From each node that shows [text], climbs to its clickable row, then searches that row's
        // subtree for [desc].
        fun found() = nodes().filter { it.shows(text) }.firstNotNullOfOrNull { n -> clickable(n)?.let(::inRow) }
        until("\"$desc\" by \"$text\"") { found() != null }
        var node = found()!!
        // The node found for [desc] may not be clickable itself, so this climbs to its clickable
        // ancestor.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Waits until, of [titles], [title] alone shows (the player's pages of the other songs are gone). */
    fun untilAlone(title: String, titles: List<String>) =
        until("$title alone on show") { nodes().filter { it.texts().any { t -> t in titles } }.all { it.shows(title, true) } }

    /** Opens the full-screen player from the mini player (its title: the song now playing). */
    fun openPlayer() {
        until("a song playing") { player.state.value.currentClip()?.nowPlayingTitle != null }
        click(player.state.value.currentClip()!!.nowPlayingTitle!!, exact = true, last = true)
    }

    /** Types [value] into the n-th text field on screen (the newest window's first). */
    fun type(value: String, field: Int = 0) {
        var fields = emptyList<SemanticsNode>()
        // The fields are kept from the last check, so [field] indexes the list that passed it.
        until("a text field") { fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }; fields.size > field }
        val node = fields[field]
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** The system's back. */
    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Scrolls the screen's lists down until [text] shows. */
    fun scrollTo(text: String) {
        repeat(10) {
            // At most 10 rounds of 400 px, about 4000 px in all. If [text] never shows, this
            // returns without failing.
            if (waitFor(text, 500) != null) return
            nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f) }
            idle()
        }
    }

    /** A finger's tap at a point of the window. */
    fun tapAt(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down and up share the down time t, 100 ms apart, at the same point.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(100)
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Taps the middle of [word] inside a text (a link drawn in the text, not a node of its own). */
    fun tapWord(word: String) {
        val node = waitFor(word) ?: error("No \"$word\" on screen: ${texts()}")
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // The box of the character at the middle of the first occurrence of [word]. For a
        // five-letter word at index 10, that is character 12.
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.text.indexOf(word) + word.length / 2)
        tapAt(node.positionInWindow.x + box.center.x, node.positionInWindow.y + box.center.y)
    }

    /** A link that the system hands to the running activity (it is singleTask). */
    fun openLink(link: String) {
        // onNewIntent has to run on the main thread.
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        idle()
    }

    /** The view models of the activity and of its navigation graphs' back stack entries. */
    fun viewModels(store: ViewModelStore = activity.viewModelStore): List<ViewModel> = store.keys().mapNotNull { store.get(it) }.flatMap { vm ->
        listOf(vm) + if (vm.javaClass.name != "androidx.navigation.NavControllerViewModel") emptyList() else
            (vm.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(vm) as Map<*, *>).values
                .flatMap { viewModels(it as ViewModelStore) }
    }

    /**
     * Throws if no view model of type T exists.
     */
    inline fun <reified T : ViewModel> viewModel(): T = viewModels().filterIsInstance<T>().first()

    /** Logs in from the landing with a phone number and the code that the stub sent, and waits for home. */
    fun signIn(phone: String = "5550000001") {
        click("Log in")
        click("Continue with phone number")
        type(phone)
        idle(1000)
        click("Continue")
        waitFor("Enter the code") ?: error("No code screen: ${texts()}")
        // The number's screen leaves, and the code's screen starts to listen, before the code goes in.
        val end = System.currentTimeMillis() + 15000
        // Waits up to 15 seconds for the phone number's screen to leave before typing the code.
        while (texts().any { it.contains("Your phone number") } && System.currentTimeMillis() < end) idle(100)
        idle(1500)
        // The code the stub server sent to the number with +1 in front.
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
        // PNG is lossless, so the quality argument has no effect.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        val server = StubServer()

        /** Starts the stub server and points the app at it; run before the app is created. */
        fun startServer() {
            // The server starts once per JVM; later classes in the same JVM reuse it and its URLs.
            if (System.getProperty("api.base.url") != null) return
            // Services such as Firebase's session service bind for real, as the manifest declares them.
            System.setProperty("robolectric.bindRealServices", "true")
            // Port 0 leaves the choice of a free port to the system; start returns the port taken,
            // and both base URLs point at it.
            val port = server.start(0)
            System.setProperty("api.base.url", "http://127.0.0.1:$port/api/")
            System.setProperty("clerk.base.url", "http://127.0.0.1:$port/")
        }
    }
}
