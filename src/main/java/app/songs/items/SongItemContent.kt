package app.songs.items

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.model.SongListData
import app.theme2.ThemeDefaults

/** A song row's trailing slot ([kind] 7): the song's status while it is not complete. */
class SongItemContent(private val kind: Int, private val viewModel: Any?, private val song: SongListData) : (Composer, Int) -> Unit {
    /**
     * The changed flags from the caller are not passed on; the inner call always gets 1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // A null status is not "complete", so it shows an empty caption. "complete" shows nothing.
        val ui: @androidx.compose.runtime.Composable () -> Unit = {
            if (song.status != "complete") Text(song.status.orEmpty(), style = ThemeDefaults.LocalTypography.current.caption)
        }
        // The cast requires ui to be callable as (Composer, Int) -> Unit.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 1)
    }
}
