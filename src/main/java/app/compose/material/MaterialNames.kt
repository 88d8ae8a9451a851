/*
 * Gives material3's Icon, IconButton and SheetState the names compiled callers use. The icon call
 * is passed on unchanged, while the button call builds an IconButton inside a composable lambda
 * and runs it with the caller's composer.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose.material

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import shims.cast

/** material3 under the names PlaylistScreenLambda uses. */
typealias ResultFlow = androidx.compose.material3.SheetState

object MaterialIcon {
    /** Icon(painter, contentDescription, modifier, tint) in compiled form. */
    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        H0.E0.b(painter, contentDescription, modifier, tint, composer, changed, default)
}

object ChipButton {
    /** IconButton(onClick, modifier, enabled, [colors, interactionSource], content) in compiled form. */
    @JvmStatic fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int, default: Int) {
        // Only onClick, modifier, enabled and content reach IconButton; colors, changed and
        // default are dropped, and a null modifier becomes Modifier.
        val ui: @Composable () -> Unit = { IconButton(onClick, modifier ?: Modifier, enabled, content = content.cast()) }
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }
}
