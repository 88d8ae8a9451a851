package app.generation

/**
 * Emits ConfigFailure even though the function name says "started".
 */
internal suspend fun CreateScreenViewModel.emitStartedCoroutine() {
    events.emit(ConfigFailure)
}
