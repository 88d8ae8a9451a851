/*
 * Emits one of two Compose layouts, chosen by caseIndex, by calling composer operations directly.
 * Case 0 builds a node from a measure policy and modifier. It then shows E9.c_2.d while
 * lyricGenerationLoading is true, or otherwise a text button whose cached handler is
 * VoidActionHandler case 9, which starts the lyric fetch. Every other case passes d3.d_2.d a
 * cached InputChangeLambda built with case 19 from uiState and owner. Each cached handler is
 * rebuilt only when the composer reports a change in its inputs.
 */
package app.generation

import L0.*
import androidx.compose.runtime.CompositionLocalMap as r0_2

import app.input.InputChangeLambda

import kotlin.jvm.internal.Intrinsics

import q0.g0_2
import androidx.compose.ui.layout.MeasurePolicy as h0_2

/**
 * uiState and owner feed the cached handlers. caseIndex is fixed at construction and picks the
 * branch on every invoke.
 */
class ComposeContentLambda(
    val uiState: UiState,
    val owner: CreateScreenViewModel?,
    val caseIndex: Int
) : (L0.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: L0.m_2, changed: Int) {
        when (caseIndex) {
            0 -> {
                // The body runs unless the low two bits of changed equal 2 and B() returns true.
                // For example, changed 6 gives 6 and 3 = 2, so B() decides, while changed 0 always
                // runs the body. Otherwise O() is the only call.
                if ((changed and 3) != 2 || !(composer as L0.r_2).B()) {
                    val modifier = X0.o_2.b
                    val mod = androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.h(modifier, 56f),
                        1.0f
                    )
                    val arr = X0.b_2.k
                    val measurePolicy: h0_2 = g0_2.a(q0.l_2.g, arr, composer, 54)
                    val composerImpl = composer as L0.r_2
                    val currentCompositeKeyHash = composerImpl.P
                    val pendingUpdate: r0_2 = composerImpl.m()
                    val materialize = X0.a_2.c(composer, mod)
                    composerImpl.Y()
                    // When O is true, l is called with w1.j_2.b; otherwise h0 runs. The P writes
                    // that follow run in a set order: measure policy, then pendingUpdate, then the
                    // key-hash step, then materialize.
                    if (composerImpl.O) {
                        composerImpl.l(w1.j_2.b)
                    } else {
                        composerImpl.h0()
                    }
                    L0.d_2.P(w1.j_2.e, composer, measurePolicy)
                    L0.d_2.P(w1.j_2.d, composer, pendingUpdate)
                    // g.f_2.o runs when O is true or when the value K() returns is not the boxed
                    // currentCompositeKeyHash. A matching hash read back from K() skips it.
                    if (composerImpl.O || !Intrinsics.areEqual(
                            composerImpl.K(),
                            Integer.valueOf(currentCompositeKeyHash)
                        )
                    ) {
                        g.f_2.o(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, w1.j_2.f)
                    }
                    L0.d_2.P(w1.j_2.c, composer, materialize)
                    // Each branch pairs every U call with a p(false) before p(true) closes the
                    // node, so both paths leave the same nesting. The U keys differ per branch.
                    if (uiState.lyricGenerationLoading) {
                        composerImpl.U(-996822321)
                        E9.c_2.d(
                            androidx.compose.foundation.layout.d_2.p(
                                androidx.compose.foundation.layout.a_2.n(
                                    modifier,
                                    20f,
                                    0.0f,
                                    2
                                ), 24f
                            ),
                            composer,
                            6,
                            0
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.U(-996466813)
                        composerImpl.U(1907521623)
                        val ownerChanged = composerImpl.h(owner)
                        var lambdaToInvoke = composerImpl.K()
                        // A new VoidActionHandler is built and stored with e0 only when h(owner)
                        // returns true or K() yields the L0.l_2.a marker. Otherwise the object K()
                        // returned is reused.
                        if (ownerChanged || lambdaToInvoke === L0.l_2.a) {
                            lambdaToInvoke = VoidActionHandler(owner, 9)
                            composerImpl.e0(lambdaToInvoke)
                        }
                        composerImpl.p(false)
                        buttons.Buttons.ButtonWithText(
                            null,
                            lambdaToInvoke as () -> Unit,
                            0L,
                            CreateScreenContent.buttonContent,
                            composer,
                            3072,
                            5
                        )
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                } else {
                    (composer as L0.r_2).O()
                }
            }
            else -> {
                if ((changed and 3) != 2 || !(composer as L0.r_2).B()) {
                    val mod = androidx.compose.foundation.layout.d_2.h(X0.o_2.b, 56f)
                    val arr = X0.b_2.k
                    val composerImpl = composer as L0.r_2
                    composerImpl.U(1200566279)
                    val state = uiState
                    // Using or instead of || evaluates both h calls even when the first is true,
                    // so state and owner are each checked on every pass.
                    val anyChanged = composerImpl.h(state) or composerImpl.h(owner)
                    var onValueChange = composerImpl.K()
                    if (anyChanged || onValueChange === L0.l_2.a) {
                        onValueChange = InputChangeLambda(19, state, owner)
                        composerImpl.e0(onValueChange)
                    }
                    composerImpl.p(false)
                    d3.d_2.d(
                        mod,
                        null,
                        null,
                        null,
                        arr,
                        null,
                        false,
                        onValueChange as (String) -> Unit,
                        composerImpl,
                        196614,
                        222
                    )
                } else {
                    (composer as L0.r_2).O()
                }
            }
        }
    }
}
