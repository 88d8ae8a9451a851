/*
 * For kind 0, emits the welcome screen inside the ConstraintLayoutScope held in secondCapture. A
 * column node holds a nested node with a text and a text button. Then come a button and two texts,
 * each placed with a ReferenceConstraintLambda built from the reference emitted before it: column,
 * button, then first text. firstCapture is set to Unit on each pass that is not skipped.
 * fourthCapture supplies the WelcomeScreenProcessor for both click actions. thirdCapture is passed
 * to L0.d_2.h when the scope's b differs after the children are emitted.
 */
package app.ui.welcome

import H0.*
import L0.*
import Z1.*
import androidx.constraintlayout.compose.ConstraintLayoutScope
import H0.O_2
import H0.Q0_2
import H0.j0_2
import H0.x3_2
import L0.g0_2
import L0.l_2
import L0.m_2
import X0.o_2
import Z1.k
import com.google.android.gms.internal.measurement.C1_2
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeButtonAction
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeTextButtonAction
import constraints.ReferenceConstraintLambda
import e1.y_2
import kotlin.jvm.internal.Lambda
import style.AppTheme

public class WelcomeScreenLambda(
  @JvmField public val `$id`: Int,
  @JvmField public val firstCapture: Any?,
  @JvmField public val secondCapture: Any?,
  @JvmField public val thirdCapture: Any?,
  @JvmField public val fourthCapture: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    // empty is read once and compared by identity with every value read from K() below.
    val empty = l_2.a
    val modifierCompanion = o_2.b
    when (`$id`) {
        0 -> {
            val composer = p1 as m_2
            // With p2 = 2, the mask gives 2 and B() decides whether the pass ends early. With p2 =
            // 3, the result is 3 and the screen is emitted.
            if (((p2 as Number).toInt() and 3) == 2) {
                val skippingComposer = composer as L0.r_2
                if (skippingComposer.B()) {
                    skippingComposer.O()
                    return Unit
                }
            }
            (firstCapture as g0_2<Any?>).setValue(Unit)
            val layoutScope = secondCapture as ConstraintLayoutScope
            // b is read before h() and compared again after all children, so the final check sees
            // any change made during this pass.
            val helpersHashCode = layoutScope.b
            layoutScope.h()
            val composerImpl = composer as L0.r_2
            composerImpl.U(2013679482)
            // The four references come from consecutive f() calls, so swapping these lines changes
            // which reference each name receives.
            val referencesScope = layoutScope.g().b as ConstraintLayoutScope
            val secondTextRef = referencesScope.f()
            val firstTextRef = referencesScope.f()
            val buttonRef = referencesScope.f()
            val columnRef = referencesScope.f()
            val fullWidth = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0f)
            composerImpl.U(-1597604369)
            var columnBlock = composerImpl.K()
            // ConstraintSetLambda.INSTANCE has no captures, so it is stored only when K() returns
            // the sentinel, with no change check.
            if (columnBlock === empty) {
                columnBlock = ConstraintSetLambda.INSTANCE
                composerImpl.e0(columnBlock)
            }
            val columnConstraints = columnBlock as Function1<*, *>
            composerImpl.p(false)
            val columnModifier = k.e(fullWidth, columnRef, columnConstraints)
            val horizontalAlignment = X0.b_2.k
            // The outer node uses q0.l_2.e and flag 54, and the inner node below uses q0.l_2.a and
            // 48. Both use X0.b_2.k.
            val columnPolicy = q0.g0_2.a(q0.l_2.e, horizontalAlignment, composerImpl, 54)
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = X0.a_2.c(composerImpl, columnModifier)
            val nodeFactory = w1.j_2.b
            composerImpl.Y()
            // When O is true, the node is created from w1.j_2.b through l; otherwise h0 is called.
            // The setters that follow run in both cases.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = w1.j_2.e
            L0.d_2.P(setMeasurePolicy, composerImpl, columnPolicy)
            val setLocals = w1.j_2.d
            L0.d_2.P(setLocals, composerImpl, columnLocals)
            val setKeyHash = w1.j_2.f
            // The key hash P, read before Y(), is written only when O is true or K() returns a
            // different value.
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                g.f_2.o(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = w1.j_2.c
            L0.d_2.P(setModifier, composerImpl, columnMaterialized)
            val innerPolicy = q0.g0_2.a(q0.l_2.a, horizontalAlignment, composerImpl, 48)
            val innerKeyHash = composerImpl.P
            val innerLocals = composerImpl.m()
            val innerMaterialized = X0.a_2.c(composerImpl, modifierCompanion)
            composerImpl.Y()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            L0.d_2.P(setMeasurePolicy, composerImpl, innerPolicy)
            L0.d_2.P(setLocals, composerImpl, innerLocals)
            if (composerImpl.O || composerImpl.K() != innerKeyHash) {
                g.f_2.o(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
            }
            L0.d_2.P(setModifier, composerImpl, innerMaterialized)
            val string = C1_2.s(composerImpl, 2131886130)
            // color y_2.f is reused for both texts emitted after the button.
            val color = y_2.f
            x3_2.b(string, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.typography(composerImpl).label, composerImpl, 384, 0, 65530)
            composerImpl.U(422114749)
            val viewModel = fourthCapture as WelcomeScreenProcessor
            val viewModelChanged = composerImpl.h(viewModel)
            var textButtonAction = composerImpl.K()
            // The action is rebuilt when h(viewModel) returns true or K() returned the sentinel;
            // otherwise the stored action is reused.
            if (viewModelChanged || textButtonAction === empty) {
                textButtonAction = WelcomeTextButtonAction(viewModel)
                composerImpl.e0(textButtonAction)
            }
            val onTextButtonClick = textButtonAction as Function0<*>
            composerImpl.p(false)
            Q0_2.i(onTextButtonClick, null, false, null, null, null, WelcomeButtonContents.textButtonLabel, composerImpl, 805306368, 510)
            // One p(true) follows each of the two Y() node blocks above, before the button is
            // emitted.
            composerImpl.p(true)
            composerImpl.p(true)
            // Read from the inside out: a_2.c with the accent color and the value from
            // x0.h_2.b(8f), then d_2.h with 56f, then d_2.f with 1f, the same call fullWidth uses.
            val buttonModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.a_2.c(modifierCompanion,
                    AppTheme.colors(composerImpl).accent, x0.h_2.b(8.0f)), 56.0f), 1.0f)
            composerImpl.U(-1597552939)
            val columnRefChanged = composerImpl.f(columnRef)
            var buttonBlock = composerImpl.K()
            // This block depends only on columnRef. The blocks for the two texts below check
            // buttonRef and firstTextRef in the same way.
            if (columnRefChanged || buttonBlock === empty) {
                buttonBlock = ReferenceConstraintLambda(columnRef, 1)
                composerImpl.e0(buttonBlock)
            }
            val buttonConstraints = buttonBlock as Function1<*, *>
            composerImpl.p(false)
            val constrainedButtonModifier = k.e(buttonModifier, buttonRef, buttonConstraints)
            val contentPadding = O_2.a
            val defaultColors = O_2.b(composerImpl.k(j0_2.a) as H0.h0_2)
            // Only the first two colors are replaced, with y_2.l and the theme accent. c and d are
            // kept from the defaults obtained through j0_2.a.
            val buttonColors = defaultColors.a(y_2.l, AppTheme.colors(composerImpl).accent, defaultColors.c, defaultColors.d)
            composerImpl.U(-1597539137)
            // viewModel is checked again with h because this block reads its own value from K().
            val viewModelChangedAgain = composerImpl.h(viewModel)
            var buttonAction = composerImpl.K()
            if (viewModelChangedAgain || buttonAction === empty) {
                buttonAction = WelcomeButtonAction(viewModel)
                composerImpl.e0(buttonAction)
            }
            val onButtonClick = buttonAction as Function0<*>
            composerImpl.p(false)
            Q0_2.b(onButtonClick, constrainedButtonModifier, false, null, buttonColors, null, null, null, WelcomeButtonContents.buttonLabel, composerImpl, 805306368, 492)
            composerImpl.U(-1597522141)
            val buttonRefChanged = composerImpl.f(buttonRef)
            var firstTextBlock = composerImpl.K()
            if (buttonRefChanged || firstTextBlock === empty) {
                firstTextBlock = ReferenceConstraintLambda(buttonRef, 2)
                composerImpl.e0(firstTextBlock)
            }
            val firstTextConstraints = firstTextBlock as Function1<*, *>
            composerImpl.p(false)
            val firstTextModifier = k.e(modifierCompanion, firstTextRef, firstTextConstraints)
            // Unlike the text inside the column, these texts pass a modifier and use mask 65528
            // instead of 65530.
            x3_2.b(C1_2.s(composerImpl, 2131886455), firstTextModifier, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    AppTheme.typography(composerImpl).label, composerImpl, 384, 0, 65528)
            composerImpl.U(-1597509030)
            val firstTextRefChanged = composerImpl.f(firstTextRef)
            var secondTextBlock = composerImpl.K()
            if (firstTextRefChanged || secondTextBlock === empty) {
                secondTextBlock = ReferenceConstraintLambda(firstTextRef, 3)
                composerImpl.e0(secondTextBlock)
            }
            val secondTextConstraints = secondTextBlock as Function1<*, *>
            composerImpl.p(false)
            val secondTextModifier = k.e(modifierCompanion, secondTextRef, secondTextConstraints)
            val bodyStyle = AppTheme.typography(composerImpl).body
            x3_2.b(C1_2.s(composerImpl, 2131887048), secondTextModifier, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl,
                    384, 0, 65528)
            // This p(false) pairs with U(2013679482), which follows h().
            composerImpl.p(false)
            // Helpers changed during composition: run the invalidation callback
            if (layoutScope.b != helpersHashCode) {
                L0.d_2.h(thirdCapture as Function0<*>, composerImpl)
            }
        }

        // Kinds 1 and 2 (Compose's crossfade item and a library composable's restart) are in
        // WelcomeScreenLambdaLibraryKinds.kt, out of the build.
        else -> error("WelcomeScreenLambda kind ${`$id`} is not in the build")
    }
    // Kind 0 reaches this point after emitting. A skipped pass has already returned Unit above.
    return Unit
  }
}
