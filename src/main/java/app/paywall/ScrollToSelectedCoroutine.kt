/*
 * Animates the pager to the first active plan, or to page 0 when no state is present.
 */
package app.paywall

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToSelected(
    uiState: UiState?,
    listState: PagerState
) {
    val animateTo = uiState?.subscriptionPlans?.indexOfFirst {
        it.isActive
    }
        ?: 0
    listState.animateScrollToPage(animateTo)
}
