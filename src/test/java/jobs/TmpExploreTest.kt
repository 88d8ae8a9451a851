package jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test

class TmpExploreTest : SocialStart() {
    fun dump(tag: String) {
        app.idle(800)
        for (n in app.nodes()) {
            val t = with(app) { n.texts() }
            val click = n.config.getOrNull(SemanticsActions.OnClick) != null
            if (t.isNotEmpty() || click) println("NODE[$tag] ${n.id} p=${n.parent?.id} click=$click ime=${n.config.getOrNull(SemanticsActions.OnImeAction) != null} $t")
        }
    }
    @Test
    fun explore() {
        start()
        app.click("Library")
        app.click("Neon Harbor")
        app.click("Pause")
        app.click("More")
        app.click("Comments")
        app.waitFor("This one glows.")
        app.click("Reply")
        dump("reply")
        app.click("More options")
        dump("menu")
        app.back()
        app.click("Likes")
        dump("liked")
    }
}
