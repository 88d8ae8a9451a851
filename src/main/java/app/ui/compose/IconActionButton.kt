package app.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** material3 IconButton over a drawable under the name the song sheets use (library). */
@Composable
fun IconActionButton(modifier: Modifier, iconRes: Int, contentDescription: String?, onClick: () -> Unit) {
    // contentDescription goes on the icon, so a null leaves the button without an accessibility
    // label.
    IconButton(onClick = onClick, modifier = modifier) { Icon(painterResource(iconRes), contentDescription) }
}
