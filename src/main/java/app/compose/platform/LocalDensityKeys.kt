package app.compose.platform

import androidx.compose.ui.platform.LocalDensity

/** LocalDensity under the name PlaylistScreenLambda uses. */
object LocalDensityKeys {
    /**
     * This is the CompositionLocal key itself; read .current inside a composition to get the
     * density.
     */
    @JvmField val localDensity = LocalDensity
}
