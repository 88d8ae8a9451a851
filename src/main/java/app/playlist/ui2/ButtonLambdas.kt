/*
 * Implements three composable content lambdas as one Function3 whose id picks the branch: a sized
 * spacer, a text label in a fixed color, and a text label colored from the AppColors theme local.
 * Each branch reads the composer from the second argument and the change flags from the third, and
 * ignores the first. It then either calls O() or emits its content, and invoke always returns
 * Unit.
 */
package app.playlist.ui2

import H0.x3_2
import L0.*
import app.theme2.AppColors
import app.theme2.SunoTypography
import app.theme2.ThemeDefaults
import com.google.android.gms.internal.measurement.C1_2

class ButtonLambdas(val id: Int) : Function3<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * These are shared instances for ids 0, 1 and 2. Any id other than 0 or 1 runs the same
         * code as id 2.
         */
        @JvmField
        val spacerItem = ButtonLambdas(0)
        @JvmField
        val textButtonLabel = ButtonLambdas(1)
        @JvmField
        val textButtonSecondary = ButtonLambdas(2)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (id) {
            0 -> {
                val composer = p2 as L0.m_2
                val changed = (p3 as Number).toInt()
                // Nothing to redraw when the composer is skipping this group.
                if ((changed and 0x11) == 16 && (composer as L0.r_2).B()) {
                    // The skip test needs bit 16 set and bit 1 clear. With changed = 16 the mask
                    // gives 16 and B() is consulted, while changed = 17 gives 17 and the content
                    // is always emitted.
                    composer.O()
                } else {
                    q0.d_2.b(
                        composer,
                        androidx.compose.foundation.layout.d_2.h(
                            androidx.compose.foundation.layout.d_2.f(X0.o_2.b, 1.0f),
                            200f,
                        ),
                    )
                }
            }
            1 -> {
                val composer = p2 as L0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as L0.r_2).B()) {
                    composer.O()
                } else {
                    val text = C1_2.s(composer, 2131886310)
                    val color = e1.y_2.g
                    val impl = composer as L0.r_2
                    impl.U(1997692114)
                    // The value from the ThemeDefaults.localDpMedium lookup is cast to
                    // SunoTypography, so that local must hold one or the cast throws
                    // ClassCastException.
                    val typography = impl.k(ThemeDefaults.localDpMedium) as SunoTypography
                    impl.p(false)
                    x3_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body, composer, 384, 0, 65530)
                }
            }
            else -> {
                val composer = p2 as L0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as L0.r_2).B()) {
                    composer.O()
                } else {
                    val text = C1_2.s(composer, 2131886170)
                    val impl = composer as L0.r_2
                    impl.U(-2079281647)
                    val colors = impl.k(ThemeDefaults.localDpSmall) as AppColors
                    impl.p(false)
                    // The color is sunoTextColor.value converted with toLong(). Unlike id 1, the
                    // flag argument passed after the composer here is 0 rather than 384.
                    val color = colors.sunoTextColor.value.toLong()
                    impl.U(1997692114)
                    val typography = impl.k(ThemeDefaults.localDpMedium) as SunoTypography
                    impl.p(false)
                    x3_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body, composer, 0, 0, 65530)
                }
            }
        }
        return Unit
    }
}
