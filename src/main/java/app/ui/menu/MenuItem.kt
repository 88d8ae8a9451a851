package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.ui.components.IconTextItem

/** A menu row (icon and title, tinted [color]) under the name the song menu's playlist row uses: IconTextItem. */
@Composable
fun MenuItem(icon: Int, title: String, color: Color, onClick: () -> Unit) =
    IconTextItem(null, icon, title, null, color, 0L, onClick, true, currentComposer, 0, 0xa9)
