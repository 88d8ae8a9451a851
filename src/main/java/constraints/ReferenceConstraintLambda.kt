package constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The welcome screen's constraint blocks that stack each part above the one before it, across the
 * parent's width: kind 1 the sign-up button above the log-in row, 2 the title above the button, 3
 * the line above the title.
 */
class ReferenceConstraintLambda(private val below: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Kind 1 uses 16 dp side margins and an 8 dp gap. Every other kind uses 24 dp sides and a
        // 16 dp gap.
        scope.start.linkTo(scope.parent.start, if (kind == 1) 16.dp else 24.dp)
        scope.end.linkTo(scope.parent.end, if (kind == 1) 16.dp else 24.dp)
        // Each part is anchored by its bottom to the top of the part passed in, so the stack grows
        // upward from below.
        scope.bottom.linkTo(below.top, if (kind == 1) 8.dp else 16.dp)
    }
}
