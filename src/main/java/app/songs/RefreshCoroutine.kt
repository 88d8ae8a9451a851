/*
 * Suspends while the given sheet state hides, returning once hide completes.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.songs

import androidx.compose.material3.SheetState as k2_2

private suspend fun refreshCoroutine(repository: k2_2) {
    repository.hide()
}
