/*
 * Watches the pager's current page and passes each change to a FlowStateCollector built from the
 * view model.
 */
package app.clip

import L0.e0_2
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.network.flow.FlowStateCollector

internal class CollectEventsJob(
	private val source: PagerState,
	private val viewModel: SongDetailViewModel,
	private val collector: e0_2,
) {

	suspend fun run() {
		// snapshotFlow emits the starting page, then only pages that differ from the last one;
		// collect suspends until the coroutine is cancelled.
		snapshotFlow { source.currentPage }
			.collect(FlowStateCollector(5, viewModel, collector))
	}
}
