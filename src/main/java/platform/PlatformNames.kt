package platform

import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

// compose-ui platform names as callers in compiled form use them.

typealias KeyboardController = SoftwareKeyboardController

object InspectorSettings {
    /**
     * Read on each access, so a later change to the flag is seen; Java calls getMode() statically.
     */
    @JvmStatic val mode: Boolean get() = isDebugInspectorInfoEnabled
}

object LocalDensityKeys {
    /**
     * These are the locals themselves; read their values during composition.
     */
    @JvmField val keyboardController = LocalSoftwareKeyboardController
    @JvmField val focusManager = LocalFocusManager
}

/** compose-ui's Android locals under R8's member names: `b` is LocalContext. */
object AndroidCompositionLocals {
    @JvmField val b = androidx.compose.ui.platform.LocalContext
}
