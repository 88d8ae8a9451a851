package app.songlist

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** foundation LazyColumn under the name the library screen uses (library). */
object SongListView {
    /**
     * The caller owns state, so the scroll position stays with the screen across recompositions.
     */
    @Composable
    fun Content(modifier: Modifier, state: LazyListState, content: LazyListScope.() -> Unit) {
        LazyColumn(modifier = modifier, state = state, content = content)
    }
}
