/*
 * A composable that only shows a fixed label; it takes no parameters and handles no clicks.
 */
package recording

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun PlayRecordingButton(
) {
    Text(text = "Play Recording")
}
