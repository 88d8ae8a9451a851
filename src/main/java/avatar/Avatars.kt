/*
 * Lets a caller holding an explicit composer draw AvatarOrInitial. The arguments are captured in a
 * composable lambda, which is cast to its (Composer, Int) form and run with that composer and 0.
 * The changed and default masks are not read.
 */
package avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.onboarding.screens.AvatarOrInitial

/** The app's AvatarOrInitial in compiled form, under the name app/clip/ui/ClipUiUtils.kt calls it by. */
object Avatars {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun AvatarOrInitial(modifier: Modifier, imageUrl: String?, name: String?, contentDescription: String?, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { AvatarOrInitial(modifier, imageUrl, name, contentDescription) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
