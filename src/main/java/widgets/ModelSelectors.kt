package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModelSelectors {
    /**
     * The model choice (compiled form): v4 and v3.5, the active one selected; picking the other
     * one calls [onSelect] with its name.
     */
    @JvmStatic
    fun modelSelector(modifier: Modifier?, isV4: Boolean, onSelect: (Any?) -> Any?, composer: Composer, changed: Int, default: Int) {
        val ui: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                // Picking the already active chip does nothing. onSelect receives "v4" or "v3.5".
                listOf("v4" to true, "v3.5" to false).forEach { (name, v4) ->
                    FilterChip(selected = isV4 == v4, onClick = { if (isV4 != v4) onSelect(name) }, label = { Text(name) })
                }
            }
        }
        // changed is passed as 0 and default is ignored, so the caller's flags have no effect.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
