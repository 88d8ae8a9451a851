/*
 * Turns one combined snapshot of backend billing info, RevenueCat customer info and offerings into
 * the paywall's UI state. It reads which platform the user subscribes on, works out which package
 * in the "subscriptions" offering is active, and builds the plan list with a free Basic plan first
 * and paid packages after it, sorted annual before monthly. It also derives credit and song counts
 * and writes them all to the view model's uiState in one update. It then clears the loading
 * overlay, even when billing info is missing.
 */
package app.paywall

import com.revenuecat.purchases.models.GoogleStoreProduct
import kotlinx.coroutines.flow.update

internal class UiStateUpdater(private val viewModel: BillingViewModel) {
    suspend operator fun invoke(
        state: CombinedSunoBillingRevCatState
    ) {
        val offerings = state.offerings
        val customerInfo = state.customerInfo
        customerInfo.toString()
        // Only the offering keyed "subscriptions" feeds the paid plans; if offerings is null, or
        // that key is absent, only Basic is listed.
        val subscriptionsOffering = offerings?.all?.get("subscriptions")

        // With no billing info, this block is skipped and only the overlay flag below changes.
        state.billingInfo?.let { billingInfo ->

            val currentPlatform = when (billingInfo.subscriptionPlatform) {
                "apple" -> BillingPlatform.APPLE_APP_STORE
                "google" -> BillingPlatform.GOOGLE_PLAY
                "stripe" -> BillingPlatform.STRIPE
                else -> BillingPlatform.NONE
            }

            // Stripe and App Store subscriptions are matched to a RevenueCat package by period and plan level
            val currentPlanIdentifier =
                if (currentPlatform == BillingPlatform.STRIPE || currentPlatform == BillingPlatform.APPLE_APP_STORE) {
                    // Example: period "year" with plan level 30 gives "yearly.premier"; any other
                    // pair, including a null plan, gives "free", which no package identifier
                    // handled below matches.
                    when {
                        billingInfo.period == "month" && billingInfo.plan?.level == 10 -> {
                            "monthly.pro"

                        }

                        billingInfo.period == "month" && billingInfo.plan?.level == 30 -> {
                            "monthly.premier"
                        }

                        billingInfo.period == "year" && billingInfo.plan?.level == 10 -> {
                            "yearly.pro"
                        }

                        billingInfo.period == "year" && billingInfo.plan?.level == 30 -> {
                            "yearly.premier"
                        }

                        else -> "free"
                    }
                } else {
                    // Google Play and the other platforms are not matched by identifier; Google
                    // Play is checked against active subscriptions further down.
                    null
                }

            // Plan detail lines per package identifier, taken from the offering's "info" metadata
            val metadata = subscriptionsOffering?.metadata?.filter { !it.key.contains("student") }
                ?.mapValues { ((it.value as Map<*, *>)["info"] as List<*>).map { a -> a.toString() } }

            // Indexes the backend plans by id, so a package's product description can look one up;
            // on duplicate ids the last plan wins.
            val allPlans = buildMap {
                billingInfo.plans.forEach {
                    put(it.id, it)
                }
            }
            val revcatPlans = subscriptionsOffering?.availablePackages

            val sunoRevCatMergedPlans = if (
                subscriptionsOffering != null &&
                revcatPlans != null
            ) {
                revcatPlans.map {
                    // A Stripe or App Store plan is active only when the platform matches and its
                    // derived identifier equals this package's identifier.
                    val isStripe =
                        currentPlanIdentifier == it.identifier && currentPlatform == BillingPlatform.STRIPE
                    val isApple =
                        currentPlanIdentifier == it.identifier && currentPlatform == BillingPlatform.APPLE_APP_STORE
                    val isGoogle = when (val product = it.product) {
                        is GoogleStoreProduct -> {
                            // A Google Play package is active when the customer's active
                            // subscriptions hold "productId:basePlanId" built from its product.
                            customerInfo?.activeSubscriptions?.contains(
                                "${product.productId}:${product.basePlanId}"
                            ) == true
                        }

                        else -> {
                            false
                        }
                    }

                    // Titles and periods come from the package identifier; unknown identifiers get
                    // empty strings, so the comparator places them last.
                    MergedSunoBillingRevCatPlan(
                        displayTitle = when (it.identifier) {
                            "monthly.pro" -> {
                                "Pro"
                            }

                            "monthly.premier" -> {
                                "Premier"
                            }

                            "yearly.pro" -> {
                                "Pro"
                            }

                            "yearly.premier" -> {
                                "Premier"
                            }

                            else -> {
                                ""
                            }
                        },
                        displayPeriod = when (it.identifier) {
                            "monthly.pro" -> {
                                "monthly"
                            }

                            "monthly.premier" -> {
                                "monthly"
                            }

                            "yearly.pro" -> {
                                "annually"
                            }

                            "yearly.premier" -> {
                                "annually"
                            }

                            else -> {
                                ""
                            }
                        },
                        sunoPlan = allPlans[it.product.description],
                        revCatPlan = it,
                        planDetails = metadata?.get(it.identifier) ?: emptyList(),
                        isActive = isStripe || isGoogle || isApple
                    )
                }
            } else {
                emptyList()
            }

            // When no paid package is active, Basic is marked active; billingInfo.plans must
            // contain a level-0 plan, or first throws.
            val anyRevCatPlansAreCurrentPlan = sunoRevCatMergedPlans.any { it.isActive }

            // The free plan (level 0) is always listed first and is active when no paid plan is
            val completeListOfPlans = listOf(
                MergedSunoBillingRevCatPlan(
                    displayTitle = "Basic",
                    displayPeriod = "",
                    sunoPlan = billingInfo.plans.first { it.level == 0 },
                    planDetails = billingInfo.plans.first { it.level == 0 }.features?.split(
                        "\n"
                    ) ?: emptyList(),
                    isActive = !anyRevCatPlansAreCurrentPlan,
                    revCatPlan = null
                )
            ) + sunoRevCatMergedPlans.sortedWith(PlanPeriodComparator())

            // With a paid plan, songs are credits divided by 5 using integer division, so 53
            // credits give 10; without one, the free generation count is used, or 0 if it is null.
            val currentCreditAmount = if (billingInfo.plan != null) {
                billingInfo.totalCreditsLeft / 5
            } else {
                billingInfo.freeMobileV4GensRemaining ?: 0
            }

            // A fraction, not a percentage: 250 credits left of a 500 limit gives 0.5; a zero
            // limit divides by 1 instead, so it avoids a division by zero.
            val percentageCreditsRemaining =
                billingInfo.totalCreditsLeft.toFloat() / (billingInfo.monthlyLimit.takeIf { it != 0 }
                    .let { it?.toFloat() } ?: 1f)

            // A single update writes every field at once; fields not named here keep their earlier
            // values.
            viewModel.uiState.update {
                it.copy(
                    subscriptionPlans = completeListOfPlans,
                    billingPlatform = currentPlatform,
                    currentCreditAmount = billingInfo.totalCreditsLeft,
                    monthlyLimit = billingInfo.monthlyLimit,
                    percentageCreditsRemaining = percentageCreditsRemaining,
                    currentPlan = billingInfo.plan,
                    songsRemaining = currentCreditAmount
                )
            }
        }

        // Runs last and on every call, so the spinner hides only after any plan data has been
        // written.
        viewModel.uiState.update {
            it.copy(
                showOverlayLoading = false
            )
        }
    }
}
