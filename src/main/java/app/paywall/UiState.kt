package app.paywall

import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema

/**
 * Billing screen state; songsRemaining and currentPlan are null when the backend reports no values
 * for them.
 */
data class UiState(
    val showOverlayLoading: Boolean,
    val showSunoCustomerLinkingIdError: Boolean,
    val cardLoading: Boolean,
    val subscriptionPlans: List<MergedSunoBillingRevCatPlan>,
    val billingPlatform: BillingPlatform,
    val currentCreditAmount: Int,
    val monthlyLimit: Int,
    val percentageCreditsRemaining: Float,
    val cancelDialogDisplaying: Boolean,
    val songsRemaining: Int?,
    val currentPlan: UsagePlanSchema?
)
