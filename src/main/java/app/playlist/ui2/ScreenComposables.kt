/*
 * Implements the content lambdas for several screens as one Function2 keyed by kind, with up to
 * three untyped slots whose meaning depends on the kind. invoke takes the composer as its first
 * argument and the change flags as its second, and each branch first checks whether it may call
 * O() and return early. Kind 0 draws a playlist button with a cached click action, kind 1 forwards
 * its slots to H0_2.a, and kind 2 and the fallback draw a top bar. Kind 3 draws a home bottom bar,
 * and kind 4 draws a follow label or button for a notification.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.playlist.ui2

import L0.*

import H0.G3_2
import H0.H0_2
import H0.I3
import H0.L1_2
import H0.Q0_2
import H0.h0_2
import H0.x3_2
import L0.g0_2
import androidx.navigation.NavHostController
import app.actions.ActionLambdas
import app.home.HomeBottomBarContent
import app.home.HomeViewModel
import app.home.HomeUiState
import app.feed.ComposableSlots
import app.navigation.onboarding.ScreenAction
import app.notifications2.NotificationAction
import app.notifications2.NotificationComposables
import app.notifications2.NotificationsHolder
import app.notifications2.NotificationsViewModel
import app.screen.ScreenState
import app.screen.TopBarSlots
import app.theme2.AppColors
import app.theme2.SunoTypography
import app.theme2.ThemeDefaults
import com.google.android.gms.internal.measurement.C1_2
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import q0.Z_2

/**
 * Slots are cast inside invoke, so a slot of the wrong type for its kind fails with
 * ClassCastException only when that branch first runs, not at construction.
 */
