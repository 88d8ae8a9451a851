/*
 * Turns a picked plan into a billing event based on where the current subscription is billed: web
 * billing sends the backend plan, and store billing sends the RevenueCat plan.
 */
package app.paywall

import kotlinx.coroutines.flow.update

internal suspend fun emitPurchaseEvent(
    planState: MergedSunoBillingRevCatPlan,
    viewModel: BillingViewModel
) {

    // A level-0 plan sets the error flag but still goes on to the routing below.
    if (planState.sunoPlan?.level == 0) {
        viewModel.uiState.update { it.copy(hasError = true) }
    }

    when (viewModel.uiState.value.billingPlatform) {
        BillingPlatform.STRIPE -> {
            viewModel.events.emit(
                OnStripePlanClicked(planState.sunoPlan)
            )
        }

        BillingPlatform.GOOGLE_PLAY,
        BillingPlatform.NONE -> {
            // For store platforms, nothing is emitted when the plan has no RevenueCat side.
            planState.revCatPlan?.let {
                viewModel.events.emit(
                    OnGooglePlayStorePlanClicked(it)
                )
            }
        }

        BillingPlatform.APPLE_APP_STORE -> {
            planState.revCatPlan?.let {
                viewModel.events.emit(
                    OnAppleAppStorePlanClicked(it)
                )
            }
        }

        BillingPlatform.UNKNOWN -> {}
    }
}
