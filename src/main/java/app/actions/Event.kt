package app.actions

/** What the profile screen is told to do once, apart from its state. */
sealed interface Event {
    /** Sent once the profile screen has started; the screen answers with its callback. */
    data object Initial : Event
}
