/*
 * Draws a circular avatar: the image at imageUrl when that URL is non-empty, otherwise a dimmed
 * placeholder drawable with the name's uppercased first letter centred over it. The box's measured
 * height is kept in remembered state, so the letter's font size follows the box size.
 */
package app.onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import app.theme2.AppTheme
import coil3.compose.AsyncImage

// Moved here from PlayerComponents.kt (same package) so the comment sheet can use it while that file is out of the build.

@Composable
fun AvatarOrInitial(
    modifier: Modifier,
    imageUrl: String?,
    name: String? = null,
    contentDescription: String? = null
) {
    // Holds the last measured height in pixels. It starts at 0, so the letter is 0 sp until the
    // first size change; writing it from onSizeChanged recomposes the text with the real height.
    val boxHeight = remember { mutableStateOf(0f) }
    Box(modifier = modifier.onSizeChanged { boxHeight.value = it.height.toFloat() }) {
        // An empty URL is treated like null and takes the placeholder branch, not a failed load.
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = contentDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                fallback = painterResource(2131231164)
            )
        } else {
            // With no URL, the placeholder gets a 30% black layer so a letter stays readable over
            // it.
            Image(
                painter = painterResource(2131231164),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .drawWithContent {
                        // The content is drawn first and the rectangle after it; in the other
                        // order the image would cover the dimming.
                        drawContent()
                        drawRect(Color.Black.copy(alpha = 0.3f))
                    }
            )
            // With a null or empty name, only the dimmed placeholder shows.
            if (name != null && name.isNotEmpty()) {
                // Initial letter sized relative to the measured box height
                val initial = name.first().toString().uppercase()
                // The font size is 60% of the box height, turned from pixels to sp through the
                // current density. For example, a 100 px box gives a letter 60 px tall in sp.
                Text(
                    text = initial,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Red,
                    style = AppTheme.typography.display.copy(
                        fontSize = with(LocalDensity.current) { (boxHeight.value * 0.6f).toSp() }
                    )
                )
            }
        }
    }
}
