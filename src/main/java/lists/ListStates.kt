/*
 * Exposes a remembered LazyListState through Composables.rememberLazyListState for callers passing
 * a composer.
 */
package lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import shims.Composables

/** rememberLazyListState() in compiled form. */
object ListStates {
    @JvmStatic fun rememberListState(composer: Composer): LazyListState = Composables.rememberLazyListState(composer)
}
