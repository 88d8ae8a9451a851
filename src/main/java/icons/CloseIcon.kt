package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The close (X) icon. */
fun CloseIcon(): ImageVector = Icons.Filled.Close
