/*
 * Shows the bottom sheet held in refreshSource, suspending until its animation finishes, but only
 * while flag reads true when called; otherwise it returns at once.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState as ConnectivityChecker

class FlagGatedRefresh(private val refreshSource: ConnectivityChecker, private val flag: MutableState<Boolean>) {
    suspend operator fun invoke() {
        if (flag.value) {
            refreshSource.show()
        }
    }
}
