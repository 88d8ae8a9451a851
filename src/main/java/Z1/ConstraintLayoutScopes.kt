package Z1

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** ConstraintLayoutScope as compiled callers name it: b helpersHashCode, f() createRef, g() createRefs (its b is the scope), h() reset. */
val ConstraintLayoutScope.b get() = ScopeHash.of(this)
/**
 * Each call makes a new reference, so calls must come in the same order on each composition.
 */
fun ConstraintLayoutScope.f() = createRef()
/**
 * ScopeRefs holds only the scope; each reference is then made from b.
 */
fun ConstraintLayoutScope.g() = ScopeRefs(this)
/**
 * Clears the references and helpers made so far, before they are built again.
 */
fun ConstraintLayoutScope.h() = reset()

/** createRefs() as R8 left it: callers take each reference from its outer scope `b`. */
class ScopeRefs(val b: ConstraintLayoutScope)

/** ConstrainScope.centerVerticallyTo$default(scope, other) (R8's static `c_2.a`): bias takes its default. */
fun centerVerticallyTo(scope: ConstrainScope, other: ConstrainedLayoutReference) = scope.centerVerticallyTo(other)
