/*
 * Action carrying the RevenueCat package chosen for a Google Play plan.
 */
package app.paywall

import com.revenuecat.purchases.Package as RevCatPackage

data class OnGooglePlayStorePlanClicked(val revCatPlan: RevCatPackage) : BillingPlanAction
