package app.paywall

import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema

// The plan page (SubscriptionPagerLambda kind 0) under the names it reads: the plan's usage plan is
// its sunoPlan, and the page's second value is the billing view model whose purchase it starts.

val MergedSunoBillingRevCatPlan.usagePlan: UsagePlanSchema? get() = sunoPlan

/**
 * A second name for the same type, so any BillingViewModel can be passed where a CreateUiState is
 * asked for.
 */
typealias CreateUiState = BillingViewModel
