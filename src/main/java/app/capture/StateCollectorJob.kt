package app.capture

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that calls [onLongPress] on a long press and [onTap] on a tap.
 */
fun StateCollectorJob(onLongPress: () -> Unit, onTap: () -> Unit): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(
        onLongPress = { onLongPress() },
        onTap = { onTap() }
    )
}
