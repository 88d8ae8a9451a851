package app.callbacks

import app.ui.create.CreateViewModel
import app.ui.create.MviStore
import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected value to a view model; [kind] 7: a create pager page index sets the create mode. */
class ViewModelCollector(private val viewModel: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> (viewModel as CreateViewModel).setCreateMode(MviStore.entries[value as Int])
        }
    }
}
