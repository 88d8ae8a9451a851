/*
 * Builds a labelled switch row from compiled-form arguments and invokes it straight away with the
 * given composer.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SwitchRows {
    /** A label with a switch after it (compiled form); the switch calls [onCheckedChange] with the new value. */
    @JvmStatic
    fun switchRow(modifier: Modifier?, label: String, checked: Boolean, onCheckedChange: (Any?) -> Any?, composer: Composer, changed: Int) {
        // The row spaces the label and the switch 8 dp apart and centres them vertically; a null
        // modifier falls back to the empty Modifier.
        val ui: @Composable () -> Unit = {
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label)
                // The switch shows only the checked value passed in. A toggle reports the new
                // Boolean through onCheckedChange, and the row changes only when the caller
                // recomposes with the updated value.
                Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })
            }
        }
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
