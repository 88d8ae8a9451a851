package app.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * Top-bar action rows R8 merged into one compiled lambda (RowScope, composer, changed); their bodies are not in the
 * first commit. [kind] picks the row: 8, the library's: search ([first], the callback) and the user's avatar
 * ([second], a state holding its address); 11, the inbox's: a spinner while it loads ([first], its state) and a
 * close button ([second], the callback).
 */
class ActionLambdas(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                8 -> LibraryActions(first as Function0<*>, second as MutableState<*>)
                11 -> InboxActions(first as app.screen.ScreenState, second as Function0<*>)
                else -> error("ActionLambdas kind $kind")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}

@Composable
private fun LibraryActions(onSearch: Function0<*>, avatarUrl: MutableState<*>) {
    IconButton(onClick = { onSearch() }) { Icon(Icons.Filled.Search, contentDescription = "Search") }
    val url = avatarUrl.value as String?
    if (url != null) AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(32.dp).clip(CircleShape))
}

@Composable
private fun InboxActions(state: app.screen.ScreenState, onClose: Function0<*>) {
    if (state.isLoading) androidx.compose.material3.CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    IconButton(onClick = { onClose() }) { Icon(Icons.Filled.Close, contentDescription = "Close") }
}
