package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// kotlinx.coroutines classes under the names app/flow/SuspendFlow.kt gives them: the collector the
// flow {} builder hands its block, and the read-only view asStateFlow() returns.
typealias ScopedCollector = FlowCollector<Any?>
/**
 * StateFlow has no value setter, so holders of this type can read but never change the value.
 */
typealias ReadOnlyStateFlow<T> = StateFlow<T>
