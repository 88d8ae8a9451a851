package app.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import shims.cast

// Pieces PlaylistUiLambda (the playlist sheets) names in this package.

/** The add-to-playlist picker's list: app.actions.ScreenLambda (kind 18) under the name PlaylistUiLambda uses. */
typealias SelectionLambda = ScreenLambda

/** A header button's content: its label ([label]). */
class ButtonContentLambda(private val kind: Int, private val label: Any?, private val state: Any?) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val ui: @Composable () -> Unit = { Text(label as String) }
        ui.cast<(Composer, Int) -> Unit>()(composer, 1)
    }
}

/** The search field's clear icon: empties [query] and tells [onQueryChange] (when it takes the text). */
class ClearQueryLambda(private val kind: Int, private val onQueryChange: Any?, private val query: Any?) : () -> Unit {
    override fun invoke() {
        query.cast<MutableState<String>>().value = ""
        (onQueryChange as? (String) -> Any?)?.invoke("")
    }
}
