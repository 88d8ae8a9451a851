package ui.compose

// Kind 1 of DispatchLambda as it stood in the first commit: Compose text's typeface resolution inside its paragraph
// intrinsics (library internals with no public equivalent). No code builds this kind, so this file stays out of the
// build: it names classes that exist nowhere (android.support.v4.media.session.p_2, K1.X_2, K1.v_2, O1.d_2).

import android.graphics.Typeface
import android.support.v4.media.session.p_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import K1.X_2
import K1.v_2
import O1.d_2

private class DispatchLambdaLibraryKind(
    val delegate: Any,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            1 -> resolveTypeface(p1, p2, p3, p4)
            else -> error("DispatchLambda kind $kind")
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
}
