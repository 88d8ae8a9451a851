package app.state

/** The song list's scroll state under the name the library screen gives it. */
typealias ApiClient = androidx.compose.foundation.lazy.LazyListState
