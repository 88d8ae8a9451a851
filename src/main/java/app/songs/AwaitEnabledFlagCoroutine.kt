/*
 * Shows the given bottom sheet only if the flag reads true at call time, suspending until show
 * returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.songs

import androidx.compose.material3.SheetState as k2_2
import androidx.compose.runtime.MutableState

private suspend fun awaitEnabledFlagCoroutine(
    source: k2_2,
    enabledFlag: MutableState<Boolean>,
) {
    if (enabledFlag.value) {
        source.show()
    }
}
