/*
 * Calls navigation-compose's NavHost from arguments given in the composer-and-bitmask calling
 * style. Transitions are resolved first, outside composition, and then the host is built inside a
 * composable lambda run on the caller's composer.
 */
package navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import kotlin.reflect.KClass
import kotlin.reflect.KType
import shims.cast

/**
 * A lambda with the transition scope as receiver, returning T for the current back-stack change.
 */
private typealias Transition<T> = AnimatedContentTransitionScope<NavBackStackEntry>.() -> T

/**
 * navigation-compose's NavHost (start destination object, route class) in compiled form, as Kotlin callers in that
 * form call `NavHostKt.NavHost(...)`; a set bit i of [default] gives parameter i its default.
 */
object NavHostKt {
    @JvmStatic
    fun NavHost(navController: NavHostController, startDestination: Any, modifier: Modifier?, contentAlignment: Alignment?,
                route: KClass<*>?, typeMap: Map<KType, NavType<*>>?, enterTransition: Any?, exitTransition: Any?,
                popEnterTransition: Any?, popExitTransition: Any?, sizeTransform: Any?, builder: Any,
                composer: Composer, changed: Int, changed1: Int, default: Int) {
        // True when bit i is clear, which is the opposite test to the default-bit helpers
        // elsewhere. With default 64 (bit 6 set), enterTransition is ignored.
        fun given(i: Int) = default and (1 shl i) == 0
        // A defaulted enter transition becomes EnterTransition.None.
        val enter = if (given(6)) enterTransition.cast<Transition<EnterTransition>>() else ({ EnterTransition.None })
        // A defaulted exit transition becomes ExitTransition.None.
        val exit = if (given(7)) exitTransition.cast<Transition<ExitTransition>>() else ({ ExitTransition.None })
        // A given but null modifier, alignment or typeMap still falls back to Modifier, TopStart
        // or an empty map. Pop transitions default to the resolved enter and exit, and
        // sizeTransform defaults to null.
        val content: @Composable () -> Unit = {
            NavHost(navController, startDestination, if (given(2)) modifier ?: Modifier else Modifier,
                if (given(3)) contentAlignment ?: Alignment.TopStart else Alignment.TopStart, if (given(4)) route else null,
                if (given(5)) typeMap ?: emptyMap() else emptyMap(), enter, exit,
                if (given(8)) popEnterTransition.cast() else enter, if (given(9)) popExitTransition.cast() else exit,
                if (given(10)) sizeTransform.cast<Transition<SizeTransform?>?>() else null, builder.cast<NavGraphBuilder.() -> Unit>())
        }
        // Run with changed flags 0.
        content.cast<(Composer, Int) -> Unit>()(composer, 0)
    }
}
