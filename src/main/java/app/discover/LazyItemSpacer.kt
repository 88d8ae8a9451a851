/*
 * Emits a blank, full-width item 160 dp tall. Because it extends LazyItemScope, it can only be
 * called from inside a lazy list's item content.
 */
package app.discover

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.LazyItemSpacer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
    )
}
