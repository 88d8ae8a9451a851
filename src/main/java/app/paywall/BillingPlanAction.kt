package app.paywall

import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema

/** What the paywall asks of its screen after a plan is picked. */
sealed interface BillingPlanAction

/** A plan picked while the subscription is billed on the web; changing it happens there. */
data class OnStripePlanClicked(val plan: UsagePlanSchema?) : BillingPlanAction

/**
 * Asks the screen to close the paywall; unlike a plan click, it carries no plan.
 */
data object OnCloseClicked : BillingPlanAction
