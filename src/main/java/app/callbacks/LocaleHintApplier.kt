package app.callbacks

import android.os.LocaleList
import android.view.inputmethod.EditorInfo
import app.graph.LocaleSet
import java.util.Locale

/**
 * Copies a [LocaleSet] into the `EditorInfo` hint locales.
 *
 * An empty set clears the hint (`hintLocales = null`).
 */
object LocaleHintApplier {

    /**
     * A non-empty set always replaces the whole hint list; nothing from earlier hints is kept.
     */
    fun setHintLocales(info: EditorInfo, localeSet: LocaleSet) {
        if (localeSet == LocaleSet.Empty) {
            info.hintLocales = null
            return
        }
        // Order of the set is kept, so the first locale stays the first hint.
        val locales: Array<Locale> = localeSet.map { it.locale }.toTypedArray()
        info.hintLocales = LocaleList(*locales)
    }
}
