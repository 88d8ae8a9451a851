/*
 * Chooses the profile tab's icon from the home state, loading the avatar URL with Coil and
 * cropping it to a 28 dp circle.
 */
package profiletab

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.home.HomeUiState
import coil3.compose.AsyncImage

/** The profile tab: the user's avatar, or a person icon until there is one. */
@Composable
fun ProfileTabIcon(state: State<HomeUiState>) {
    val avatar = state.value.myUserAvatarUrl
    // Null and empty URLs both fall back to the icon, so an empty string never reaches the image
    // loader.
    if (avatar.isNullOrEmpty()) {
        Icon(Icons.Filled.Person, contentDescription = "Profile")
    } else {
        // The person vector stands in while the image loads, so the tab is never blank; both
        // branches share the content description.
        AsyncImage(model = avatar, contentDescription = "Profile", modifier = Modifier.size(28.dp).clip(CircleShape),
            placeholder = rememberVectorPainter(Icons.Filled.Person), contentScale = ContentScale.Crop)
    }
}
