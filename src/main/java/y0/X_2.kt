/*
 * Adapts a ClickableText call that takes a raw overflow int, a nullable modifier and a nullable
 * layout callback to the foundation composable.
 */
package y0

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import shims.textOverflow

/** foundation ClickableText(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick) in compiled form. */
object X_2 {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun c(text: AnnotatedString, modifier: Modifier?, style: TextStyle, softWrap: Boolean, overflow: Int, maxLines: Int,
          onTextLayout: Function1<TextLayoutResult, Unit>?, onClick: Function1<Int, Unit>, composer: Composer, changed: Int) {
        // A null modifier falls back to the empty Modifier and a null onTextLayout to a no-op. The
        // overflow int is turned into a TextOverflow by textOverflow before use.
        val c: @Composable () -> Unit = {
            ClickableText(text, modifier ?: Modifier, style, softWrap, textOverflow(overflow), maxLines, onTextLayout ?: {}, onClick)
        }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
