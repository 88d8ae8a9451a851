/*
 * Renders one of four kinds of Compose content from a single four-argument function object, chosen
 * by kind: a plan page, a video page, an onboarding button bar or a navigation graph. Each kind
 * casts first and second to different types, so these values must match the kind or the casts
 * throw. The invoke call takes the page index from its second argument and the composer from its
 * third, then runs the chosen content on that composer.
 */
package app.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.exoplayer.ExoPlayer
import app.actions.ClickCallback
import app.flow2.AppViewModelAction as ActionInvoker
import app.flow2.AppViewModel
import app.flow2.AppViewState
import app.flow2.isVisible
import app.navigation.onboarding.NavGraph
import app.navigation.onboarding.NavGraphViewModel
import app.player.VideoSurface
import app.ui.compose.MaterialText
import app.ui.lambda.DelegatingAction
import app.ui.compose.ButtonComponent
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

/** Pager pages and navigation destinations sharing one class; [kind] selects the content. */
class SubscriptionPagerLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * p1 and p4 are not read. p2 must be a Number for kinds 0 and 1. Every kind other than 0, 1
     * and 2 falls through to ClipNav.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                0 -> PagerPage((p2 as Number).toInt())
                1 -> VideoPage((p2 as Number).toInt())
                2 -> OnboardingNav()
                else -> ClipNav()
            }
        }
        // Runs the content on the composer handed in by the caller.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p3 as Composer, 0)
        return Unit
    }

    @Composable
    private fun PagerPage(page: Int) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier.wrapContentSize().align(Alignment.Center)
            ) {
                var annualMonthlyPrice: String? = null
                val uiState = first as UiState?
                val plan = uiState?.subscriptionPlans?.get(page)
                // Nothing is drawn when the state or the plan at this index is null. A non-null
                // plan can only come from a non-null uiState, which the !! below relies on.
                if (plan != null) {
                    val platform = uiState!!.billingPlatform
                    val isGooglePlay = platform == BillingPlatform.GOOGLE_PLAY
                    val isWeb = platform == BillingPlatform.NONE
                    var priceText = ""
                    val revCatPlan = plan.revCatPlan
                    val usagePlan = plan.usagePlan
                    val displayPrice: String
                    // A level-0 usage plan shows "Free", and the period check below gives it no
                    // "Billed" text. Otherwise the page shows the formatted store price, or an
                    // empty string if any link in that chain is null.
                    if (usagePlan != null && usagePlan.level == 0) {
                        displayPrice = "Free"
                    } else {
                        displayPrice = revCatPlan?.product?.price?.formatted ?: ""
                    }
                    val period = plan.displayPeriod
                    if (period.length > 0 && (usagePlan == null || usagePlan.level != 0)) {
                        priceText = "Billed " + period
                    }
                    // This evaluates to 20, so an "annually" plan reads "Billed annually (20%
                    // off)". Other periods keep the plain billed text.
                    val discountPercent = (100 * 0.2).roundToInt()
                    val discountedPrice = if (period == "annually") {
                        "$priceText ($discountPercent% off)"
                    } else {
                        priceText
                    }
                    if (period == "annually" && revCatPlan != null) {
                        val price = revCatPlan.product?.price
                        if (price != null) {
                            // For example, 48,000,000 micros is 48.00, so the undiscounted figure
                            // is 48 / 0.8 = 60.00, in the product's currency.
                            val amountMicros = price.amountMicros.toDouble()
                            val one = 1.toDouble()
                            val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
                            currencyFormat.maximumFractionDigits = price.currencyCode.length
                            currencyFormat.currency = Currency.getInstance(price.currencyCode)
                            // Undiscounted price: the annual price before the 20% discount.
                            annualMonthlyPrice = currencyFormat.format(one / (one - 0.2) * amountMicros / 1000000)
                        }
                    }
                    // True when the platform is neither GOOGLE_PLAY nor NONE; the plan page shows its button on every platform.
                    val showPlans = !isGooglePlay && !isWeb
                    val shareInput = second as CreateUiState
                    // The callback is rebuilt only when the share input or the plan changes.
                    val onShare = remember(shareInput, plan) { ClickCallback(2, shareInput, plan) }
                    MaterialText(
                        null,
                        plan.displayTitle,
                        discountedPrice,
                        displayPrice,
                        period,
                        plan.planDetails,
                        showPlans,
                        plan.isActive,
                        onShare,
                        uiState.currentPlan,
                        annualMonthlyPrice
                    )
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun VideoPage(page: Int) {
        val current = second as MutableState<Int>
        // Only the page matching the shared current-page value gets the player. Every other page
        // gets a surface with no player.
        val isCurrent = current.value == page
        val player = first as ExoPlayer
        VideoSurface(Modifier.fillMaxSize(), if (isCurrent) player else null)
        if (isCurrent) {
            // The effect starts when this page becomes current, so play runs once on each entry
            // rather than on every recomposition. Leaving cancels the effect without pausing the
            // player.
            LaunchedEffect(page) {
                player.play()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun OnboardingNav() {
        val visible = (second as MutableState<AppViewState>).value.isVisible
        val app = first as AppViewModel
        // The three actions keep their identity until the view model instance changes.
        val onNext = remember(app) { ActionInvoker(app, 1) }
        val onSkip = remember(app) { ActionInvoker(app, 2) }
        val onPlay = remember(app) { ActionInvoker(app, 3) }
        ButtonComponent(
            null,
            onNext,
            onSkip,
            visible,
            onPlay
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ClipNav() {
        // Hilt supplies this view model for the current ViewModelStoreOwner, so it lives as long
        // as that owner, not this composable.
        val entryVm = hiltViewModel<NavGraphViewModel>()
        val continuation = first as () -> Unit
        val onDismiss = remember(continuation) { DelegatingAction(continuation, 26) }
        val onChat = second as () -> Unit
        val onChatTap = remember(onChat) { DelegatingAction(onChat, 27) }
        NavGraph(entryVm, onDismiss, onChatTap)
    }
}
