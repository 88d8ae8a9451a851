package app.clip

import app.model.LocalClipData
import com.calvazo.android.common_networking.remote.entities.AlignedLyricsSchema
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The aligned lyrics of the clip the player moved to: a successful answer puts its words into the
 * clip's lyrics in the queue. The continuation slot of the compiled caller is unused.
 */
internal class AlignedLyricsFetchAction(
    private val clip: LocalClipData,
    private val viewModel: SongDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val response = value as Response<*>
        // A failed response leaves the clip's lyrics unchanged, as does a missing body or word
        // list.
        if (!response.isSuccessful) return
        val words = (response.body() as AlignedLyricsSchema?)?.alignedWords ?: return
        // Words are joined with no separator, so any spacing must come from each word's own text.
        viewModel.mediaManager.replaceClip(clip, clip.copy(lyricsString = words.joinToString("") { it.word }))
    }
}
