package app.actions

import app.home.HomeViewModel
import app.songs.OfflineViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Members ScreenLambda reaches under the names the compiled code had: view-model fields by their
// backing names, StateFlow's value and compareAndSet by R8's letters.

internal val HomeViewModel._deferredDeepLinkManager get() = deferredDeepLinkManager

internal val OfflineViewModel._query get() = query

internal fun <T> StateFlow<T>.getValue(): T = value

internal fun <T> MutableStateFlow<T>.i(expect: T, update: T) = compareAndSet(expect, update)
