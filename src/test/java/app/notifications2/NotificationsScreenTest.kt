/*
 * Renders NotificationsScreenContent in a real ComponentActivity under Robolectric and reads every
 * text from the Compose semantics tree to check the grouping by day. Timestamps are placed
 * relative to the start of today in the system zone and to now, so each lands in one bucket at
 * whatever time of day the test runs. The 3000dp-tall screen qualifier gives every row room on
 * screen, so all of them appear in the tree.
 */
package app.notifications2

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.prefs.ThemeMode
import app.theme2.ThemeDefaults
import com.calvazo.android.common_networking.remote.entities.MiniProfileSchema
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class NotificationsScreenTest {
    /** The inbox groups notifications by day (today, yesterday, past week, past month, older) and shows only known types. */
    @Test
    fun groupsByDay() {
        val zone = ZoneId.systemDefault()
        // This is midnight at the start of today. Note 1 sits one second after it (Today), and
        // note 2 sits one hour before it (Yesterday).
        val today = LocalDate.now(zone).atStartOfDay(zone).toInstant()
        val now = Instant.now()
        // Every notification has the same single profile, Ann, plus a clip id and title derived
        // from its id; for example, id 3 gives c3 and Song 3.
        fun n(id: String, type: String, at: Instant) = NotificationsInner(id, type, at.toString(),
            listOf(MiniProfileSchema("ann", "Ann")), "c$id", "Song $id")
        // Note 3 is 4 days old (Past Week), note 4 is 20 days old (Past Month) and note 5 is 60
        // days old (Older). Note 6 has an unknown type and is expected nowhere in the output.
        val list = listOf(
            n("1", "clip_like", today.plusSeconds(1)), n("2", "follow", today.minus(1, ChronoUnit.HOURS)),
            n("3", "clip_comment", now.minus(4, ChronoUnit.DAYS)), n("4", "comment_like", now.minus(20, ChronoUnit.DAYS)),
            n("5", "playlist_like", now.minus(60, ChronoUnit.DAYS)), n("6", "something_else", today.plusSeconds(2)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeDefaults.SunoTheme(ThemeMode.LIGHT) {
                NotificationsScreenContent(object : NestedScrollConnection {}, HomeUiState(false, list, emptyList()), true, ClickFactory {},
                    activity, {}, null, mutableStateOf(false), PaddingValues())
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Descends from the content view to the Compose view, whose root exposes the semantics
        // owner.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // Texts are collected parent before children, in tree order, so each header comes
            // before its rows.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        // Relative-time labels such as now, 5m, 3h or 4d are filtered out, because they depend on
        // the clock.
        assertEquals(listOf(
            "Today", "Ann liked your song \"Song 1\" ❤️",
            "Yesterday", "Ann started following you",
            "Past Week", "Ann commented on \"Song 3\"",
            "Past Month", "Ann liked your comment",
            "Older", "Ann liked your playlist \"Song 5\" ❤️"), texts.filter { !it.matches(Regex("now|\\d+[mhd]")) })
    }
}
