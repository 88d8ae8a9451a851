/*
 * Lays out the edit-profile form as a centred column: a round 96 dp avatar loaded from the state's
 * image URL, then two tappable label-and-value rows built by Field. A null state still renders,
 * with empty text and a null image model.
 */
package app.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.screen.ProfileUiState
import app.ui.theme.appColors
import app.ui.theme.appTypography
import coil3.compose.AsyncImage

/**
 * The edit-profile form: the avatar, then the display name and the handle, each opening its editor
 * when tapped.
 */
@Composable
fun ProfileContent(
    innerPadding: PaddingValues,
    uiState: ProfileUiState?,
    onEditBio: () -> Unit,
    onEditName: () -> Unit,
) {
    // The scaffold's inner padding is applied first, so the 16 dp inset sits inside it and the
    // form stays clear of the bars.
    Column(Modifier.fillMaxWidth().padding(innerPadding).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(model = uiState?.avatarImageUrl, contentDescription = null, modifier = Modifier.size(96.dp).clip(CircleShape))
        Field(stringResource(2131887026), uiState?.displayName.orEmpty(), onEditName)
        // The handle row calls onEditBio, and with no state it still shows the bare "@" prefix.
        Field(stringResource(2131886755), "@" + uiState?.userHandle.orEmpty(), onEditBio)
    }
}

@Composable
private fun Field(label: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row takes the tap, not just the text.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(label, color = appColors().secondaryText, style = appTypography().caption)
        Text(value, style = appTypography().body)
    }
    // The divider is emitted after the column, outside its click area, into the caller's layout.
    HorizontalDivider()
}
