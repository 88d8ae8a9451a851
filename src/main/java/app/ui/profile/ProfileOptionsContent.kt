/*
 * Shows a single full-width "Close" row that hides the passed sheet through the caller's scope.
 */
package app.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The edit-profile options sheet: closing it is its one action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileOptionsContent(scope: CoroutineScope, sheetState: SheetState) {
    // hide() is a suspend call, so the click handler launches it in the scope rather than calling
    // it directly.
    Text("Close", Modifier.fillMaxWidth().clickable { scope.launch { sheetState.hide() } }.padding(16.dp))
}
