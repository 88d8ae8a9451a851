package app.onboarding.screens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.player.ui.PlayerControlsLambda
import coil.ImageLoader
import coil.request.ImageRequest

/**
 * The controls over a media card: the first commit's PlayerControlsLambda, the content of the
 * card's ConstraintLayout. The parameters keep the names MediaCard passes them by; each feeds the
 * control it is given to below (the card's callers hand them over by position).
 */
@Composable
fun ConstraintLayoutScope.MediaCardOverlay(
    modifier: Modifier,
    title: String?,
    artistHandle: String?,
    likeCount: Int?,
    commentCount: Int?,
    onArtistHandleClicked: () -> Unit,
    caption: String?,
    isLiked: Boolean?,
    isSaved: Boolean?,
    onLikeClicked: (() -> Unit)?,
    onCommentClicked: (() -> Unit)?,
    isPlaying: Boolean,
    duration: String?,
    progressState: MutableFloatState,
    lyrics: String?,
    onSeek: ((Float) -> Unit)?,
    onPlayPauseClicked: (() -> Unit)?,
    onShareClicked: (() -> Unit)?,
    onMoreClicked: (() -> Unit)?,
    onRemixClicked: (() -> Unit)?,
    onDownloadClicked: (() -> Unit)?,
    onReportClicked: (() -> Unit)?,
    onNextClicked: (() -> Unit)?,
    onPreviousClicked: (() -> Unit)?
) {
    // The card's ConstraintLayout tracks its own content and helpers; these two stay local.
    val remeasure = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // Arguments go by position, so their order must follow PlayerControlsLambda's parameters, not
    // this function's. Null callbacks become no-ops and a null duration becomes an empty string.
    // The third argument is always an empty lambda. The returned composable is invoked at once
    // with the current composer.
    PlayerControlsLambda(
        remeasure,
        this,
        {},
        onPreviousClicked ?: {},
        onNextClicked ?: {},
        onLikeClicked ?: {},
        isLiked,
        likeCount,
        onShareClicked ?: {},
        isSaved,
        onMoreClicked ?: {},
        commentCount,
        onReportClicked ?: {},
        onDownloadClicked ?: {},
        onRemixClicked ?: {},
        title,
        onPlayPauseClicked ?: {},
        onCommentClicked ?: {},
        duration ?: "",
        progressState,
        onSeek ?: {},
        lyrics,
        onArtistHandleClicked,
        artistHandle,
        caption,
        isPlaying,
        modifier
    ).invoke(currentComposer, 0)
}

/** An image's colour for the card's backdrop: the average of its pixels, or null when it does not load. */
suspend fun extractDominantColor(context: Context, imageUrl: String?, imageLoader: ImageLoader): Color? {
    if (imageUrl == null) return null
    // Hardware bitmaps cannot be read pixel by pixel, so they are turned off here for the getPixel
    // call below.
    val result = imageLoader.execute(ImageRequest.Builder(context).data(imageUrl).allowHardware(false).build())
    // A failed load or a drawable that is not a BitmapDrawable yields null.
    val bitmap = (result.drawable as? BitmapDrawable)?.bitmap ?: return null
    // Filtered scaling to 1×1 blends the whole image into one pixel. Its ARGB int becomes the
    // Compose colour.
    return Color(Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0))
}
