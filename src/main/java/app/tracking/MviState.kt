package app.tracking

/**
 * Marker for the state a screen's MviViewModel holds.
 */
interface MviState
