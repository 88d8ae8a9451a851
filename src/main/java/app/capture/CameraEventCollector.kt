package app.capture

import kotlinx.coroutines.CoroutineScope

/**
 * Forwards every event of [viewModel] to [onEvent]; the collection never completes.
 */
internal fun CameraEventCollector(
    viewModel: CameraViewModel,
    onEvent: (CameraEvent) -> Unit
): suspend CoroutineScope.() -> Unit = {
    viewModel.events.collect { onEvent(it) }
}
