package app.playlist.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.actions.DelegatingAction
import com.calvazo.android.R

/** The add-to-playlist sheet's state (app.playlist.PlaylistUiState) under the picker's name. */
typealias PlaylistPickerState = app.playlist.PlaylistUiState

/** The picker's Done button: hands on to the sheet's dismiss action (DelegatingAction, [kind]). */
class DismissLambda(private val onDismiss: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // onDismiss is cast only on click, so something that is not a Function0 fails here, not
        // when this object is built.
        DelegatingAction(onDismiss as Function0<Any?>, kind).invoke()
    }
}

/** The picker's fixed composable lambdas. */
object PlaylistPickerSingletons {
    /**
     * A shared instance, read as the button's RowScope content when composed.
     */
    @JvmField val doneButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.playlist_picker_done)) }
}
