package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha as realAlpha

/** Modifier.alpha under the names callers use. */
object DrawModifiers {
    /**
     * Both names give the same modifier, and either can go only once no caller uses it.
     */
    @JvmStatic fun withAlpha(m: Modifier, alpha: Float) = m.realAlpha(alpha)
    @JvmStatic fun alpha(m: Modifier, alpha: Float) = m.realAlpha(alpha)
}
