/*
 * Renders one of two fixed, disabled icon-and-text rows as lazy-list item content, written
 * directly against the Composer. The constructor is private, so FIRST and SECOND are the only
 * instances, and each one chooses its icon and string from its index when invoked. On each run it
 * passes a string resource id through C1_2.s, keeps a click callback in the composition and hands
 * both to IconTextItem with enabled set to false.
 */
package app.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import app.callbacks.ClickCallback
import app.ui.components.IconTextItem
import com.calvazo.android.R
import com.google.android.gms.internal.measurement.C1_2

class PlaceholderItem private constructor(index: Int) : (LazyItemScope, Composer, Int) -> Unit {
    private val index = index

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, params: Int) {
        // Nothing changed since the last composition: skip this group
        if ((params and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Any index other than 0 falls to the else branch, so SECOND (index 1) draws the wallet
        // icon with the subtitle.
        when (index) {
            0 -> {
                val context = composer.consume(LocalContext)
                val string = C1_2.s(composer, R.string.phone_verification_title)
                // The replace group gives the remembered callback its own slot, and its key
                // differs from the else branch's group.
                composer.startReplaceGroup(-1636550812)
                // On the first composition the slot holds Composer.Empty, so a ClickCallback is
                // created and stored. Later recompositions get the same instance back, which keeps
                // the parameter passed to IconTextItem stable.
                var clickCallback = composer.rememberedValue()
                if (clickCallback === Composer.Empty) {
                    clickCallback = ClickCallback(8)
                    composer.updateRememberedValue(clickCallback)
                }
                composer.endReplaceGroup()
                IconTextItem(
                    modifier = null,
                    iconRes = R.drawable.ic_cloud_upload_48x48,
                    text = string,
                    style = null,
                    color = null,
                    fontSize = 0L,
                    clickCallback = clickCallback as () -> Unit,
                    enabled = false,
                    composer = composer,
                    changed = 1572864,
                    mask = 185,
                )
            }
            else -> {
                val string2 = C1_2.s(composer, R.string.phone_verification_subtitle)
                composer.startReplaceGroup(-128985755)
                // Uses the same remember pattern as the first branch, in its own replace group.
                var clickCallback2 = composer.rememberedValue()
                if (clickCallback2 === Composer.Empty) {
                    clickCallback2 = ClickCallback(8)
                    composer.updateRememberedValue(clickCallback2)
                }
                composer.endReplaceGroup()
                IconTextItem(
                    modifier = null,
                    iconRes = R.drawable.ic_wallet_24x24,
                    text = string2,
                    style = null,
                    color = null,
                    fontSize = 0L,
                    clickCallback = clickCallback2 as () -> Unit,
                    enabled = false,
                    composer = composer,
                    changed = 1572864,
                    mask = 185,
                )
            }
        }
    }

    /**
     * The only two instances. They are shared singletons, so they hold no per-item state beyond
     * the index.
     */
    companion object {
        @JvmField
        val FIRST: PlaceholderItem = PlaceholderItem(0)

        @JvmField
        val SECOND: PlaceholderItem = PlaceholderItem(1)
    }
}
