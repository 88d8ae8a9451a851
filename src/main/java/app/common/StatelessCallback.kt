package app.common

/**
 * One-argument callbacks that keep no state, R8-merged; [kind] tells the call sites apart. 12: the library's song
 * sheet reports the selection of its song, which the library does not track.
 */
class StatelessCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only kind 12 is handled, and it ignores the value; any other kind throws
        // IllegalStateException.
        when (kind) {
            12 -> Unit
            else -> error("StatelessCallback kind $kind")
        }
    }
}
