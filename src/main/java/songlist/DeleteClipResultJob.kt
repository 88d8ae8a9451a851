package songlist

import app.model.SongListData
import com.calvazo.android.common_networking.extensions.ApiResponse
import com.calvazo.android.common_networking.remote.gen.ClipDeleteResponse
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

private suspend fun SongListViewModel.deleteClipResultJob(
    previousState: SongListData,
    result: ApiResponse<ClipDeleteResponse?>,
) {
    if (result.status.isSuccessful()) {
        // A failed response or null body emits nothing; isTrashed false or null is treated as a
        // restore.
        result.data?.let {
            if (it.isTrashed == true) {
                viewModelScope.launch {
                    emitTrashedStateJob(previousState)
                }
            } else {
                viewModelScope.launch {
                    emitRestoredStateJob(previousState)
                }
            }
        }
    }
}
