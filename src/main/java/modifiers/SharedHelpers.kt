package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** fillMaxWidth(fraction) under the name callers use. */
object SharedHelpers {
    /**
     * fraction is a share of the maximum width; for example, 0.5f on a 360dp parent gives 180dp.
     */
    @JvmStatic fun withFactor(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
}
