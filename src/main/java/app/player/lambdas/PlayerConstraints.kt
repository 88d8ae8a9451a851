package app.player.lambdas

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint blocks of the full-screen player controls that place an element against other ones;
 * [kind] picks the element. The action buttons stand in a column at the end, above the time.
 */
class PairConstraint(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
    private val kind: Int
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Kinds 1 to 4 and else all sit 12 dp in from the parent's end, so the action column lines
        // up. Only kind 4 leaves 24 dp above the time. Only kind 5 reads first.
        when (kind) {
            // dislike: under like (first), above comments (second)
            1 -> { end.linkTo(parent.end, 12.dp); bottom.linkTo(second.top, 12.dp) }
            // comments, above share (second)
            2 -> { end.linkTo(parent.end, 12.dp); bottom.linkTo(second.top, 12.dp) }
            // share, above more (second)
            3 -> { end.linkTo(parent.end, 12.dp); bottom.linkTo(second.top, 12.dp) }
            // more, above the time (second)
            4 -> { end.linkTo(parent.end, 12.dp); bottom.linkTo(second.top, 24.dp) }
            // slider, between the play button (first) and the time (second)
            5 -> {
                start.linkTo(first.end, 8.dp); end.linkTo(second.start, 8.dp)
                // fillToConstraints makes the slider as wide as the space between the play button
                // and the time, less 8 dp on each side.
                centerVerticallyTo(first); width = Dimension.fillToConstraints
            }
            // like, above dislike (second)
            else -> { end.linkTo(parent.end, 12.dp); bottom.linkTo(second.top, 12.dp) }
        }
    }
}

/** Constraint blocks that place an element against one other ([kind] picks the element). */
class SingleConstraint(private val other: ConstrainedLayoutReference, private val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Any kind other than 4, 5 or 6 places the artist row.
        when (kind) {
            // title, under the dismiss button
            4 -> { top.linkTo(other.bottom, 16.dp); start.linkTo(parent.start, 16.dp); end.linkTo(parent.end, 16.dp) }
            // play/pause, level with the next button
            5 -> { start.linkTo(parent.start, 8.dp); centerVerticallyTo(other) }
            // time, level with the slider, left of the next button
            6 -> { end.linkTo(parent.end, 64.dp); centerVerticallyTo(other) }
            // artist row, under the title
            else -> { top.linkTo(other.bottom, 8.dp); start.linkTo(parent.start, 16.dp) }
        }
    }
}

/** The banner: above the bottom row, between the start and the action column. */
class TripleConstraint(
    private val kind: Int,
    private val bottomRef: ConstrainedLayoutReference,
    private val topRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * kind is never read. The banner's top matches topRef's top, and its bottom stays 16 dp above
     * bottomRef.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, 16.dp)
        end.linkTo(endRef.start, 16.dp)
        top.linkTo(topRef.top)
        bottom.linkTo(bottomRef.top, 16.dp)
        width = Dimension.fillToConstraints
    }
}
