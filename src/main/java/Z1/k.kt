package Z1

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import shims.Internals

/** ConstraintLayoutScope.constrainAs, which R8 made static (it does not read the scope). */
object k {
    /**
     * Made once, on first use of k, and shared by every call of e whatever layout it is used in.
     */
    private val scope: ConstraintLayoutScope = Internals.constraintLayoutScope()

    @JvmStatic fun e(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: (ConstrainScope) -> Unit): Modifier =
        with(scope) { modifier.constrainAs(ref, constrainBlock) }

    /** The same, for Kotlin callers that hold the block as a remembered `Function1<*, *>`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("eRemembered")
    fun e(modifier: Modifier, ref: ConstrainedLayoutReference, constrainBlock: Function1<*, *>): Modifier =
        e(modifier, ref, constrainBlock as (ConstrainScope) -> Unit)
}
