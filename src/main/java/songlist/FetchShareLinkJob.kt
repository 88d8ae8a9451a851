/*
 * Builds a song share-link spec for one id, asks shareLinkService for the link and passes the
 * result to the callback.
 */
package songlist

import com.calvazo.android.common_networking.remote.entities.ShareLinkSpec

private suspend fun SongListViewModel.fetchShareLinkJob(
    id: String,
    isPublic: String,
    result: (String?) -> Unit,
) {
    ShareLinkSpec(
        contentId = id,
        contentType = "song",
        source = "android",
        platform = isPublic
    ).also { spec ->
        shareLinkService.getShareLink(spec).let { response ->
            val link = response.body()?.link
            // The callback gets null when the response body is empty.
            result.invoke(link)
        }
    }
}
