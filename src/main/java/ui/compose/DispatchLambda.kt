package ui.compose

import android.graphics.Typeface
import android.support.v4.media.session.p_2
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
import K1.X_2
import K1.v_2
import O1.d_2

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

/**
 * One class serving four different lambdas; kind picks the body, and any value above 2 falls into
 * scopedItemContent.
 */
class DispatchLambda(
    val delegate: Any,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> listItem(p1, p2, p3, p4)
            1 -> resolveTypeface(p1, p2, p3, p4)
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
        // Low bits 6 say whether the scope's change state is still unknown; if so, the composer is
        // asked and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // Bits 0x30 do the same for the index, using 32 for changed and 16 for unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 means scope and index are both unchanged with the low bit clear; only then, and
        // while the composer is skipping, is recomposition skipped.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // delegate must be a list of strings here, and index must be within its bounds.
            val text = (delegate as List<*>)[index] as String
            // A composable lambda takes the composer and its change flags as trailing arguments.
            (itemText as (String, Composer, Int) -> Unit).invoke(text, composer, 0)
        }
    }

    /**
     * Resolves a typeface from the four font arguments through delegate, which must be a d_2 here.
     */
    private fun resolveTypeface(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Typeface {
        val fontFamily = p1 as FontFamily?
        val fontWeight = p2 as FontWeight
        val fontStyle = p3 as FontStyle
        val fontSynthesis = p4 as FontSynthesis
        val intrinsics = delegate as d_2
        val result = (intrinsics.e as v_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
        val typeface: Typeface
        // Only an X_2 result carries its typeface directly; any other result is wrapped and
        // chained onto intrinsics.j.
        if (result !is X_2) {
            // Non-fixed results are prepended to the tracked list.
            val tracker = p_2(result, intrinsics.j)
            intrinsics.j = tracker
            typeface = tracker.d as Typeface
        } else {
            typeface = result.a as Typeface
        }
        return typeface
    }

    private fun lazyItemContent(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val scope = p1 as LazyItemScope
        (p2 as Number).toInt()
        val composer = p3 as Composer
        var dirty = (p4 as Number).toInt()
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // 130 means the scope is unchanged with the low bit clear; the index is not tracked here.
        if ((dirty and 0x83) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (delegate as (LazyItemScope, Composer, Int) -> Any?).invoke(scope, composer, dirty and 0xe)
        }
    }

    private fun scopedItemContent(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Unlike lazyItemContent, the scope is passed through without a cast, so any scope type is
        // accepted.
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
