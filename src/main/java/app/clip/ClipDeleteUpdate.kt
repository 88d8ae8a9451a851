/*
 * Drops a clip from the media manager once a successful delete response reports it trashed.
 */
package app.clip

import com.calvazo.android.common_networking.remote.gen.ClipDeleteResponse
import retrofit2.Response

suspend fun SongDetailViewModel.removeTrashedClip(response: Response<ClipDeleteResponse>) {
    if (!response.isSuccessful) return
    val body = response.body() ?: return

    if (body.isTrashed == true) {
        // Only the first returned id is removed.
        val clipId = body.ids?.firstOrNull()
        if (clipId != null) mediaManager.removeClip(clipId)
    }
}
