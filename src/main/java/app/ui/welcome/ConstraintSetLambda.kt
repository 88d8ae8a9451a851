/*
 * Passes scope.start with parent.start, and scope.end with parent.end, to Z1.b_2.r with 0f. It
 * passes scope.bottom with parent.bottom to Z1.e_2.B with 32f. WelcomeScreenLambda applies the
 * shared INSTANCE to its column reference.
 */
package app.ui.welcome

public class ConstraintSetLambda : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? {
    val scope = p1 as androidx.constraintlayout.compose.ConstrainScope
    val startAnchorable = scope.start
    val parentReference = scope.parent
    Z1.b_2.r(startAnchorable, parentReference.start, 0.0f, 6)
    val parentEnd = parentReference.end
    Z1.b_2.r(scope.end, parentEnd, 0.0f, 6)
    val parentBottom = parentReference.bottom
    Z1.e_2.B(scope.bottom, parentBottom, 32.0f, 4)
    return Unit
  }

  public companion object {
    @JvmField
    public val `INSTANCE` : ConstraintSetLambda = ConstraintSetLambda()
  }
}
