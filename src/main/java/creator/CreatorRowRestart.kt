/*
 * Rebuilds one ClipUiUtils.renderCreatorRow call as a (Composer, Int) callback, with every
 * argument captured at construction and passed back unchanged except for the composer and changed
 * flags.
 */
package creator

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.clip.ui.ClipUiUtils
import functions.ClickCallback
import shims.Internals

/** The restart of ClipUiUtils.renderCreatorRow: composes the row again with the values it resolved. */
class CreatorRowRestart(
    private val modifier: Modifier?,
    private val creatorAvatarUrl: String,
    private val creatorName: String,
    private val backgroundColor: Long,
    private val textColor: Long,
    private val onClick: ClickCallback,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is unused; bit 0 is set on the captured changed flags before
     * Internals.updateChangedFlags, and defaults passes as captured.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        ClipUiUtils.renderCreatorRow(
            modifier, creatorAvatarUrl, creatorName, backgroundColor, textColor, onClick, composer,
            Internals.updateChangedFlags(changed or 1), defaults
        )
    }
}
