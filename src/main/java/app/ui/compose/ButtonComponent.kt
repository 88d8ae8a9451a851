package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3 HorizontalDivider in compiled form under the name callers use (library; same as H0.Q0_2.e). */
object ButtonComponent {
    @JvmStatic
    fun Divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        H0.Q0_2.e(modifier, thickness, color, composer, changed, default)

    /** The same, with a theme colour. */
    @JvmStatic
    fun Divider(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) =
        H0.Q0_2.e(modifier, thickness, color.value.toLong(), composer, changed, default)

    /** material3 TextButton in compiled form (onClick, modifier, enabled, three always-default slots, content), as H0.Q0_2.i. */
    @JvmStatic
    fun render(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, unused1: Any?, unused2: Any?, unused3: Any?, content: Any,
               composer: Composer, changed: Int, default: Int) =
        H0.Q0_2.i(onClick, modifier, enabled, unused1, unused2, unused3, content, composer, changed, default)
}
