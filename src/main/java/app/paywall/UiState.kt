/*
 * Paywall screen state, replaced through copy by UiStateUpdater as billing and RevenueCat data
 * arrive.
 */
package app.paywall

import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema

/**
 * The defaults describe the first load: the overlay spinner shows while plans and counts stay
 * empty or zero.
 */
data class UiState(
    val showOverlayLoading: Boolean = true,
    val showSunoCustomerLinkingIdError: Boolean = false,
    val cardLoading: Boolean = false,
    val subscriptionPlans: List<MergedSunoBillingRevCatPlan> = emptyList(),
    val billingPlatform: BillingPlatform = BillingPlatform.UNKNOWN,
    val currentCreditAmount: Int = 0,
    val monthlyLimit: Int = 0,
    val percentageCreditsRemaining: Float = 0f,
    val cancelDialogDisplaying: Boolean = false,
    val songsRemaining: Int? = null,
    val currentPlan: UsagePlanSchema? = null,
    /** Set when the free plan is picked, which can't be bought. */
    val hasError: Boolean = false,
    val errorMessage: String? = null,
)
