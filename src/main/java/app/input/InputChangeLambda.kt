package app.input

import app.generation.CreateScreenViewModel
import app.generation.UiState

/** A text input's callback; [kind] 19 adds the typed style to the create form's style, comma-separated. */
class InputChangeLambda(private val kind: Int, private val state: UiState, private val owner: CreateScreenViewModel?) : (String) -> Unit {
    override fun invoke(text: String) {
        val current = state.styleInput
        // An empty style takes the text as is, so the result never starts with a comma; "rock"
        // then "jazz" gives "rock, jazz".
        owner?.setStyle(if (current.isEmpty()) text else "$current, $text")
    }
}
