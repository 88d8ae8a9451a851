/*
 * Immutable screen state: a loading flag plus the selected create mode.
 */
package app.ui.create

data class UiState(
    val loading: Boolean,
    val createMode: MviStore,
)
