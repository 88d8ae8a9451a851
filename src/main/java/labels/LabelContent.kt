package labels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A button label showing [text] (a composable RowScope lambda in compiled form); [kind] tells the call sites apart. */
class LabelContent(private val text: String, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Plain material3 Text, so its colour and style come from the surrounding content colour
        // and LocalTextStyle.
        val ui: @Composable () -> Unit = { Text(text) }
        // The cast runs the lambda in the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
