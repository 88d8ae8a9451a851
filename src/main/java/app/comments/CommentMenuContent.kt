/*
 * Builds the body of a comment dropdown menu. It has an optional first entry and an always-present
 * second entry whose click runs two callbacks.
 */
package app.comments

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable

/**
 * Returns a ColumnScope lambda instead of drawing anything itself, so the result must be invoked
 * inside a column-scoped menu body.
 */
fun CommentMenuContent(
    hasFirstItem: Boolean,
    onFirstItemClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    if (hasFirstItem) {
        // Shown only when hasFirstItem is true; its text and icon come from CommentMenuSlots.
        DropdownMenuItem(
            text = CommentMenuSlots.firstItemText,
            onClick = { onFirstItemClick() },
            leadingIcon = CommentMenuSlots.firstItemIcon,
        )
    }
    DropdownMenuItem(
        text = CommentMenuSlots.secondItemText,
        onClick = {
            onPrimaryClick()
            onSecondaryClick()
        },
        leadingIcon = CommentMenuSlots.secondItemIcon,
    )
}
