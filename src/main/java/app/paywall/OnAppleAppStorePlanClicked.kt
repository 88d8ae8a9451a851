/*
 * Action carrying the RevenueCat package chosen for an App Store plan.
 */
package app.paywall

import com.revenuecat.purchases.Package as RevCatPackage

data class OnAppleAppStorePlanClicked(val revCatPlan: RevCatPackage) : BillingPlanAction
