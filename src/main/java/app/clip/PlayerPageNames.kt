package app.clip

import app.model.LocalClipData
import androidx.media3.exoplayer.ExoPlayer
import app.playback.MediaManager
import app.playback.MediaPlaybackController
import constants.MediaType

// The song detail's classes and fields under the names the full-screen player's pages
// (VerticalPageContent) and the song sheet (FeedLazyContent, FeedItemContent) read them by.

/** The view model behind the player's pages and the song sheet. */
typealias PlayerHolder = SongDetailViewModel

/** The pages' state: the queue and where playback is. */
typealias FeedUiState = UiState

/** A page's like and dislike buttons (0 dislike, 1 like). */
typealias ClipActionLambda = ClipActions

/**
 * This returns the same mediaManager object, not a copy.
 */
val SongDetailViewModel.controller: MediaManager get() = mediaManager

val MediaPlaybackController.player: ExoPlayer get() = exoPlayer

fun SongDetailViewModel.isOwner(clip: LocalClipData): Boolean = isOwnSong(clip)

val UiState.clips: List<LocalClipData> get() = songList

/** The elapsed time shown beside the slider. */
val UiState.text: String get() = timestamp

/** How far the song has played, 0 to 1. */
val UiState.ratio: Float get() = progress

/**
 * isEnabled is true exactly when isPlaying is.
 */
val UiState.isEnabled: Boolean get() = isPlaying

/** Whether the user may make songs (the sheet's upsample row is off for a finished song otherwise). */
val UiState.isProcessed: Boolean get() = v4NotAvailable != true

// A page's clip fields, each the one the media card shows in that place.
val LocalClipData.source: MediaType get() = mediaType
/**
 * These getters hand the clip's fields through unchanged, so a null field stays null and no count
 * is converted.
 */
val LocalClipData.title: String? get() = nowPlayingTitle
val LocalClipData.subtitle: String? get() = handle
val LocalClipData.caption: String? get() = albumImageUrl
val LocalClipData.duration: Int? get() = upvoteCount
val LocalClipData.views: Int? get() = commentCount
val LocalClipData.likeCount: String? get() = artistName
