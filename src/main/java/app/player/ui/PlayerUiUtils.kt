package app.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.formatCompactCount

/** The UiUtils members the full-screen player controls call. */
object PlayerUiUtils {
    /**
     * A round icon button on [background], its icon in [tint], with [label] (a count) under it when given.
     * In compiled form: (modifier, icon, description, onClick, background, tint, label, composer, changed, default).
     */
    @JvmStatic
    fun iconButton(modifier: Modifier?, iconRes: Int, contentDescription: String, onClick: Function0<*>, background: Color,
                   tint: Color, label: String?, composer: Composer, changed: Int, default: Int) {
        // A null modifier falls back to a plain Modifier. changed and default are not read, and
        // the body gets 0.
        val content: @Composable () -> Unit = {
            Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                // onClick is an untyped Function0; wrapping it drops its result.
                IconButton(onClick = { onClick() }, modifier = Modifier.size(48.dp).background(background, CircleShape)) {
                    Icon(painterResource(iconRes), contentDescription = contentDescription, tint = tint)
                }
                // A null label leaves only the 48 dp round button; an empty label still adds a
                // Text.
                if (label != null) {
                    Text(label, color = Color.White)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A count in short form (1k, 2m). */
    @JvmStatic
    fun formatCount(count: Int): String = formatCompactCount(count)
}
