package app.generation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The create form's text field (compiled form), called as ...measurement.u1_2.a. */
object CreateTextField {
    /**
     * [slot] (a composable lambda, or null) sits at the field's bottom end; default bit 1 leaves out
     * the keyboard options, bit 5 the slot.
     */
    @JvmStatic
    fun field(modifier: Modifier, keyboardOptions: KeyboardOptions?, placeholder: String, value: String, onValueChange: (Any?) -> Any?,
              slot: Any?, composer: Composer, changed: Int, default: Int) {
        // A null keyboardOptions falls back to KeyboardOptions.Default; a null slot draws nothing.
        val ui: @Composable () -> Unit = {
            Box(modifier.fillMaxWidth()) {
                // The field fills the Box so the slot can sit over its bottom end corner.
                OutlinedTextField(
                    value = value,
                    onValueChange = { onValueChange(it) },
                    modifier = Modifier.fillMaxSize(),
                    placeholder = { Text(placeholder) },
                    keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                )
                // The slot must be a composable lambda without parameters, or the cast fails
                // during composition.
                @Suppress("UNCHECKED_CAST")
                if (slot != null) Box(Modifier.align(Alignment.BottomEnd)) { (slot as @Composable () -> Unit)() }
            }
        }
        // The content runs with the caller's composer and 0 as its changed flags.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
