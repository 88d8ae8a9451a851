package app.actions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import app.home.HomeViewModel
import app.songs.OfflineViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import shims.cast

// Members ScreenLambda reaches under the names the compiled code had: view-model fields by their
// backing names, StateFlow's value and compareAndSet by R8's letters, and a destination builder
// taking the content as the ComposableLambda it makes.

internal val HomeViewModel._deferredDeepLinkManager get() = deferredDeepLinkManager

internal val OfflineViewModel._query get() = query

internal fun <T> StateFlow<T>.getValue(): T = value

internal fun <T> MutableStateFlow<T>.i(expect: T, update: T) = compareAndSet(expect, update)

internal fun ComposeNavigatorDestinationBuilder(
    navigator: ComposeNavigator,
    route: KClass<*>,
    typeMap: Map<KType, NavType<*>>,
    content: ComposableLambda,
) = androidx.navigation.compose.ComposeNavigatorDestinationBuilder(
    navigator, route, typeMap, content.cast<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())
