/*
 * Wraps the material3 button in a fixed form: full width, 56 dp tall, 8 dp rounded corners and one
 * text label in the theme's button style. Callers can change only the container and content
 * colours and add a modifier.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.Theme

/** A full-width button with a text label, in the theme's primary button colours by default. */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = Theme.colors.primaryButtonContainer,
    contentColor: Color = Theme.colors.buttonText,
) {
    // Named in full so the call reaches the material3 button instead of recursing into this
    // same-named function.
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        Text(text = text, style = Theme.typography.button)
    }
}
