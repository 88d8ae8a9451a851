/*
 * Posts a SongEnabledEvent with the clip id and play flag to the media metadata manager.
 */
package app.clip

import app.playback.SongEnabledEvent

suspend fun EmitSpecContinuation(viewModel: SongDetailViewModel, clipId : String, shouldPlay: Boolean) {
    viewModel.mediaMetadataManager.postEffect(SongEnabledEvent(clipId, shouldPlay))
}
