package app.playlist.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shims.cast

/**
 * The search list's spacer rows as item content in compiled form (item scope, composer, changed), under the names
 * InitialStates wraps (their bodies are not in the first commit): a gap above the results and room below them.
 */
object SearchItemContent {
    /**
     * The casts hand the LazyItemScope lambdas over as three-argument item content: 8 dp above the
     * results and 160 dp below.
     */
    @JvmField val topSpacer: Function3<Any?, Any?, Any?, Any?> = spacer(8).cast()
    @JvmField val bottomSpacer: Function3<Any?, Any?, Any?, Any?> = spacer(160).cast()

    /**
     * height is taken in dp.
     */
    private fun spacer(height: Int): @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.fillMaxWidth().height(height.dp)) }
}
