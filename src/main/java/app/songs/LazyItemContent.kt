/*
 * Defines two loading-indicator rows for a lazy list and exposes each as a three-argument function
 * taking an item scope, a composer and a changed value. The first row fills the available space
 * and is padded 24 dp from the top. The second is full width and 30 dp tall. row() wraps the
 * chosen variant in a composable lambda and calls it straight away with the given composer and a
 * changed value of 0.
 */
package app.songs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.TreeUtils

/**
 * A kind of 0 draws the header row and any other value draws the footer; only the two companion
 * instances are created here.
 */
@JvmInline
private value class LazyItemContent(
    private val kind: Int,
) {
    companion object {
        val HEADER = LazyItemContent(0)
        val FOOTER = LazyItemContent(1)
    }

    @Composable
    fun LazyItemScope.invoke() = if (kind == 0) {
        Box(
            modifier = Modifier.fillMaxSize().padding(top = 24.dp),
            contentAlignment = Alignment.Center,
        ) { TreeUtils.LoadingIndicator() }
    } else {
        Box(
            modifier = Modifier.fillMaxWidth().height(30.dp),
            contentAlignment = Alignment.Center,
        ) { TreeUtils.LoadingIndicator() }
    }
}

/** The two loading rows as a list's item content in compiled form (item scope, composer, changed), for Presets. */
object PresetContent {
    @JvmField val primary: (Any?, Any?, Any?) -> Any? = row(LazyItemContent.HEADER)
    @JvmField val secondary: (Any?, Any?, Any?) -> Any? = row(LazyItemContent.FOOTER)

    /**
     * The casts need scope to be a LazyItemScope and composer a Composer; anything else throws
     * ClassCastException. The third argument is ignored.
     */
    private fun row(content: LazyItemContent): (Any?, Any?, Any?) -> Any? = { scope, composer, _ ->
        val ui: @Composable () -> Unit = { with(content) { (scope as LazyItemScope).invoke() } }
        @Suppress("UNCHECKED_CAST")
        (ui as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
    }
}
