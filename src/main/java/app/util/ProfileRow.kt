package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import coil3.compose.AsyncImage

/** A user in a list: avatar, name, handle and follower count; a tap calls [onClick]. */
@Composable
fun ProfileRow(handle: String, name: String, avatarUrl: String, followers: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(avatarUrl, name, Modifier.size(44.dp).clip(CircleShape), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Text("@$handle", color = AppTheme.colors.textSecondary, style = AppTheme.typography.smallBody)
        }
        Text(followers, color = AppTheme.colors.textSecondary, style = AppTheme.typography.smallBody)
    }
}
