package painting

/** Painter under the name callers use. */
typealias PaintSource = androidx.compose.ui.graphics.painter.Painter
