package app.actions

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import billing.BillingOptionsRoute
import coil3.request.NullRequestDataException
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenViewModel
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel
import credits.CreditsComposables
import app.credits.CreditsUiState
import app.credits.CreditsViewModel
import app.credits.NoOpFunction
import deeplink.SearchIntent
import app.generation.ActionItemContent
import app.generation.CreateScreenViewModel
import generation.CreateUiState
import app.generation.ItemListContent
import generation.StyleContentType
import app.home.HomeViewModel
import lambdas.ListContentType
import app.mvi.MviViewModel
import app.songs.OfflineViewModel
import app.navigation.onboarding.OnboardingScreenRoute
import app.paywall.SubscriptionPagerLambda
import playlist.NullLambda
import app.playlist.PlaylistUiState
import playlist.PlaylistViewModel
import app.playlist.ui2.FetchPlaylistContinuation
import app.flow2.AppViewModel
import root.RootComposables
import app.playlist.ui.SearchViewModel
import searchscreen.SearchScreenActions
import app.onboarding.callbacks.ComposableCache
import app.onboarding.callbacks.NavDestinationContent
import app.onboarding.callbacks.SettingsNavGraph
import share.ShareLambda
import kotlin.reflect.KType

/**
 * Callback shared by several screens; [kind] selects the body that runs and
 * [first] and [second] hold the values it captured.
 */
class ScreenLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // One empty argument type map is shared by every destination built below, so none of them
        // declare typed route arguments.
        val typeMap = mapOf<KType, NavType<*>>()

        when (kind) {
            0 -> {
                val p1 = p1 as r0.f_2
                val playlists = (first as UiState).playlists
                p1.B(
                    playlists.size,
                    Consumer(0, NoOpOneArgAction.NOOP_FIRST, playlists),
                    T0.b_2(
                        true,
                        -632812321,
                        PlaylistItemContent(
                            playlists,
                            second as (Any?) -> Any?,
                            0
                        )
                    )
                )
                return Unit
            }
            1 -> {
                // Registers the settings destinations; each one has its transitions removed so
                // screens switch without animation.
                val p1 = p1 as NavGraphBuilder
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
                val content2 = ComposableCache.screenComposable
                p1.destination(
                    ComposeNavigatorDestinationBuilder(
                        p1.provider.getNavigator(ComposeNavigator::class.java),
                        NavDestination.SettingsNav.SettingsScratchScreenDestination::class,
                        typeMap,
                        content2
                    ).withoutTransitions()
                )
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
            2 -> {
                // Registers the billing destinations; every one except the options screen shares
                // the same graph content, selected by index 2 to 6.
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
            3 -> {
                val p1 = p1 as r0.f_2
                // The header is added before the items, so it always comes first in the list, even
                // when the list is empty.
                r0.f_2.A(p1, CreditsComposables.header)
                val creditsUiState = first as CreditsUiState?
                var list = creditsUiState?.creditsPackages
                if (list == null) {
                    list = emptyList()
                }
                val contentType = NoOpFunction.INSTANCE
                val creditsViewModel = second as CreditsViewModel
                p1.B(
                    list.size,
                    Consumer(4, contentType, list),
                    T0.b_2(
                        true,
                        -632812321,
                        IndexedItemContent(
                            list,
                            creditsUiState,
                            creditsViewModel,
                            1
                        )
                    )
                )
                return Unit
            }
            4 -> {
                p1 as d1.b_2
                first as L0.k0_2
                // The counter is read and written through the same holder, so this step and the
                // check below see the incremented value.
                first.k(first.j() + 1)
                // The counter wraps at 30: on the thirtieth call it resets to 0 and fires the
                // callback once, so the callback runs every thirtieth invocation.
                if (first.j() == 30) {
                    first.k(0)
                    (second as () -> Unit).invoke()
                }

                return Unit
            }
            5 -> {
                p1 as String
                val searchViewModel = first as SearchViewModel
                second as L0.g0_2
                SearchScreenActions.onSearchTextChanged(searchViewModel, second, p1)
                return Unit
            }
            6 -> {
                p1 as Throwable
                val handlerContext = first as Ob.d_2
                // On completion with a throwable the pending callback is removed from the handler
                // so it cannot run after cancellation.
                handlerContext.b.removeCallbacks(second as H.k)
                return Unit
            }
            7 -> {
                p1 as s0.x_2
                val list2 = first as ArrayList<Any?>
                (p1 as s0.i_2).A(
                    list2.size,
                    Consumer(22, ShareLambda, list2),
                    T0.b_2(
                        true,
                        699646206,
                        PlaylistItemContent(
                            list2,
                            second as (Any?) -> Any?,
                            3
                        )
                    )
                )

                return Unit
            }
            8 -> {
                p1 as D1.x_2
                val state = first as LoginPhoneNumberScreenState?
                val selectedCountry = state?.selectedCountry
                // The selected country name wins; the captured string is used only when there is
                // no state or no selected country.
                val b = selectedCountry?.name ?: second as String
                D1.v_2.d(p1, b)
                return Unit
            }
            9 -> {
                p1 as String
                second as L0.g0_2
                // The field state is updated before the event is sent, so the UI shows the typed
                // text even if event handling is slow.
                second.setValue(p1)
                // A null view model still lets the field update locally; only the event is
                // skipped.
                val viewModel: MviViewModel? = first as LoginPhoneNumberScreenViewModel?
                viewModel?.sendEvent(LoginPhoneNumberScreenEvent.OnPhoneNumberEnteredEvent(p1))
                return Unit
            }
            10 -> {
                p1 as String
                second as L0.g0_2
                second.setValue(p1)
                val event = LoginValidatePhoneNumberScreenEvent.OnVerificationCodeEnteredEvent(
                    p1
                )
                val validatePhoneNumberViewModel = first as ValidatePhoneNumberViewModel
                validatePhoneNumberViewModel.sendEvent(event)
                return Unit
            }
            11 -> {
                p1 as String
                val messageHost = second as H0.K2_2
                val block = FetchPlaylistContinuation(messageHost, p1, null)
                Nb.B_2.t(
                    first as Nb.z,
                    null,
                    null,
                    block,
                    3
                )
                return Unit
            }
            12 -> {
                val palette = p1 as p4.f_2?
                val swatch = palette?.d
                // Missing palette or swatch falls back to the default color for both background
                // and text.
                val color = if (swatch != null) e1.T_2.c(swatch.d) else e1.y_2.m
                val textColor: Long
                if (swatch != null) {
                    swatch.a()
                    textColor = e1.T_2.c(swatch.g)
                } else {
                    textColor = e1.y_2.m
                }
                // These swatch lookups compute colors that are discarded; only the first swatch
                // feeds the two states written below.
                val swatch2 = palette?.b(p4.g_2.d)
                if (swatch2 != null) e1.T_2.c(swatch2.d) else e1.y_2.n
                if (swatch2 != null) {
                    swatch2.a()
                    e1.T_2.c(swatch2.h)
                } else {
                    e1.y_2.n
                }
                val swatch3 = palette?.b(p4.g_2.e)
                if (swatch3 != null) e1.T_2.c(swatch3.d) else e1.y_2.n
                if (swatch3 != null) {
                    swatch3.a()
                    e1.T_2.c(swatch3.h)
                } else {
                    e1.y_2.n
                }
                val swatch4 = palette?.b(p4.g_2.f)
                if (swatch4 != null) e1.T_2.c(swatch4.d) else e1.y_2.n
                if (swatch4 != null) {
                    swatch4.a()
                    e1.T_2.c(swatch4.g)
                } else {
                    e1.y_2.n
                }
                val swatch5 = palette?.b(p4.g_2.h)
                if (swatch5 != null) e1.T_2.c(swatch5.d) else e1.y_2.n
                if (swatch5 != null) {
                    swatch5.a()
                    e1.T_2.c(swatch5.g)
                } else {
                    e1.y_2.n
                }
                (first as L0.g0_2).setValue(e1.y_2(color))
                (second as L0.g0_2).setValue(e1.y_2(e1.y_2.b(1.0f, textColor)))
                return Unit
            }
            13 -> {
                p1 as Throwable
                (first as Wb.d_2).g(null)
                return Unit
            }
            14 -> {
                // Registers the splash, logged-out and logged-in graphs; all switch without
                // animation.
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
                    SubscriptionPagerLambda(2, appViewModel, second as L0.g0_2)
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
            15 -> {
                p1 as String
                val homeViewModel = first as HomeViewModel
                val intent = SearchIntent(p1)
                // The search is dispatched as a deferred deep link before the current screen is
                // popped, so the intent survives leaving this screen.
                homeViewModel._deferredDeepLinkManager.dispatch(intent)
                (second as NavHostController).popBackStack()
                return Unit
            }
            16 -> {
                p1 as e1.X_2
                val state = first as u0.I_2?
                val floatValue = if (state != null) {
                    val page = second as Int?
                    val pageIndex = page ?: -1
                    // Distance of this page from the current scroll position, counting the
                    // fractional page offset; for example a current page of 2, page 3 and an
                    // offset of 0.25 give abs(-1 + 0.25) = 0.75, so alpha becomes 0.25.
                    Math.abs(
                        (state.j() - pageIndex).toFloat() + (state.c.d as L0.j0_2).j()
                    )
                } else {
                    // Without a pager state the distance is 0 and the value set below is 1.
                    0.0f
                }
                // The result is not clamped, so a distance above 1 gives a negative value.
                p1.b(1.0f - floatValue)
                return Unit
            }
            17 -> {
                val p1 = p1 as m5.j_2
                // Only two result shapes are rewritten: a placeholder result gets the captured
                // placeholder, and an error caused by NullRequestDataException gets the captured
                // fallback; everything else passes through unchanged.
                val result = if (p1 is m5.h_2) {
                    val placeholder = first as j1.c_2?
                    if (placeholder != null) m5.h_2(placeholder) else p1
                } else if (p1 is m5.g_2 && p1.b.c is NullRequestDataException) {
                    val fallback = second as j1.c_2?
                    if (fallback != null) m5.g_2(fallback, p1.b) else p1
                } else {
                    p1
                }
                return result
            }
            18 -> {
                p1 as r0.f_2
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
            19 -> {
                p1 as r0.f_2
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
                // An empty style list skips both the filtering and the recommendation request, so
                // nothing is loaded when no styles exist at all.
                if (!uiState.styles.isEmpty()) {
                    val styles = uiState.styles as Iterable<Any?>
                    val arrayList = ArrayList<Any?>()
                    for (next in styles) {
                        // Only styles not yet part of the style input are offered.
                        if (!Kb.t_2.D(uiState.styleInput, next as String, false)) {
                            arrayList.add(next)
                        }
                    }

                    p1.B(
                        arrayList.size,
                        ListContentType(25, StyleContentType.INSTANCE, arrayList),
                        T0.b_2(
                            true,
                            -632812321,
                            ItemListContent(
                                arrayList,
                                uiState,
                                createScreenViewModel,
                                0
                            )
                        )
                    )
                    // With three or fewer styles left to offer, more recommendations are
                    // requested; the list already shown is not replaced here.
                    if (arrayList.size <= 3) {
                        createScreenViewModel.loadRecommendedStyles()
                    }
                }
                return Unit
            }
        }

        // Every kind not matched above lands here, so any kind other than 0 to 19 is treated as a
        // query text change and casts the argument to String.
        val s = p1 as String
        (second as L0.g0_2).setValue(s)
        val searchViewModel = first as OfflineViewModel?
        if (searchViewModel != null) {
            val queryFlow = searchViewModel._query
            // Compare-and-set retry: re-reads the current query and writes the new text until no
            // concurrent writer changed it in between, so the update is never lost.
            do {
            } while (!queryFlow.i(queryFlow.getValue(), s))
        }

        return Unit
    }
}

/** Sets the enter, exit, pop and size transitions of the destination to null. */
private fun ComposeNavigatorDestinationBuilder.withoutTransitions(): ComposeNavigatorDestinationBuilder {
    enterTransition = null
    exitTransition = null
    popEnterTransition = null
    popExitTransition = null
    sizeTransform = null
    return this
}
