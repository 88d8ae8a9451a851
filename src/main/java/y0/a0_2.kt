package y0

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions(...) as R8 left it: one int slot and the mask (83: capitalization, autoCorrect, platform options
 * and locales default). GUESS: the kept slot is the keyboard type (1 = Text); the imeAction R8 folded in is unknown.
 */
object a0_2 {
    /**
     * Only keyboardType 1 selects Text; any other value is Unspecified. mask is ignored and
     * imeAction is always Default.
     */
    @JvmStatic fun a(keyboardType: Int, mask: Int): KeyboardOptions =
        KeyboardOptions(keyboardType = if (keyboardType == 1) KeyboardType.Text else KeyboardType.Unspecified, imeAction = ImeAction.Default)
}
