package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ResourceIconButton

/** An icon button showing a drawable resource, under the name the playlist sheets use (components.ResourceIconButton). */
@Composable
fun IconActionButton(modifier: Modifier, iconRes: Int, contentDescription: String, onClick: () -> Unit) =
    ResourceIconButton(modifier, iconRes, contentDescription, onClick)
