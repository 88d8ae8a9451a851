package app.actions

// Kinds of ScreenLambda as they stood in the first commit that nothing in the app builds (none has a
// caller) and that need classes or members that exist nowhere or are not dependencies here: 0 (a
// playlists row; NoOpOneArgAction is not in the build), 3 (the credits list; credits.CreditsComposables
// exists nowhere, and its IndexedItemContent kind), 5 (searchscreen.SearchScreenActions), 7 (share.ShareLambda),
// 11 (app.playlist.ui2.FetchPlaylistContinuation), 12 (androidx.palette, not a dependency), 16 (a
// pager page's alpha from PagerState's internal scroll position); and the
// library kinds 6 (kotlinx-coroutines-android's HandlerContext), 13 (a coroutines completion
// handler) and 17 (Coil's AsyncImage state transform). ScreenLambda.kt holds the others. This file
// stays out of the build.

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

private fun screenLambdaLeftOutKinds(kind: Int, first: Any?, second: Any?, p1: Any?, typeMap: Map<*, *>): Any? {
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
        }
        return Unit
}
