/*
 * Two composable row bodies, chosen by arity. Arity 0 builds a container with the 1.0f and 48f
 * modifier, sets its measure policy, locals, key hash and modifier on the composer, and then emits
 * a loading indicator inside it. Any other arity emits only a spacer with the same modifier. Both
 * take the composer as the second argument and the change flags as the third, and both return
 * Unit. BODY and FOOTER hold one instance of each.
 */
package app.onboarding.welcome

import L0.*
import q0.g0_2

/**
 * Grid item content: arity 0 draws the loading row, any other arity a 48-high spacer.
 */
class GridItemContentLambda(val arity: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (arity) {
            0 -> {
                // Full-width row holding the loading indicator
                val composer = p2 as L0.m_2
                val changed = (p3 as Number).toInt()
                // B() is consulted only when changed and 0x11 equals 16. For example, 16 passes
                // this test, while 17 or 0 always run the body. A skip calls O() instead of the
                // body.
                if ((changed and 0x11) == 16 && (composer as L0.r_2).B()) {
                    (composer as L0.r_2).O()
                } else {
                    val modifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.d_2.f(X0.o_2.b, 1.0f),
                        48f,
                    )
                    val measurePolicy = g0_2.a(q0.l_2.e, X0.b_2.j, composer, 6)
                    val composerImpl = composer as L0.r_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = X0.a_2.c(composer, modifier)
                    val constructor = w1.j_2.b
                    // From Y() to p(true) the calls run as one fixed sequence: O selects
                    // l(constructor) or h0(), then the properties are set, then the child is
                    // emitted.
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    L0.d_2.P(w1.j_2.e, composer, measurePolicy)
                    L0.d_2.P(w1.j_2.d, composer, localMap)
                    val setCompositeKeyHash = w1.j_2.f
                    // The key hash, read before Y(), is applied when O is set or when K() returns
                    // a different value.
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        SharedCalls.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    L0.d_2.P(w1.j_2.c, composer, materialized)
                    TreeUtils.LoadingIndicator(null, composer, 0, 1)
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // Spacer below the last grid row
                val composer = p2 as L0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as L0.r_2).B()) {
                    (composer as L0.r_2).O()
                } else {
                    q0.d_2.b(
                        composer,
                        androidx.compose.foundation.layout.d_2.h(
                            androidx.compose.foundation.layout.d_2.f(X0.o_2.b, 1.0f),
                            48f,
                        ),
                    )
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField val BODY = GridItemContentLambda(0)
        @JvmField val FOOTER = GridItemContentLambda(1)
    }
}

/** Stand-ins, while app/ui/common/TreeUtils.kt (shell's) is out of the build: its loading indicator; and Compose's key-hash set. */
private object TreeUtils {
    /**
     * Forwards its four arguments to E9.c_2.d unchanged.
     */
    fun LoadingIndicator(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        E9.c_2.d(modifier, composer, changed, default)
}

private object SharedCalls {
    /**
     * Passes its arguments straight through. The caller above gives the same hash as both hash and
     * value.
     */
    fun applyCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Function2<*, *, *>) = g.f_2.o(hash, composer, value, setter)
}
