/*
 * Draws one notification row for callers that pass the composer and changed mask themselves.
 * notificationRow casts the untyped text and trailing slots to composable lambdas, builds a Row of
 * a round avatar, a text column and the trailing content, and composes that Row at once in the
 * given composer. The avatar image is loaded with Coil and its taps go to onAvatarClick, while
 * colours and text styles come from AppTheme.
 */
package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import coil3.compose.AsyncImage
import shims.cast

/** The layout of one inbox row. */
object NotificationRows {
    /**
     * The first profile's avatar (a tap opens it), the [text] over the [time], and the [trailing]
     * content. In compiled form: (modifier, avatarUrls, onAvatarClick, text, time, trailing, composer, changed).
     */
    @JvmStatic
    fun notificationRow(modifier: Modifier?, avatarUrls: List<*>, onAvatarClick: Function0<*>, text: Any, time: String,
                        trailing: Any, composer: Composer, changed: Int) {
        // The slot arrives untyped, and cast() does a plain checkcast, so a composable lambda
        // object passes here where an `as` with a function type could fail.
        val textContent = text.cast<@Composable () -> Unit>()
        val trailingContent = trailing.cast<@Composable () -> Unit>()
        // Built as a lambda so the whole Row can be run through the composer handed in, rather
        // than from a composable context.
        val content: @Composable () -> Unit = {
            Row(
                modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the first URL is loaded, and an empty list gives a null model.
                AsyncImage(
                    model = avatarUrls.firstOrNull(),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).clip(CircleShape).clickable { onAvatarClick() },
                    placeholder = ColorPainter(AppTheme.colors.placeholder),
                    contentScale = ContentScale.Crop,
                )
                // Weight 1 gives the column all the width left after the 40dp avatar and the
                // trailing content, which keeps the trailing content at the end.
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    // The caller's text comes first, and the time line always follows it.
                    textContent()
                    Text(text = time, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
                }
                // Measured at its own size after the weighted column.
                trailingContent()
            }
        }
        // A composable lambda with no parameters takes the composer and a changed mask as its two
        // JVM arguments, so this composes it in the caller's composer with no changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
