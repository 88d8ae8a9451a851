/*
 * One paywall plan row, joining a backend usage plan with a RevenueCat package; the free Basic row
 * has no package.
 */
package app.paywall

import com.revenuecat.purchases.Package as RevCatPackage
import com.calvazo.android.common_networking.remote.entities.UsagePlanSchema

data class MergedSunoBillingRevCatPlan(
    val displayTitle: String,
    val displayPeriod: String,
    val sunoPlan: UsagePlanSchema?,
    val revCatPlan: RevCatPackage?,
    val planDetails: List<String>,
    val isActive: Boolean
)
