package H0

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/** ButtonColors' copy and disabled colours under their short names (declaration order). */
val ButtonColors.c: Color get() = disabledContainerColor
val ButtonColors.d: Color get() = disabledContentColor

/**
 * containerColor arrives as packed bits and is rebuilt with Color(ULong); the other three are
 * already Color values.
 */
fun ButtonColors.a(containerColor: Long, contentColor: Color, disabledContainerColor: Color, disabledContentColor: Color) =
    copy(Color(containerColor.toULong()), contentColor, disabledContainerColor, disabledContentColor)
