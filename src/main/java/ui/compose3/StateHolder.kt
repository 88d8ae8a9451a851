package ui.compose3

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the app version prompt's state (AppVersionPromptViewModel); StateUpdater writes to it.
 */
interface StateHolder {
    val stateFlow: MutableStateFlow<ScreenState>
}

/**
 * A second name for the same interface; the two are interchangeable.
 */
typealias ScreenStateHolder = StateHolder
