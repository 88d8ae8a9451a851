/*
 * Turns the server's answer to a clip delete request into a pending-action event, which is emitted
 * from a new coroutine in the view model's scope.
 */
package songlist

import app.model.SongListData
import retrofit2.Response
import com.calvazo.android.common_networking.remote.gen.ClipDeleteResponse
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun SongListViewModel.deleteClipResultJob(
    previousState: SongListData,
    result: Response<ClipDeleteResponse>,
) {
    if (result.isSuccessful) {
        result.body()?.let {
            // A null isTrashed takes the restored branch, the same as false. A failed response or
            // an empty body emits nothing.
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
