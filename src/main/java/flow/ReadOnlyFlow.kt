package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** MutableStateFlow.asStateFlow() (kotlinx's read-only wrapper) as callers name it. */
fun <T> ReadOnlyFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
