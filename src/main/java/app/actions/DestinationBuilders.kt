package app.actions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import kotlin.reflect.KClass
import kotlin.reflect.KType
import shims.cast

/**
 * ComposeNavigatorDestinationBuilder(navigator, route, typeMap, content) for compiled callers that hold the content as
 * a ComposableLambda (its compiled form), as the library's own `composable<T>` passes it; callers import it under
 * the builder's name. (A plain checkcast: Kotlin's `as` checks a function's arity, which a ComposableLambda, Function2..21
 * at once, fails.)
 */
fun composeDestination(navigator: ComposeNavigator, route: KClass<*>, typeMap: Map<KType, NavType<*>>, content: ComposableLambda) =
    ComposeNavigatorDestinationBuilder(navigator, route, typeMap, content.cast<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
