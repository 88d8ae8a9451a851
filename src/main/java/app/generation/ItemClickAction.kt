package app.generation

/** A chip's click: kind 0 adds [item] to the style, 1 to the song description, comma-separated. */
class ItemClickAction(private val state: UiState, private val viewModel: CreateScreenViewModel, private val item: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // This reads the state captured when the action was built, not the latest one.
        val current = if (kind == 0) state.styleInput else state.songDescriptionInput
        // Example: style "rock" plus "jazz" gives "rock, jazz"; an empty field takes "jazz" alone.
        val combined = if (current.isEmpty()) item else "$current, $item"
        if (kind == 0) viewModel.setStyle(combined) else viewModel.setDescription(combined)
        return Unit
    }
}
