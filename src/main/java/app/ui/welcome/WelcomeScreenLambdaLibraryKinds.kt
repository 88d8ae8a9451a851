/*
 * Holds four captured values and an $id that selects what invoke does with its two arguments. For
 * $id 1, p1 is used as a composer and p2 as change bits. It animates an alpha between 0 and 1
 * depending on whether the transition's current and target states equal thirdCapture, applies it
 * through a remembered layer block on a newly emitted node, and calls fourthCapture inside that
 * node. Any other $id forwards the four captures, cast, to Kb.o_2.c together with a changed value.
 */
package app.ui.welcome

// Kinds of WelcomeScreenLambda as they stood in the first commit that copy library code: 1 the item
// of Compose's Crossfade (an animated alpha over a Box) and 2 the restart block of a library
// composable, with its constructor. Kind 0, the welcome screen's layout, stays in
// WelcomeScreenLambda.kt. This file stays out of the build.

import H0.O_2
import H0.Q0_2
import H0.j0_2
import H0.x3_2
import Ib.p_2
import L0.g0_2
import L0.l_2
import L0.m_2
import X0.o_2
import X0.r_2
import Z1.k
import com.google.android.gms.internal.measurement.C1_2
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeButtonAction
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeTextButtonAction
import constraints.ReferenceConstraintLambda
import e1.y_2
import k0.B_2
import k0.D0
import k0.E0
import k0.G0_2
import k0.z0_2
import kotlin.jvm.internal.Lambda
import style.AppTheme
import t0.G_2

public class WelcomeScreenLambdaLibraryKinds(
  @JvmField public val `$id`: Int,
  @JvmField public val firstCapture: Any?,
  @JvmField public val secondCapture: Any?,
  @JvmField public val thirdCapture: Any?,
  @JvmField public val fourthCapture: Any?,
) {
  /**
   * Fixes $id at 2, so invoke takes its forwarding branch.
   */
  public constructor(data: p_2, modifier: r_2, state: G_2, content: Function2<*, *, *>, changed: Int) :
    this(2, data, modifier, state, content)

  fun invoke(p1: Any?, p2: Any?): Any? {
    val empty = l_2.a
    val modifierCompanion = o_2.b
    when (`$id`) {
        1 -> {
            val composer = p1 as m_2
            // When the low two bits of p2 equal 2 and B() returns true, O() is called and nothing
            // is emitted.
            if (((p2 as Number).toInt() and 3) == 2) {
                val skippingComposer = composer as L0.r_2
                if (skippingComposer.B()) {
                    skippingComposer.O()
                    return Unit
                }
            }
            val transitionSpec = C0.h0_2(secondCapture as E0, 3)
            val converter = G0_2.a
            val transition = firstCapture as z0_2
            val currentState = transition.a.q0()
            val composerImpl = composer as L0.r_2
            composerImpl.U(-438678252)
            // Example: if the current state equals thirdCapture and the target does not, the alpha
            // runs from 1.0 to 0.0.
            val initialAlpha = if (currentState == thirdCapture) 1.0f else 0.0f
            composerImpl.p(false)
            val initialValue: Float = initialAlpha
            val targetState = transition.d.getValue()
            composerImpl.U(-438678252)
            val targetAlpha = if (targetState != thirdCapture) 0.0f else 1.0f
            composerImpl.p(false)
            val alpha = D0.b(transition, initialValue, targetAlpha, transitionSpec.invoke(transition.f(), composerImpl, 0) as B_2, converter, composerImpl, 0)
            val alphaChanged = composerImpl.f(alpha)
            var layerBlock = composerImpl.K()
            // The layer block is rebuilt only when the animated alpha value changes or nothing has
            // been remembered yet.
            if (alphaChanged || layerBlock === empty) {
                layerBlock = J0.O_2(alpha, 1)
                composerImpl.e0(layerBlock)
            }
            val layerModifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, layerBlock as Function1<*, *>)
            val boxPolicy = q0.r_2.e(X0.b_2.a, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized = X0.a_2.c(composerImpl, layerModifier)
            val nodeFactory = w1.j_2.b
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            L0.d_2.P(w1.j_2.e, composerImpl, boxPolicy)
            L0.d_2.P(w1.j_2.d, composerImpl, boxLocals)
            val setKeyHash = w1.j_2.f
            // The key hash is written for a newly created node, or when the remembered value
            // differs from P.
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                g.f_2.o(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            L0.d_2.P(w1.j_2.c, composerImpl, boxMaterialized)
            (fourthCapture as T0.b_2).invoke(thirdCapture, composerImpl, 0)
            // fourthCapture runs with thirdCapture inside the node before this call closes it.
            composerImpl.p(true)
        }

        else -> {
            val composer = p1 as m_2
            val changed = L0.d_2.V(1)
            Kb.o_2.c(firstCapture as p_2, secondCapture as r_2, thirdCapture as G_2, fourthCapture as Function2<*, *, *>, composer, changed)
        }
    }
    return Unit
  }
}
