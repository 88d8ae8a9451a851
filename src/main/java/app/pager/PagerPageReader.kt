package app.pager

import androidx.compose.foundation.pager.PagerState

/** Reads a pager's page for snapshotFlow; [kind] 2 reads the current page. */
class PagerPageReader(private val pagerState: PagerState, private val kind: Int) : () -> Int {
    /**
     * Every kind returns the current page; kind itself is never read here.
     */
    override fun invoke(): Int = pagerState.currentPage
}
