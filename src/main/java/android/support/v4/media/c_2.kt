/*
 * Gathers small helpers. One copies four transition lambdas onto a composable navigation
 * destination, and two build message strings by concatenation.
 */
package android.support.v4.media

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder

/** Code R8 outlined into this class: a destination's transitions, and message strings. */
object c_2 {
    /** Sets the four transitions of a composable destination (null = none given). */
    @JvmStatic
    fun w(destination: ComposeNavigatorDestinationBuilder,
          enter: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
          exit: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
          popEnter: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
          popExit: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?) {
        // Each assignment overwrites the builder's field as given, so a null argument replaces any
        // transition set earlier on this builder.
        destination.enterTransition = enter
        destination.exitTransition = exit
        destination.popEnterTransition = popEnter
        destination.popExitTransition = popExit
    }

    /**
     * The float is appended through its string form, so n("w=", 1.5f, "px") gives "w=1.5px".
     */
    @JvmStatic fun n(prefix: String, value: Float, suffix: String): String = prefix + value + suffix

    /**
     * The value is appended after the prefix, and a null value appends as "null", so k(null,
     * "id=") yields "id=null".
     */
    @JvmStatic fun k(value: Any?, prefix: String): String = prefix + value
}
