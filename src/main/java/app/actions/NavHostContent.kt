/*
 * Draws the profile screen's navigation host inside a box that fills the screen and takes the
 * scaffold's inner padding. invoke casts its arguments and folds whether the padding changed into
 * the int, then either skips or emits the box node. It then remembers the enter and exit
 * transitions (SwitchLambda kinds 0 and 1) and a ProfileNavBuilder keyed on isSelf and the five
 * callbacks. NavHost starts at a ProfileScreenDestination built from profileHandle and isPublic.
 */
package app.actions

import androidx.navigation.NavHostController
import navigation.compose.NavHostKt
import L0.*
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * onSongClick and onPlaylistClick are untyped functions passed unchanged to ProfileNavBuilder.
 */
class NavHostContent(
    val navController: NavHostController,
    val profileHandle: String,
    val isPublic: Boolean,
    val isSelf: Boolean,
    val onEditProfile: () -> Unit,
    val onFollow: () -> Unit,
    val onSignOut: () -> Unit,
    val onSongClick: (Any?) -> Any?,
    val onPlaylistClick: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val innerPadding = p1 as q0.X_2
        val composer = p2 as L0.m_2
        val i = (p3 as Number).toInt()

        // When bits 1 and 2 (mask 6) of i are clear, they are filled from f(innerPadding): 4 if it
        // returns true, otherwise 2. For example, i = 0 with f true gives changed = 4.
        var changed = i
        if ((i and 6) == 0) {
            changed = i or (if ((composer as L0.r_2).f(innerPadding)) {
                4
            } else {
                2
            })
        }

        // Mask 19 keeps bits 0, 1 and 4. changed = 18 (16 or 2) may skip, while 20 (16 or 4) gives
        // 16 and always emits.
        if ((changed and 19) == 18 && (composer as L0.r_2).B()) {
            composer.O()
        } else {
            // Box filling the screen, padded by the scaffold's inner padding.
            val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.c, innerPadding)
            val measurePolicy = q0.r_2.e(X0.b_2.a, false)
            val composerImpl = composer as L0.r_2
            // The key hash is captured before Y() opens the node, and it is compared with K()
            // further down.
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = X0.a_2.c(composer, modifier)
            val nodeFactory = w1.j_2.b
            composerImpl.Y()
            // The O flag chooses l(nodeFactory) or h0(), and O is tested again in the key-hash
            // check below.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            // The measure policy, the local map and later the materialized modifier each go to
            // L0.d_2.P with a different w1.j_2 member, in this order.
            L0.d_2.P(w1.j_2.e, composer, measurePolicy)
            L0.d_2.P(w1.j_2.d, composer, localMap)
            val setKeyHash = w1.j_2.f
            // g.f_2.o runs when O is set or when K() no longer equals the hash captured earlier.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                g.f_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            L0.d_2.P(w1.j_2.c, composer, materializedModifier)

            // The start destination is rebuilt from profileHandle and isPublic on every pass that
            // does not skip.
            val destination = NavDestination.ProfileNav.ProfileScreenDestination(profileHandle, isPublic)

            // Remembered enter and exit transitions.
            composerImpl.U(2009948767)
            var enter = composerImpl.K()
            val empty = L0.l_2.a
            // A new SwitchLambda(0) is created and stored with e0 only when K() matches L0.l_2.a;
            // otherwise the value K() returned is used.
            if (enter == empty) {
                enter = SwitchLambda(0)
                composerImpl.e0(enter)
            }
            val enterTransition = enter as (Any?) -> Any?
            var exit = L0.n_2.d(composerImpl, false, 2009950816)
            if (exit == empty) {
                exit = SwitchLambda(1)
                composerImpl.e0(exit)
            }
            val exitTransition = exit as (Any?) -> Any?
            composerImpl.p(false)

            // Graph builder, recreated when any of its inputs changes.
            composerImpl.U(2009953231)
            // Boolean or does not short-circuit, so g and f run on all six inputs even after an
            // earlier one returns true.
            val invalid = composerImpl.g(isSelf) or
                composerImpl.f(onEditProfile) or
                composerImpl.f(onFollow) or
                composerImpl.f(onSignOut) or
                composerImpl.f(onSongClick) or
                composerImpl.f(onPlaylistClick)
            var builder = composerImpl.K()
            // isSelf reaches the builder as enabled, onFollow as onShare and onSignOut as
            // onDelete; the other callbacks keep their positions.
            if (invalid || builder == empty) {
                builder = ProfileNavBuilder(
                    isSelf, onEditProfile, onFollow, onSignOut, onSongClick, onPlaylistClick,
                )
                composerImpl.e0(builder)
            }
            val graphBuilder = builder as (Any?) -> Any?
            composerImpl.p(false)

            // Apart from composer and the trailing ints, the only non-null arguments are
            // navController, destination, both transitions and graphBuilder.
            NavHostKt.NavHost(
                navController, destination, null, null, null, null, enterTransition, exitTransition,
                null, null, null, graphBuilder, composer, 14155776, 0, 1852,
            )
            // p(true) is the last call on this path; each earlier p(false) follows a U or n_2.d
            // call.
            composerImpl.p(true)
        }
    }
}
