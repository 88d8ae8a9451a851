/*
 * Supplies the content lambdas for the fixed lazy-list rows. Each lambda takes the item scope, the
 * composer and an int, and kind chooses which row body runs. Every body first casts its three
 * arguments and then tests the int against mask 17. When that test does not allow a skip, the body
 * runs one of these: introCopy text, a progress indicator, a call given dividerColor followed by
 * categoryHeadline text, or a d_2.h modifier built from 200f. The companion holds one shared
 * instance for each of kinds 0 to 3.
 */
package app.actions

import L0.*
import app.common.AppUtils
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme2.ThemeDefaults

/** Content of the fixed list items; [kind] picks which one. */
class LazyItemContent(val kind: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * The three parameters arrive untyped and each branch casts them itself, so a wrong argument
     * type throws ClassCastException inside the branch, and a null p3 fails the Number cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Kinds 0, 1 and 2 have their own bodies; every other value, including the 3 used by
        // SpacerItem, takes the else branch.
        when (kind) {
            0 -> {
                val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as L0.m_2
                // The test below keeps bits 0 and 4 of i: i = 16 gives 16 and may skip, while i =
                // 17 or i = 0 gives 17 or 0 and always draws.
                val i = (p3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping.
                if ((i and 17) == 16 && (composer as L0.r_2).B()) {
                    composer.O()
                } else {
                    // Kind 2 makes the same e call with 1f and 48, but passes dividerColor in
                    // place of 0L and 1 in place of 5.
                    H0.Q0_2.e(null, 1f, 0L, composer, 48, 5)
                    // The values 16, 32, 16, 16 are the same ones kind 2 passes, so both text rows
                    // get identical modifier arguments.
                    val modifier = androidx.compose.foundation.layout.a_2.o(X0.o_2.b, 16f, 32f, 16f, 16f)
                    // The text comes from C1_2.s with the composer and a fixed integer; kind 2
                    // passes a different integer.
                    val text = com.google.android.gms.internal.measurement.C1_2.s(composer, 2131886848)
                    val composerImpl = composer as L0.r_2
                    composerImpl.U(1997692114)
                    // Typography is read between U(1997692114) and p(false), and only its
                    // introCopy style goes on to x3_2.b.
                    val typography = composerImpl.k(ThemeDefaults.LocalTypography) as AppTypography
                    composerImpl.p(false)
                    // Only text, modifier, style and composer carry values here; the zeros and
                    // nulls in between are passed exactly as written.
                    H0.x3_2.b(
                        text,
                        modifier,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.introCopy,
                        composer,
                        0, 0, 65532,
                    )
                }
            }
            1 -> {
                val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as L0.m_2
                val i = (p3 as Number).toInt()
                if ((i and 17) == 16 && (composer as L0.r_2).B()) {
                    composer.O()
                } else {
                    // The progress row is just AppUtils.ProgressIndicator, called with null and
                    // flags 0; no theme value is read.
                    AppUtils.ProgressIndicator(
                        null,
                        composer,
                        0,
                    )
                }
            }
            2 -> {
                val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as L0.m_2
                val i = (p3 as Number).toInt()
                if ((i and 17) == 16 && (composer as L0.r_2).B()) {
                    composer.O()
                } else {
                    val composerImpl = composer as L0.r_2
                    composerImpl.U(-2079281647)
                    // Colors are read under key -2079281647 before typography, and dividerColor is
                    // the only color used from them.
                    val colors = composerImpl.k(ThemeDefaults.LocalColors) as AppColors
                    composerImpl.p(false)
                    H0.Q0_2.e(null, 1f, colors.dividerColor, composer, 48, 1)
                    val modifier = androidx.compose.foundation.layout.a_2.o(X0.o_2.b, 16f, 32f, 16f, 16f)
                    // This is the same call as in kind 0 with a different integer, paired below
                    // with categoryHeadline instead of introCopy.
                    val text = com.google.android.gms.internal.measurement.C1_2.s(composer, 2131886847)
                    composerImpl.U(1997692114)
                    val typography = composerImpl.k(ThemeDefaults.LocalTypography) as AppTypography
                    composerImpl.p(false)
                    H0.x3_2.b(
                        text,
                        modifier,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        typography.categoryHeadline,
                        composer,
                        0, 0, 65532,
                    )
                }
            }
            else -> {
                val item = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as L0.m_2
                val i = (p3 as Number).toInt()
                if ((i and 17) == 16 && (composer as L0.r_2).B()) {
                    composer.O()
                } else {
                    // Else branch: one q0.d_2.b call with the d_2.h modifier built from 200f; no
                    // theme values are read.
                    q0.d_2.b(composer, androidx.compose.foundation.layout.d_2.h(X0.o_2.b, 200f))
                }
            }
        }
    }

    companion object {
        @JvmField
        val TextItem = LazyItemContent(kind = 0)

        @JvmField
        val ProgressItem = LazyItemContent(kind = 1)

        @JvmField
        val LabelItem = LazyItemContent(kind = 2)

        /**
         * Kind 3 has no case of its own and is handled by the else branch.
         */
        @JvmField
        val SpacerItem = LazyItemContent(kind = 3)
    }
}
