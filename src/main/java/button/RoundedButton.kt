/*
 * Wraps Material3 Button with a fully rounded shape and fixed content colour.
 */
package button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A pill-shaped button filled with [color], its label in black.
 */
@Composable
fun RoundedButton(onClick: () -> Unit, color: Color, content: @Composable RowScope.() -> Unit) {
    // percent = 50 rounds each corner by half the shorter side, so the ends are semicircles at any
    // size. The label stays black whatever color is.
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(percent = 50),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.Black),
        content = content,
    )
}
