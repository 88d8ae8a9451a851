/*
 * Holds a comment menu's two entries as ready composable slots, a text and an icon for each, so
 * the menu can place them without building them itself.
 */
package app.comments

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable

/** The labels and icons of a comment's menu items (CommentMenuContent). */
object CommentMenuSlots {
    val firstItemText: @Composable () -> Unit = { Text("Delete") }
    /**
     * The icons carry no content description, so the Text slots next to them are the only label.
     */
    val firstItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = null) }
    val secondItemText: @Composable () -> Unit = { Text("Report") }
    val secondItemIcon: @Composable () -> Unit = { Icon(Icons.Filled.Warning, contentDescription = null) }
}
