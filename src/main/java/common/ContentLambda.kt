/*
 * Draws a notification's trailing artwork as a composable slot. It shows the entry's content
 * image, cropped into a small rounded frame, and a tap hands the entry and the view model to
 * NotificationAction with code 1.
 */
package common

import app.player.lambdas.ComposableContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.notifications2.NotificationAction
import app.notifications2.NotificationsViewModel
import app.theme2.AppTheme
import coil3.compose.AsyncImage
import com.calvazo.android.common_networking.remote.entities.NotificationsInner

/**
 * The trailing image of a liked-song row in the inbox (kind 10): the song's cover; a tap plays the
 * song.
 */
class ContentLambda(private val kind: Int, private val entry: NotificationsInner, private val actions: NotificationsViewModel?) : ComposableContent() {
    @Composable
    override fun Content() {
        // The 44 by 56 dp frame is taller than it is wide. ContentScale.Crop fills it and trims
        // whatever overflows, and the placeholder colour shows until the image loads. A null view
        // model is passed on to NotificationAction as it is.
        AsyncImage(
            model = entry.contentImageUrl,
            contentDescription = null,
            modifier = Modifier.height(56.dp).width(44.dp).clip(RoundedCornerShape(4.dp))
                .clickable { NotificationAction(1, entry, actions).invoke() },
            placeholder = ColorPainter(AppTheme.colors.placeholder),
            contentScale = ContentScale.Crop,
        )
    }
}
