package app.events

/** A one-off screen event that either carries a flag or nothing. */
sealed interface BooleanEvent

/**
 * Carries an explicit true or false.
 */
data class BooleanEventValue(val value: Boolean) : BooleanEvent

/**
 * The event with no flag, distinct from a false value.
 */
data object BooleanEventNone : BooleanEvent
