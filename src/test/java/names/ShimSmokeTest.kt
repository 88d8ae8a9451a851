package names

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShimSmokeTest {
    fun find(v: View): ViewRootForTest? { if (v is ViewRootForTest) return v; if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }; return null }
    @Test fun shims() {
        val a = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val label: @Composable RowScope.() -> Unit = {
            H0.x3_2.b("Press", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 65535) }
        a.setContent {
            val c = currentComposer
            H0.Q0_2.b({ }, null, false, null, null, null, null, null, label, c, 0, 492)
            H0.Q0_2.i({ }, null, false, null, null, null, label, c, 0, 510)
            H0.E0.b(com.google.android.gms.internal.measurement.a2_2.w(android.R.drawable.ic_delete, c, 0), "Del", null, e1.y_2.f, c, 48, 4)
            H0.x3_2.b(com.google.android.gms.internal.measurement.C1_2.s(c, android.R.string.ok), androidx.compose.foundation.layout.a_2.p(X0.o_2.b, 0f, 8f, 0f, 0f, 13), e1.y_2.b, sb.f_2.s(14), null, 0L, null, null, 0L, 2, false, 1, 0, null, null, c, 0, 0, 55288)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = find(a.window.decorView)!!
        val nodes = root.semanticsOwner.getAllSemanticsNodes(true)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text) ?: emptyList() }.map { it.text }
        val descs = nodes.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList() }
        println("TEXTS $texts $descs")
        assertTrue(texts.count { it == "Press" } == 2 && texts.contains("OK") && descs.contains("Del"))
    }
}
