/*
 * Sets the flag to true only after expand returns. If expand throws or is cancelled, the flag
 * keeps its previous value.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.clip

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState as ConnectivityChecker

class SetFlagLambda(private val repository: ConnectivityChecker, private val flagState: MutableState<Boolean>) {
    suspend operator fun invoke() {
        repository.expand()
        flagState.value = true
    }
}
