/*
 * Builds navigation graphs and handles screen input through one callback class, where the integer
 * kind picks a branch of invoke. Graph-building kinds cast the argument to NavGraphBuilder and
 * register destinations. Each destination wraps its content with T0.b_2 and has its transitions
 * set to null by withoutTransitions. Input kinds cast the argument to a String or another value
 * and push it into a holder or a view model. Captured first and second are cast differently per
 * kind, so a kind must be paired with values of the types its branch expects, or a
 * ClassCastException follows.
 */
package app.actions

import L0.*
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import app.actions.composeDestination as ComposeNavigatorDestinationBuilder
import billing.BillingOptionsRoute
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel
import deeplink.SearchIntent
import app.home.HomeViewModel
import app.mvi.MviViewModel
import app.songs.OfflineViewModel
import app.navigation.onboarding.OnboardingScreenRoute
import app.paywall.SubscriptionPagerLambda
import app.flow2.AppViewModel
import app.generation.ActionItemContent
import app.generation.CreateScreenViewModel
import app.generation.ItemListContent
import generation.CreateUiState
import generation.StyleContentType
import root.RootComposables
import app.onboarding.callbacks.ComposableCache
import app.onboarding.callbacks.NavDestinationContent
import app.onboarding.callbacks.SettingsNavGraph
import kotlin.reflect.KType
import androidx.compose.foundation.lazy.LazyListScope
import app.playlist.PlaylistUiState
import lambdas.ListContentType
import playlist.NullLambda
import playlist.PlaylistViewModel
import r0.B

/**
 * Callback shared by several screens; [kind] selects the body that runs and
 * [first] and [second] hold the values it captured.
 */
class ScreenLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Each handled branch returns Unit explicitly, so only kinds with no branch (any kind outside
     * 0 through 19) reach the code after the when; every path returns Unit or throws.
     */
    override fun invoke(p1: Any?): Any? {
        // Created empty on each call and passed unchanged to every destination builder below, so
        // no destination gets a KType-to-NavType entry.
        val typeMap = mapOf<KType, NavType<*>>()

        when (kind) {
            // Kinds 0, 3, 5, 6, 7, 11, 12, 13, 16 and 17 are in ScreenLambdaLeftOutKinds.kt, out of the build.
            0, 3, 5, 6, 7, 11, 12, 13, 16, 17 -> error("ScreenLambda kind $kind is not in the build")
            // Kind 1 registers five settings destinations in this order: overview, scratch,
            // appearance, support link and easter.
            1 -> {
                val p1 = p1 as NavGraphBuilder
                // first is cast to NavHostController for both constructor arguments, so a first of
                // another type fails here, before any destination is added.
                val content = T0.b_2(
                    true,
                    1790115755,
                    NavDestinationContent(
                        first as NavHostController,
                        second as NavHostController
                    )
                )

                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.SettingsNav.SettingsOverviewScreenDestination::class,
                        typeMap,
                        content
                    ).withoutTransitions()
                )
                // The scratch and easter screens reuse stored composables from ComposableCache
                // instead of wrapping new content on each call.
                val content2 = ComposableCache.screenComposable
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.SettingsNav.SettingsScratchScreenDestination::class,
                        typeMap,
                        content2
                    ).withoutTransitions()
                )
                // SettingsNavGraph takes an untyped value plus an integer. Kind 1 passes first
                // with 0 and 1, and kind 2 passes second with 2 through 6, so each number appears
                // once across both graphs.
                val content3 = T0.b_2(
                    true,
                    -787419917,
                    SettingsNavGraph(first, 0)
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.SettingsNav.SettingsAppearanceScreenDestination::class,
                        typeMap,
                        content3
                    ).withoutTransitions()
                )
                val content4 = T0.b_2(
                    true,
                    1695980178,
                    SettingsNavGraph(first, 1)
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.SettingsNav.SettingsSupportLinkScreenDestination::class,
                        typeMap,
                        content4
                    ).withoutTransitions()
                )
                val content5 = ComposableCache.barComposable
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.SettingsNav.SettingsEasterScreenDestination::class,
                        typeMap,
                        content5
                    ).withoutTransitions()
                )
                return Unit
            }
            // Kind 2 registers six billing destinations. first must be a no-argument function and
            // second a NavHostController, and second is reused for every later content.
            2 -> {
                val p1 = p1 as NavGraphBuilder
                val content = T0.b_2(
                    true,
                    2056155472,
                    BillingOptionsRoute(
                        first as () -> Unit,
                        second as NavHostController
                    )
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.BillingNav.BillingOptionsScreenDestination::class,
                        typeMap,
                        content
                    ).withoutTransitions()
                )
                val content2 = T0.b_2(
                    true,
                    492066361,
                    SettingsNavGraph(second, 2)
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.BillingNav.BillingTopUpScreenDestination::class,
                        typeMap,
                        content2
                    ).withoutTransitions()
                )
                val content3 = T0.b_2(
                    true,
                    321226904,
                    SettingsNavGraph(second, 3)
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.BillingNav.TermsDestination::class,
                        typeMap,
                        content3
                    ).withoutTransitions()
                )
                val content4 = T0.b_2(
                    true,
                    150387447,
                    SettingsNavGraph(second, 4)
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.BillingNav.PrivacyPolicyDestination::class,
                        typeMap,
                        content4
                    ).withoutTransitions()
                )
                val content5 = T0.b_2(
                    true,
                    -20452010,
                    SettingsNavGraph(second, 5)
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.BillingNav.ContactUsDestination::class,
                        typeMap,
                        content5
                    ).withoutTransitions()
                )
                val content6 = T0.b_2(
                    true,
                    -191291467,
                    SettingsNavGraph(second, 6)
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.BillingNav.BillingStripeRedirect::class,
                        typeMap,
                        content6
                    ).withoutTransitions()
                )
                return Unit
            }
            // Kind 4 counts calls on first through j and k. Each call writes j()+1, and when the
            // value read after that write is 30, it is written back as 0 and second runs. Starting
            // from 0 (if j returns what k wrote), the 30th call runs second and the 31st writes 1
            // again.
            4 -> {
                p1 as d1.b_2
                first as L0.k0_2
                first.k(first.j() + 1)
                if (first.j() == 30) {
                    first.k(0)
                    (second as () -> Unit).invoke()
                }

                return Unit
            }
            // Kind 8 passes the selected country's name to D1.v_2.d. It falls back to second when
            // the state, its selected country or that name is null; for example, a null state
            // sends second unchanged.
            8 -> {
                p1 as D1.x_2
                val state = first as LoginPhoneNumberScreenState?
                val selectedCountry = state?.selectedCountry
                val b = selectedCountry?.name ?: second as String
                D1.v_2.d(p1, b)
                return Unit
            }
            // Kind 9 stores the entered number in the holder before notifying the view model; with
            // a null view model, only the holder changes.
            9 -> {
                p1 as String
                second as L0.g0_2<Any?>
                second.setValue(p1)
                val viewModel = first as LoginPhoneNumberScreenViewModel?
                viewModel?.sendEvent(LoginPhoneNumberScreenEvent.OnPhoneNumberEnteredEvent(p1))
                return Unit
            }
            10 -> {
                p1 as String
                second as L0.g0_2<Any?>
                second.setValue(p1)
                val event = LoginValidatePhoneNumberScreenEvent.OnVerificationCodeEnteredEvent(
                    p1
                )
                // Unlike kind 9, this cast is non-nullable, so a null first throws after the
                // holder has already been updated.
                val validatePhoneNumberViewModel = first as ValidatePhoneNumberViewModel
                validatePhoneNumberViewModel.sendEvent(event)
                return Unit
            }
            // Kind 14 builds the top-level graph with splash, logged-out and logged-in
            // destinations. The same AppViewModel feeds the first two, while the logged-in route
            // is a stored composable that takes neither captured value.
            14 -> {
                p1 as NavGraphBuilder
                val appViewModel = first as AppViewModel
                val content = T0.b_2(
                    true,
                    -1399303793,
                    OnboardingScreenRoute(appViewModel, 2)
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.SplashScreenDestination::class,
                        typeMap,
                        content
                    ).withoutTransitions()
                )
                val content2 = T0.b_2(
                    true,
                    386589382,
                    SubscriptionPagerLambda(2, appViewModel, second as L0.g0_2<Any?>)
                )
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.LoggedOutNav.LoggedOutNavGraphDestination::class,
                        typeMap,
                        content2
                    ).withoutTransitions()
                )
                val content3 = RootComposables.loggedInRoute
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.LoggedInNav.LoggedInNavGraphDestination::class,
                        typeMap,
                        content3
                    ).withoutTransitions()
                )
                return Unit
            }
            // Kind 15 dispatches the text as a SearchIntent through the deferred deep link manager
            // and then pops the back stack of second. Because the dispatch comes first, a failing
            // cast of second throws only after the intent is sent.
            15 -> {
                p1 as String
                val homeViewModel = first as HomeViewModel
                val intent = SearchIntent(p1)
                homeViewModel._deferredDeepLinkManager.dispatch(intent)
                (second as NavHostController).popBackStack()
                return Unit
            }
            // Kind 18 emits one item per entry in the playlist content. The same content list goes
            // to both the content type and the item builder, so the count and the items come from
            // one list.
            18 -> {
                p1 as LazyListScope
                first as PlaylistUiState
                val playlistViewModel = second as PlaylistViewModel
                p1.B(
                    first.content.size,
                    ListContentType(18, NullLambda.INSTANCE, first.content),
                    T0.b_2(
                        true,
                        -632812321,
                        IndexedItemContent(
                            first.content,
                            playlistViewModel,
                            first,
                            3
                        )
                    )
                )
                return Unit
            }
            // Kind 19 always emits the action item first. Only when there are recommended styles
            // does it emit a list of those not already in the style input.
            19 -> {
                p1 as LazyListScope
                val uiState = first as CreateUiState
                val createScreenViewModel = second as CreateScreenViewModel
                r0.f_2.A(
                    p1,
                    T0.b_2(
                        true,
                        -1885407604,
                        ActionItemContent(
                            uiState,
                            createScreenViewModel,
                            0
                        )
                    )
                )
                if (!uiState.recommendStyles.isEmpty()) {
                    val styles = uiState.recommendStyles as Iterable<Any?>
                    // Built as a fresh list on each call, so the emitted count and the later size
                    // check both see the filtered result, not recommendStyles.
                    val arrayList = ArrayList<Any?>()
                    for (next in styles) {
                        // Only styles not yet part of the style input are offered.
                        if (!Kb.t_2.D(uiState.styleInput, next as String, false)) {
                            arrayList.add(next)
                        }
                    }

                    // Example: five recommended styles, of which three already appear in the
                    // input, leave two entries, so two rows are emitted.
                    p1.B(
                        arrayList.size,
                        ListContentType(25, StyleContentType.INSTANCE, arrayList),
                        T0.b_2(
                            true,
                            -632812321,
                            ItemListContent(
                                arrayList as ArrayList<String>,
                                uiState,
                                createScreenViewModel,
                                0
                            )
                        )
                    )
                    // Continuing the example, two remaining styles is at most three, so more
                    // recommendations are requested. A filtered list that ends up empty also
                    // triggers this, while an empty recommendStyles skips both steps.
                    if (arrayList.size <= 3) {
                        createScreenViewModel.loadRecommendedStyles()
                    }
                }
                return Unit
            }
        }

        // Tail for kinds with no branch: it stores the text in the holder in second and, when
        // first holds a view model, hands the text to that view model's _query.
        val s = p1 as String
        (second as L0.g0_2<Any?>).setValue(s)
        val searchViewModel = first as OfflineViewModel?
        if (searchViewModel != null) {
            val queryFlow = searchViewModel._query
            // Rereads the current value and calls i with it and the new text, repeating until i
            // returns true.
            do {
            } while (!queryFlow.i(queryFlow.getValue(), s))
        }

        return Unit
    }
}

/** Sets the enter, exit, pop and size transitions of the destination to null. */
private fun ComposeNavigatorDestinationBuilder.withoutTransitions(): ComposeNavigatorDestinationBuilder {
    // All five are cleared on the same builder, and returning this lets the call sit inline inside
    // destination(...).
    enterTransition = null
    exitTransition = null
    popEnterTransition = null
    popExitTransition = null
    sizeTransform = null
    return this
}
