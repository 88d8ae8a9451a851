/*
 * Holds a one-line "add a style" input in compiled form: a text field and a "+" button in a Row,
 * where both the keyboard's Done key and the button hand the trimmed text to onValueChange.
 */
package d3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.calvazo.android.R

/** R8 parked app members here (owners add theirs). */
object d_2 {
    /**
     * APP (create): a one-line "add a style" input (compiled form); the typed style goes to
     * [onValueChange] when it is added. The unused slots keep the caller's argument positions.
     */
    @JvmStatic
    fun d(modifier: Modifier?, a: Any?, b: Any?, c: Any?, verticalAlignment: Alignment.Vertical?, e: Any?, f: Boolean,
          onValueChange: (String) -> Unit, composer: Composer, changed: Int, default: Int) {
        // The text lives in remembered state, so it survives recomposition; add always empties the
        // field but only reports non-blank text, so "  " is dropped and " pop " is sent as "pop".
        val ui: @Composable () -> Unit = {
            var text by remember { mutableStateOf("") }
            val add = { if (text.isNotBlank()) onValueChange(text.trim()); text = "" }
            Row(modifier ?: Modifier, verticalAlignment = verticalAlignment ?: Alignment.CenterVertically) {
                // weight(1f) gives the field the width the button leaves; singleLine with
                // ImeAction.Done routes the keyboard's action key to add.
                TextField(text, { text = it }, Modifier.weight(1f), singleLine = true, placeholder = { Text(stringResource(R.string.create_add_style)) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = { add() }))
                TextButton(onClick = add) { Text("+") }
            }
        }
        // Runs on the given composer with changed 0; changed, default and the unused slots are not
        // forwarded, and null modifier or alignment fall back to Modifier and CenterVertically.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
