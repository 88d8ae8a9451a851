package palette

import androidx.compose.ui.graphics.Color
import app.theme2.SunoColorPalette

/** The text cursor's colour in input fields: the accent. */
val CursorColor: Color = SunoColorPalette.accent
