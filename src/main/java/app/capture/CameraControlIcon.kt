/*
 * Holds composable lambdas that draw the camera control icons, each with a content description for
 * accessibility.
 */
package app.capture

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.theme2.ThemeDefaults
import com.calvazo.android.R

internal object CameraControlIcon {
    /**
     * Like FLASH, this icon keeps the Icon defaults for size and tint, unlike the two
     * drawable-based icons below.
     */
    val NONE_ICON_UNUSED: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close"
        )
    }
    val FLASH: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.FlashOn,
            contentDescription = "Flash"
        )
    }
    /**
     * Drawn from a vector drawable at a fixed 32dp size and tinted with the theme's onPrimary
     * colour, so it contrasts with a primary background.
     */
    val GALLERY: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_gallery),
            contentDescription = "Open Gallery",
            modifier = Modifier.size(32.dp),
            tint = ThemeDefaults.colors.onPrimary
        )
    }
    val FLIP_CAMERA: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_camera2),
            contentDescription = "Flip Camera",
            modifier = Modifier.size(32.dp),
            tint = ThemeDefaults.colors.onPrimary
        )
    }
}
