/*
 * Orders plans annual first, then monthly, then any other period; plans of equal rank compare as
 * zero.
 */
package app.paywall

internal class PlanPeriodComparator : Comparator<MergedSunoBillingRevCatPlan> {
    override fun compare(
        o1: MergedSunoBillingRevCatPlan,
        o2: MergedSunoBillingRevCatPlan
    ): Int {
        // Example: "monthly" ranks 1 and "annually" ranks 0, so compareValues(1, 0) is positive
        // and the annual plan sorts ahead.
        return compareValues(
            when (o1.displayPeriod) {
                "annually" -> 0
                "monthly" -> 1
                else -> Int.MAX_VALUE
            },
            when (o2.displayPeriod) {
                "annually" -> 0
                "monthly" -> 1
                else -> Int.MAX_VALUE
            }
        )
    }
}
