package recording

/** The record screen's starting state; recording itself lives in the screen's own state. */
class RefreshContinuation
