/*
 * Lets the player's pager, which holds an explicit composer, show one MediaCard page. render takes
 * MediaCard's arguments by position and turns every untyped callback into a typed one. It then
 * runs the resulting composable with the caller's composer. The four change masks and the default
 * mask are not read.
 */
package clippage

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import app.onboarding.screens.MediaCard
import constants.MediaType

/** A page of the full-screen player, as its pager content calls it: PlayerComponents.MediaCard. */
object ClipPage {
    /** MediaCard in compiled form: its 31 arguments by position, then composer, four change masks and the default mask. */
    @JvmStatic
    fun render(
        modifier: Modifier, pageIndex: Int, pagerState: PagerState, mediaType: MediaType, player: ExoPlayer?,
        title: String?, artistHandle: String?, imageUrl: String?, likeCount: Int?, commentCount: Int?,
        onArtistHandleClicked: Function0<*>, caption: String?, isLiked: Boolean?, isSaved: Boolean?,
        onLikeClicked: Function0<*>, onCommentClicked: Function0<*>, isPlaying: Boolean, duration: String?, progress: Float,
        lyrics: String?, onSeek: Function1<*, *>, onPlayPauseClicked: Function0<*>, onShareClicked: Function0<*>,
        onMoreClicked: Function0<*>, onRemixClicked: Function0<*>, onDownloadClicked: Function0<*>,
        onReportClicked: Function0<*>, onTap: Function0<*>, onDoubleTap: Function0<*>, onNextClicked: Function0<*>,
        onPreviousClicked: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, changed2: Int, changed3: Int, default: Int
    ) {
        // onSeek is cast rather than wrapped. The cast checks only that it is a one-argument
        // function, so the caller must supply one that accepts a Float.
        @Suppress("UNCHECKED_CAST") val seek = onSeek as (Float) -> Unit
        // Each Function0 is called inside a new lambda so it fits MediaCard's () -> Unit
        // parameters. Return values are discarded.
        val content: @Composable () -> Unit = {
            MediaCard(
                modifier, pageIndex, pagerState, mediaType, player, title, artistHandle, imageUrl, likeCount, commentCount,
                { onArtistHandleClicked() }, caption, isLiked, isSaved, { onLikeClicked() }, { onCommentClicked() },
                isPlaying, duration, progress, lyrics, seek, { onPlayPauseClicked() }, { onShareClicked() },
                { onMoreClicked() }, { onRemixClicked() }, { onDownloadClicked() }, { onReportClicked() }, { onTap() },
                { onDoubleTap() }, { onNextClicked() }, { onPreviousClicked() }
            )
        }
        // Run through the (Composer, Int) form with the caller's composer and 0, so MediaCard
        // joins the pager's composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
