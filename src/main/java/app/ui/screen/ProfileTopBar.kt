package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The edit-profile top bar: its title and back button (ScreenContent kind 1). */
@Composable
fun ProfileTopBar(onBackPressed: () -> Unit) {
    // The built content runs at once in this composition with 0 changed bits.
    ScreenContent(onBackPressed, 1).invoke(currentComposer, 0)
}
