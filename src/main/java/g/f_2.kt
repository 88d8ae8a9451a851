package g

import android.util.Log
import androidx.compose.runtime.Composer

/** Code R8 outlined from several call sites (null checks, composer steps, string building). */
object f_2 {
    /** changed.intValue() after the two parameter null checks of a composable lambda. */
    @JvmStatic fun s(changed: Number, a: Any?, aName: String, b: Any?, bName: String): Int {
        // A null a or b throws IllegalStateException whose message is the given name.
        checkNotNull(a) { aName }
        checkNotNull(b) { bName }
        return changed.toInt()
    }

    /** Closes the current replace group, opens the next one and reports whether the value changed. */
    @JvmStatic fun u(composer: Composer, unused: Boolean, key: Int, value: Any?): Boolean {
        // The previous replace group must be open when this is called, because it is ended before
        // the next one starts.
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        // changedInstance compares by identity, so an equal but new object counts as changed.
        return composer.changedInstance(value)
    }

    /** Stores the composite key hash and sets it on the node. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun o(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }

    @JvmStatic fun j(builder: StringBuilder, value: Any?, suffix: String): String = builder.append(value).append(suffix).toString()

    /**
     * The value is appended to the message, so "size: " with 3 logs "size: 3".
     */
    @JvmStatic fun p(value: Int, message: String, tag: String) { Log.w(tag, message + value) }
}
