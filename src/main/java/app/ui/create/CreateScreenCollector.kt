/*
 * Reads pager state through PagerPageReader into a snapshot flow and hands each emitted value to
 * the view model until the scope is cancelled.
 */
package app.ui.create

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.callbacks.ViewModelCollector
import app.pager.PagerPageReader

internal suspend fun collectCreateScreen(pagerState: PagerState, viewModel: CreateViewModel) {
    snapshotFlow(PagerPageReader(pagerState, 2))
        .collect(ViewModelCollector(viewModel, 7))
}
