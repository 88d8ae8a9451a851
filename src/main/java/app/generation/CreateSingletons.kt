package app.generation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R

/** Label of the button that adds a random recommended style. */
object CreateSingletons {
    /**
     * Held in a property, so every use shares one lambda. The text is read from resources on each
     * composition, so it follows the locale.
     */
    val BUTTON_CONTENT: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.create_random_style)) }
}

/** Label of the button that writes lyrics for the current lyrics and style. */
object CreateScreenContent {
    /**
     * Same pattern: one shared lambda, with the text resolved from resources when composed.
     */
    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.create_write_lyrics)) }
}