class ScreenComposables(
    val kind: Int,
    val slotA: Any?,
    val slotB: Any?,
    val slotC: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the top-bar form with kind 5, which falls into the else branch. That branch reads
     * slotA as the bar behavior, slotB as the action and slotC as the ScreenState, matching the
     * reordering done here.
     */
    constructor(topBarBehavior: B6.r_2, screenState: ScreenState, action: Function0<*>) :
        this(5, topBarBehavior, action, screenState)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This marker is compared by identity with the value returned by K(). Kinds 0 and 4
        // rebuild their click action when K() returns this same object.
        val empty = L0.l_2.a
        when (kind) {
            0 -> {
                val composer = p1 as L0.m_2
                // Only a flags value whose low two bits are exactly 2 can return early. Values 2
                // or 6 reach the B() test, while 0, 1 or 3 always go on to draw.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as L0.r_2
                    if (impl.B()) {
                        impl.O()
                        return Unit
                    }
                }
                val impl = composer as L0.r_2
                // Every U call in this file is followed by p(false) within the same branch. Keep
                // that pairing when adding or removing steps between them.
                impl.U(-135852648)
                val viewModel = slotA as PlaylistViewModel
                val viewModelChanged = impl.h(viewModel)
                val callback = slotB as Function0<*>
                // This uses the non-short-circuit or, so f(callback) is called even when
                // h(viewModel) already returned true.
                val changed = viewModelChanged or impl.f(callback)
                var onClick = impl.K()
                // Rebuilds the click action only when its inputs changed.
                if (changed || onClick === empty) {
                    val state = slotC as g0_2<*>
                    // slotC is cast only when a new ScreenAction is built, so a mistyped slotC
                    // goes unnoticed while the stored action is reused.
                    onClick = ScreenAction(3, viewModel, callback, state)
                    impl.e0(onClick)
                }
                val action = onClick as Function0<*>
                impl.p(false)
                Q0_2.i(action, null, false, null, null, null, PlaylistComposables.buttonContent, impl, 805306368, 510)
            }
            1 -> {
                val composer = p1 as L0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as L0.r_2
                    if (impl.B()) {
                        impl.O()
                        return Unit
                    }
                }
                // Kind 1 does no work of its own. Its three slots, cast to h0_2, I3 and T0.b_2, go
                // straight to H0_2.a with fixed flags.
                val content = slotC as T0.b_2
                H0_2.a(slotA as h0_2, null, slotB as I3, content, composer, 384, 2)
            }
            2 -> {
                val composer = p1 as L0.m_2
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val impl = composer as L0.r_2
                    if (impl.B()) {
                        impl.O()
                        return Unit
                    }
                }
                // Kind 2 and the else branch build the same bar modifier and the same colors from
                // AppColors.card. They differ only in the title slot and in the ActionLambdas used
                // for the actions content.
                val modifier = androidx.compose.foundation.layout.a_2.p(X0.o_2.b, 0.0f, 28f, 0.0f, 0.0f, 13)
                val impl = composer as L0.r_2
                impl.U(-2079281647)
                val colors = impl.k(ThemeDefaults.localDpSmall) as AppColors
                impl.p(false)
                val barColors = G3_2.d(colors.card, composer)
                val title = ComposableSlots.textSlot
                val callback = slotB as Function0<*>
                val state = slotC as g0_2<*>
                // Kind 2 passes ActionLambdas id 8 with the callback before the state. The else
                // branch instead passes id 11 with the ScreenState before the callback.
                H0.E_2.c(
                    title,
                    modifier,
                    null,
                    T0.c_2.c(492169267, ActionLambdas(8, callback, state), composer),
                    0.0f,
                    null,
                    barColors,
                    slotA as B6.r_2,
                    composer,
                    3126,
                    52,
                )
            }
            3 -> {
                val composer = p1 as L0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as L0.r_2
                    if (impl.B()) {
                        impl.O()
                        return Unit
                    }
                }
                val viewModel = slotA as HomeViewModel
                val controller = slotB as NavHostController
                // This is an unchecked cast, so the HomeUiState type argument is not verified at
                // runtime.
                val state = slotC as g0_2<HomeUiState>
                // Kind 3 hands the view model, navigation controller and state to
                // HomeBottomBarContent, wrapped with T0.c_2.c under a fixed key.
                L1_2.a(
                    null,
                    0L,
                    0L,
                    0.0f,
                    null,
                    T0.c_2.c(1535409788, HomeBottomBarContent(state, controller, viewModel), composer),
                    composer,
                    196608,
                )
            }
            4 -> {
                val composer = p1 as L0.m_2
                if ((3 and (p2 as Number).toInt()) == 2) {
                    val impl = composer as L0.r_2
                    if (impl.B()) {
                        impl.O()
                        return Unit
                    }
                }
                val inner = slotA as NotificationsInner
                val userProfiles = inner.userProfiles
                // Kind 4 emits nothing unless there is exactly one user profile, a holder entry
                // matching it and a non-null isFollowing. Two profiles, a null holder or no
                // matching handle all leave the slot empty.
                if (userProfiles != null && userProfiles.size == 1) {
                    val holder = slotB as NotificationsHolder?
                    // Entry for the single profile this notification is about.
                    val following = holder?.entries?.firstOrNull {
                        // Handles are compared with ==, so when the profile's handle is null, the
                        // first entry whose handle is also null matches.
                        it.handle == inner.userProfiles?.firstOrNull()?.handle
                    }
                    val isFollowing = following?.isFollowing
                    if (isFollowing != null) {
                        val base = X0.o_2.b
                        // A value of true draws a fixed-width text label, and false draws a
                        // clickable button. Each is inside its own U/p(false) group with a
                        // distinct key.
                        if (isFollowing == true) {
                            val impl = composer as L0.r_2
                            impl.U(-2075292364)
                            val modifier = androidx.compose.foundation.layout.d_2.t(base, 80f)
                            val text = C1_2.s(impl, 2131886444)
                            impl.U(1997692114)
                            val typography = impl.k(ThemeDefaults.localDpMedium) as SunoTypography
                            impl.p(false)
                            val style = typography.large
                            impl.U(-2079281647)
                            val colors = impl.k(ThemeDefaults.localDpSmall) as AppColors
                            impl.p(false)
                            x3_2.b(text, modifier, colors.labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, 48, 0, 65528)
                            impl.p(false)
                        } else {
                            val impl = composer as L0.r_2
                            impl.U(-2074610643)
                            val sized = androidx.compose.foundation.layout.d_2.h(
                                androidx.compose.foundation.layout.d_2.t(base, 80f),
                                36f,
                            )
                            impl.U(-2079281647)
                            val colorsLocal = ThemeDefaults.localDpSmall
                            val colors = impl.k(colorsLocal) as AppColors
                            impl.p(false)
                            // The button background is applied through this modifier and again
                            // through buttonColors, both read from the same AppColors local.
                            val modifier = androidx.compose.foundation.a_2.c(sized, colors.buttonBackground, x0.h_2.b(8f))
                            val f = 4f
                            val padding = Z_2(f, f, f, f)
                            impl.U(-2079281647)
                            val buttonColorsSource = impl.k(colorsLocal) as AppColors
                            impl.p(false)
                            val buttonColors = H0.O_2.a(buttonColorsSource.buttonBackground, 0L, impl, 14)
                            impl.U(1041495790)
                            val notificationsViewModel = slotC as NotificationsViewModel
                            // As in kind 0, both h calls always run. The NotificationAction is
                            // rebuilt when either call returns true or when K() returns the
                            // marker.
                            val changed = impl.h(notificationsViewModel) or impl.h(inner)
                            var onClick = impl.K()
                            if (changed || onClick === empty) {
                                onClick = NotificationAction(notificationsViewModel, inner)
                                impl.e0(onClick)
                            }
                            val action = onClick as Function0<*>
                            impl.p(false)
                            Q0_2.b(
                                action,
                                modifier,
                                false,
                                null,
                                buttonColors,
                                null,
                                null,
                                padding,
                                NotificationComposables.followButtonContent,
                                impl,
                                817889280,
                                364,
                            )
                            // Closes the group opened with U(-2074610643), after the nested theme
                            // lookups above have closed their own groups.
                            impl.p(false)
                        }
                    }
                }
            }
            else -> {
                // This branch is also reached for any kind outside 0 to 4, including the kind 5
                // set by the secondary constructor.
                val composer = p1 as L0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as L0.r_2
                    if (impl.B()) {
                        impl.O()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.p(X0.o_2.b, 0.0f, 28f, 0.0f, 0.0f, 13)
                val impl = composer as L0.r_2
                impl.U(-2079281647)
                val colors = impl.k(ThemeDefaults.localDpSmall) as AppColors
                impl.p(false)
                val barColors = G3_2.d(colors.card, composer)
                val title = TopBarSlots.title
                val screenState = slotC as ScreenState
                val callback = slotB as Function0<*>
                H0.E_2.c(
                    title,
                    modifier,
                    null,
                    T0.c_2.c(-1880983565, ActionLambdas(11, screenState, callback), composer),
                    0.0f,
                    null,
                    barColors,
                    slotA as B6.r_2,
                    composer,
                    3126,
                    52,
                )
            }
        }
        return Unit
    }
}
