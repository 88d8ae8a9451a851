/*
 * Provides the explore clip card in two layers: clipCard, for callers that hold an explicit
 * composer, and the private ClipCard composable that draws it. clipCard passes on the modifier,
 * image URL, title, display name and both click handlers, wrapping each untyped Function0 in a
 * typed lambda.
 */
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import coil3.compose.AsyncImage

/**
 * The explore rows' clip card (its body is not in the first commit; LazyItemRenderer's clip layout calls it in
 * compiled form): the cover, the title and the artist. A tap on the card plays, a tap on the artist opens them.
 */
object ClipCards {
    @JvmStatic
    fun clipCard(modifier: Modifier, imageUrl: String, playCount: Int, upvoteCount: Int, commentCount: Int?, title: String,
                 label: String?, tags: String, avatarUrl: String, displayName: String, onClick: Function0<*>,
                 onArtistClick: Function0<*>, composer: Composer, changed: Int) {
        // The Function0<*> handlers are called from new lambdas so they fit the () -> Unit
        // parameters, and their results are dropped.
        val content: @Composable () -> Unit = { ClipCard(modifier, imageUrl, title, displayName, { onClick() }, { onArtistClick() }) }
        // The content runs with the caller's composer and 0. changed is not passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
private fun ClipCard(modifier: Modifier, imageUrl: String, title: String, displayName: String, onClick: () -> Unit, onArtistClick: () -> Unit) {
    // The card is 140 dp wide on top of the caller's modifier, and the whole column is clickable,
    // so a tap on the cover or title calls onClick.
    Column(modifier = modifier.width(140.dp).clickable(onClick = onClick)) {
        // The cover is a 140 dp square, cropped to fill and clipped to 8 dp corners. The theme's
        // placeholder colour shows until the image loads.
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            modifier = Modifier.size(140.dp).clip(RoundedCornerShape(8.dp)),
            placeholder = ColorPainter(AppTheme.colors.placeholder),
            contentScale = ContentScale.Crop,
        )
        // The title keeps to one line and ends in an ellipsis when it is too long.
        Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        // The inner clickable takes taps on the name, so they reach onArtistClick instead of the
        // card's onClick.
        Text(displayName, modifier = Modifier.clickable(onClick = onArtistClick), maxLines = 1,
            color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
    }
}
