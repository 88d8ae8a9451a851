/*
 * Stores every argument of one UserProfileRow call so the composer can invoke it again later with
 * identical inputs.
 */
package profile

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.util.ParcelAndComposeUtils
import shims.Internals

/** Recomposes ParcelAndComposeUtils.UserProfileRow with the same arguments. */
class UserProfileRowRestart(
    private val modifier: Modifier?, private val backgroundColor: Color, private val textColor: Color,
    private val avatarImageUrl: String, private val handle: String, private val username: String, private val subtitle: String?,
    private val onClick: () -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Bit 0 is set on the stored changed flags before they pass through
     * Internals.updateChangedFlags; the composer comes from the restart call, not from
     * construction.
     */
    override fun invoke(composer: Composer, force: Int) = ParcelAndComposeUtils.UserProfileRow(
        modifier, backgroundColor, textColor, avatarImageUrl, handle, username, subtitle, onClick, composer,
        Internals.updateChangedFlags(changed or 1),
    )
}
