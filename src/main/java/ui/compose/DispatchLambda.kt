/*
 * Adapts row content for lazy Compose lists to a plain four-argument function that takes the
 * scope, the index, the composer and the change flags. The kind given at construction picks one of
 * three paths. Each path first marks whether its arguments changed, and it skips to the group end
 * when nothing changed and the composer allows skipping. Otherwise kind 0 draws a string from the
 * delegate list, and the other kinds pass the scope on to the delegate composable.
 */
package ui.compose

import android.graphics.Typeface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.LocalAppTypography
import kotlin.jvm.functions.Function4

/**
 * Draws one row's text at full width with 8dp vertical padding, at most two lines, in the theme's
 * body style.
 */
private val itemText: @Composable (String) -> Unit = { text ->
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        lineHeight = 16.sp,
        overflow = TextOverflow.Visible,
        maxLines = 2,
        style = LocalAppTypography.current.body
    )
}

class DispatchLambda(
    val delegate: Any,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Kind 0 and kind 2 have their own paths, and every other value takes the untyped-scope
        // path.
        return when (kind) {
            0 -> listItem(p1, p2, p3, p4)
            2 -> lazyItemContent(p1, p2, p3, p4)
            else -> scopedItemContent(p1, p2, p3, p4)
        }
    }

    private fun listItem(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the incoming flags leave a slot undecided, the composer is asked. The scope's slot
        // gets 4 if it changed, else 2, and the index's slot gets 32 if it changed, else 16.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Worked number: incoming flags of 128 with both arguments unchanged give 146, and 146 and
        // 0x93 is 146, so the group is skipped. If the index changed, the flags are 162 and the
        // masked value is 130, so the row recomposes. A set bit 0 also blocks skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The delegate must be a list of strings. An index outside it, or a non-string
            // element, throws.
            val text = (delegate as List<*>)[index] as String
            // A composable lambda takes the composer and its change flags as trailing arguments.
            (itemText as (String, Composer, Int) -> Unit).invoke(text, composer, 0)
        }
    }

    private fun lazyItemContent(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // The index is cast only to check its type, and its value is unused.
        val scope = p1 as LazyItemScope
        (p2 as Number).toInt()
        val composer = p3 as Composer
        var dirty = (p4 as Number).toInt()
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // With incoming flags of 128 and an unchanged scope, the flags become 130 and the group is
        // skipped. Otherwise only the scope's bits, masked by 0xe, are handed on as the delegate's
        // change flags.
        if ((dirty and 0x83) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (delegate as (LazyItemScope, Composer, Int) -> Any?).invoke(scope, composer, dirty and 0xe)
        }
    }

    /**
     * Matches lazyItemContent except that the scope is not cast, so any receiver type is passed
     * through to the delegate.
     */
    private fun scopedItemContent(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val scope = p1
        (p2 as Number).toInt()
        val composer = p3 as Composer
        var dirty = (p4 as Number).toInt()
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((dirty and 0x83) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (delegate as (Any?, Composer, Int) -> Any?).invoke(scope, composer, dirty and 0xe)
        }
    }
}
