/*
 * A view model whose init block builds a state flow seeded with RefreshContinuation and a shared
 * flow of Any.
 */
package recording

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal class RecordViewModel : ViewModel() {
    init {
        MutableStateFlow(RefreshContinuation())

        MutableSharedFlow<Any>()
    }
}
