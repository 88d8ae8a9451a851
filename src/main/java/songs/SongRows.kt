/*
 * Draws a song row: the title over either the style or the current status, with a More button at
 * the end. songRow is the entry for callers that pass their own composer. It wraps the raw colour
 * values in Color, adapts the two callbacks and composes SongRowContent at once in that composer,
 * and SongRowContent lays out the Row itself.
 */
package songs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/**
 * A song row (its body is not in the first commit; LazyItemRenderer's song layout calls it in compiled form, the
 * library's rows as a composable): title and style in the row's two colours, the status while a song is not ready,
 * and a "More" button.
 */
object SongRows {
    /**
     * The colours arrive as raw ULong colour values, and a null modifier falls back to the plain
     * Modifier.
     */
    @JvmStatic
    fun songRow(modifier: Modifier?, primaryColor: ULong, secondaryColor: ULong, id: String, title: String, style: String,
                highlighted: Boolean, metadata: Any?, details: Any?, leading: Any?, status: String, onClick: Function0<*>,
                onMore: Function0<*>, onLeading: Function0<*>?, selected: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int) {
        // Wrapping turns each Function0<*> into a () -> Unit and drops whatever it returns.
        val content: @Composable () -> Unit = {
            SongRowContent(modifier ?: Modifier, Color(primaryColor), Color(secondaryColor), title, style, status, { onClick() }, { onMore() })
        }
        // This runs the lambda as its JVM form, which takes a composer and a changed mask, with no
        // changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
fun SongRowContent(modifier: Modifier, primary: Color, secondary: Color, title: String, style: String, status: String,
                    onClick: () -> Unit, onMore: () -> Unit) {
    // clickable comes before padding, so taps on the padding also run onClick. There is no end
    // padding, which leaves the IconButton's own touch area at the edge.
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the texts all the width the More button leaves.
        Column(Modifier.weight(1f)) {
            // Long titles stay on one line and end in an ellipsis.
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, color = primary, style = AppTheme.typography.body)
            // Only the exact status "complete" shows the style. Any other status, for example
            // "processing", is shown as it stands.
            Text(if (status == "complete") style else status, maxLines = 1, overflow = TextOverflow.Ellipsis, color = secondary)
        }
        // The button handles its own taps, so pressing it runs onMore and not the row's onClick.
        IconButton(onClick = onMore) { Icon(Icons.Filled.MoreVert, contentDescription = "More") }
    }
}
