/*
 * Offers an sp helper that delegates to sb.f_2.s, and the create form's Create button in compiled
 * form.
 */
package design

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R

object DesignKit {
    /** [value] sp as a packed TextUnit. */
    @JvmStatic
    fun sp(value: Int): Long = sb.f_2.s(value)

    /** The create form's full-width Create button (compiled form); default bit 0 leaves out the modifier. */
    @JvmStatic
    fun createButton(modifier: Modifier?, onClick: () -> Unit, disabled: Boolean, composer: Composer, changed: Int, default: Int) {
        // A null modifier falls back to plain Modifier, then the button fills the width at a fixed
        // 56.dp height; enabled is the inverse of disabled.
        val ui: @Composable () -> Unit = {
            Button(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth().height(56.dp), enabled = !disabled) {
                Text(stringResource(R.string.create_button))
            }
        }
        // Runs on the given composer with changed 0; changed and default are not forwarded.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
