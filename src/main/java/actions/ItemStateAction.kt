package actions

import androidx.compose.runtime.MutableState
import app.feed.MySongsViewModel
import app.model.SongListData
import kotlinx.coroutines.flow.update

/**
 * No-argument row actions that also set a screen flag, R8-merged; [kind] picks the action: 2 opens the options
 * sheet of a library song (the view model operates on [item], [flag] shows the sheet).
 */
class ItemStateAction(private val kind: Int, private val source: Any?, private val item: Any?, private val flag: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                (source as MySongsViewModel).uiState.update { it.copy(songIdToOperate = (item as SongListData).id) }
                flag.value = true
            }
            else -> error("ItemStateAction kind $kind")
        }
    }
}
