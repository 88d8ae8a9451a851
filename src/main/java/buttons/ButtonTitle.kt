package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A text button's label: [title] as plain text; [kind] tells the call sites apart. */
class ButtonTitle(private val title: String, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    /**
     * scope and changed are not used, and kind is only stored. The label is composed with changed
     * 0.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val ui: @Composable () -> Unit = { Text(title) }
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
