package app.util

import androidx.compose.runtime.Composer

/**
 * Helpers the compiled-form navigation destinations call (R8 outlined them out of each body).
 */
object Hashing {
    /**
     * The destination's receiver and back stack entry must be non-null, as a composable lambda's
     * parameters are; [changed] is the caller's $changed and only read.
     */
    @JvmStatic
    fun validateParams(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) {
        // The scope is checked before the entry, so when both are null the message names
        // scopeName.
        if (scope == null) throw NullPointerException("Parameter specified as non-null is null: $scopeName")
        if (entry == null) throw NullPointerException("Parameter specified as non-null is null: $entryName")
    }

    /**
     * Closes the current replace group and opens the next one under [key], then reports whether
     * [value] changed since the last composition ([inserting] is always false here).
     */
    @JvmStatic
    fun changedWithKey(composer: Composer, inserting: Boolean, key: Int, value: Any?): Boolean {
        // The order matters. The previous replace group must be closed before the next one opens
        // under key, or the groups would nest.
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }
}
