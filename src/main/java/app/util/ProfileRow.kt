package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** A user in a list under the name the search rows (PlaylistItemContent) call: UserProfileRow, the follower count its subtitle. */
@Composable
fun ProfileRow(handle: String, name: String, avatarUrl: String, followers: String, onClick: () -> Unit) =
    ParcelAndComposeUtils.UserProfileRow(null, Color.Unspecified, Color.Unspecified, avatarUrl, handle, name, followers, onClick, currentComposer, 0)
