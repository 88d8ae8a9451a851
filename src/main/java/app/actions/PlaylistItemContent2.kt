/*
 * Renders one of two composables from a shared nullable UI state. Variant 0 draws a profile header
 * column with avatar, name and handle. Any other variant draws a snackbar that holds the state's
 * message.
 */
package app.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding.screens.AvatarOrInitial
import app.theme2.ThemeDefaults

class PlaylistItemContent2(
    val state: UiState?, val variant: Int
) {
    // receiver is the lazy item scope (variant 0) or the snackbar data (other variants)
    @Composable
    operator fun invoke(receiver: Any) {
        when (variant) {
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // The avatar slot is 140dp square with 8dp vertical padding. A null state
                    // passes an empty image URL and a null name to AvatarOrInitial.
                    AvatarOrInitial(
                        Modifier.padding(vertical = 8.dp).size(140.dp),
                        state?.avatarImageUrl.orEmpty(),
                        state?.userName
                    )
                    // The name falls back to empty text when the state or the name is null, and
                    // uses the title typography.
                    Text(
                        state?.userName.orEmpty(),
                        Modifier.padding(top = 8.dp, bottom = 4.dp),
                        style = ThemeDefaults.LocalTypography.current.title
                    )
                    Text(
                        "@${state?.userHandle}",
                        style = ThemeDefaults.LocalTypography.current.subtitle
                    )
                }
            }
            else -> {
                Snackbar(
                    containerColor = ThemeDefaults.LocalColors.current.container
                ) {
                    // The message falls back to empty text when the state or its message is null,
                    // so the snackbar still renders.
                    Text(state?.snackBarMessage.orEmpty())
                }
            }
        }
    }
}
