package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.playlist.ui.ResultInnerCallback
import app.theme2.AppTheme
import coil3.compose.AsyncImage
import com.calvazo.android.common_networking.remote.entities.ResultInner

/**
 * The search's user and playlist rows, as a list's item content in compiled form (item scope, index, composer,
 * changed); their bodies are not in the first commit. [kind] 1: a user (a tap hands [first] the handle); 2: a
 * playlist (a tap hands [first] its id, its owner's name hands [second] the owner's handle). The taps are
 * [ResultInnerCallback]s.
 */
class ResultItemContent(private val items: List<ResultInner>, private val first: Function1<*, *>?, private val second: Function1<*, *>?,
                        private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    constructor(items: List<ResultInner>, first: Function1<*, *>?, kind: Int) : this(items, first, null, kind)

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = {
            when (kind) {
                1 -> ResultRow(item.avatarImageUrl, CircleShape, item.displayName ?: item.handle.orEmpty(), "@${item.handle.orEmpty()}",
                    ResultInnerCallback(item, first as Function1<Any?, Any?>, 0), null)
                2 -> ResultRow(item.imageUrl, RoundedCornerShape(4.dp), item.name.orEmpty(), item.userDisplayName.orEmpty(),
                    ResultInnerCallback(item, first as Function1<Any?, Any?>, 1), second?.let { ResultInnerCallback(item, it as Function1<Any?, Any?>, 2) })
                else -> error("ResultItemContent kind $kind")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

/** The search's playlist rows under the name its list uses (see [ResultItemContent], kind 2). */
fun ListItemContent(items: List<ResultInner>, onOpen: Function1<*, *>?, onOpenOwner: Function1<*, *>?, kind: Int) =
    ResultItemContent(items, onOpen, onOpenOwner, kind)

@Composable
private fun ResultRow(imageUrl: String?, shape: androidx.compose.ui.graphics.Shape, title: String, subtitle: String,
                      onClick: Function0<*>, onSubtitleClick: Function0<*>?) {
    Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(imageUrl, title, Modifier.size(48.dp).clip(shape), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Text(subtitle, Modifier.clickable(enabled = onSubtitleClick != null) { onSubtitleClick?.invoke() }, maxLines = 1,
                overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }
    }
}
