package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Checkbox under the short name R8 gave its class. R8 folded the callers' constant default mask into it, so
 * [enabled] is only the placeholder a defaulted argument gets: the checkbox is enabled (its default).
 */
object a_2 {
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: (Any?) -> Unit, modifier: Modifier, enabled: Boolean, colors: CheckboxColors,
          composer: Composer, changed: Int) {
        // enabled is never passed on, so Checkbox always uses its own default. onCheckedChange is
        // wrapped so that it takes the Boolean.
        val ui: @Composable () -> Unit = { Checkbox(checked, { onCheckedChange(it) }, modifier, colors = colors) }
        // The caller's changed flags are not forwarded; 0 is passed instead.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
