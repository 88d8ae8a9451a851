/*
 * Gated like the refresh variant: if flag reads true at call time, it suspends on
 * repository.show() to bring the sheet up; a false flag returns immediately.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState as ConnectivityChecker

class FlagGatedSave(private val repository: ConnectivityChecker, private val flag: MutableState<Boolean>) {
    suspend operator fun invoke() {
        if (flag.value) {
            repository.show()
        }
    }
}
