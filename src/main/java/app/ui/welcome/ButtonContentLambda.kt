/*
 * Emits one text through x3_2.b, chosen by $id. Id 0 uses one string, the fixed color y_2.f and
 * the label style from ThemeLocals.LocalTypography. Every other id uses a different string, takes
 * its color from the buttonText of ThemeLocals.LocalColors, and uses emphasizedLabel. Skipping
 * uses the same 0x11 mask on p3 as IconItemLambda.
 */
package app.ui.welcome

import H0.x3_2
import L0.m_2
import L0.r_2
import L0.*
import com.google.android.gms.internal.measurement.C1_2
import e1.y_2
import app.theme2.AppColors
import theme.AppTypography
import theme.ThemeLocals

public class ButtonContentLambda(
  @JvmField public val `$id`: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val composer = p2 as m_2
    val changed = (p3 as Number).toInt()
    if ((changed and 0x11) == 16 && (composer as r_2).B()) {
      composer.O()
    } else {
      when (`$id`) {
          0 -> {
              val string = C1_2.s(composer, 2131886935)
              val color = y_2.f
              val composerImpl = composer as r_2
              // Each theme read through k sits between a U call with a fixed key and p(false).
              // Both branches use key 1997692114 around the typography read.
              composerImpl.U(1997692114)
              val typography = composerImpl.k(ThemeLocals.LocalTypography) as AppTypography
              composerImpl.p(false)
              val textStyle = typography.label
              x3_2.b(string, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65530)
          }

          else -> {
              val string = C1_2.s(composer, 2131886286)
              val composerImpl = composer as r_2
              composerImpl.U(-2079281647)
              val colors = composerImpl.k(ThemeLocals.LocalColors) as AppColors
              composerImpl.p(false)
              // The value of buttonText is converted to Long before it goes to x3_2.b as the
              // color.
              val color = colors.buttonText.value.toLong()
              composerImpl.U(1997692114)
              val typography = composerImpl.k(ThemeLocals.LocalTypography) as AppTypography
              composerImpl.p(false)
              val textStyle = typography.emphasizedLabel
              // Branch 0 passes 384 in this flag position, but this call passes 0.
              x3_2.b(string, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530)
          }
      }
    }
    return Unit
  }

  public companion object {
    @JvmField
    public val `textButtonItem` : ButtonContentLambda = ButtonContentLambda(0)

    @JvmField
    public val `buttonItem` : ButtonContentLambda = ButtonContentLambda(1)
  }
}
