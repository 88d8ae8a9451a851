package app.paywall

import kotlinx.coroutines.flow.update

/**
 * A level-0 plan only flags hasError. The event below is still emitted for every platform.
 */
internal suspend fun emitPurchaseEvent(
    planState: PlanState,
    viewModel: BillingViewModel
) {

    if (planState.sunoPlan?.level == 0) {
        viewModel.uiState.update { it.copy(hasError = true) }
    }

    when (viewModel.uiState.value.billingPlatform) {
        // This emits even when sunoPlan is null.
        BillingPlatform.SUNO -> {
            viewModel.events.emit(
                BillingPlanAction.OnSunoPlanClicked(planState.sunoPlan)
            )
        }

        BillingPlatform.GOOGLE_PLAY_STORE,
        BillingPlatform.GOOGLE_PLAY_STORE_ONLY -> {
            // Store platforms emit nothing when there is no RevenueCat plan.
            planState.revCatPlan?.let {
                viewModel.events.emit(
                    BillingPlanAction.OnGooglePlayStorePlanClicked(it)
                )
            }
        }

        BillingPlatform.APPLE_APP_STORE -> {
            planState.revCatPlan?.let {
                viewModel.events.emit(
                    BillingPlanAction.OnAppleAppStorePlanClicked(it)
                )
            }
        }

        // An unknown platform emits no event.
        BillingPlatform.UNKNOWN -> {}
    }
}
