package app.lifecycle

/**
 * Sealed, so a when over an event must cover all four.
 */
sealed interface AppLifecycleEvent

data object Launch : AppLifecycleEvent

data object Background : AppLifecycleEvent

data object Close : AppLifecycleEvent

/** Back in front, [elapsedSinceBackground] milliseconds after the last pause. */
data class Foreground(val elapsedSinceBackground: Long) : AppLifecycleEvent
