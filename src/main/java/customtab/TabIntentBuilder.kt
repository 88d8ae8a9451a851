package customtab

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent

/**
 * androidx.browser's CustomTabsIntent.Builder under the name app/intent/OpenUrlCoroutine.kt calls; the int it passes
 * (an R8 leftover) sets nothing.
 */
class TabIntentBuilder(@Suppress("UNUSED_PARAMETER") unused: Int) {
    /**
     * Each call builds a fresh default intent with no options set, whatever int the constructor
     * was given.
     */
    fun build(): CustomTabsIntent = CustomTabsIntent.Builder().build()
}

/** The start-animation options the caller hands to startActivity (none unless set: an empty bundle). */
val CustomTabsIntent.options: Bundle get() = startAnimationBundle ?: Bundle()
