/*
 * Holds the paging fields and the playlist UiState, and loads the first page as soon as it is
 * constructed. The init block collects page 0 on viewModelScope: loading is set at start, each
 * response is merged into content and clears loading, and a failure is recorded and clears
 * loading. LoadNextPageCoroutine and ReloadCoroutine change page and endReached directly, and
 * PlaylistCollectCoroutine collects events.
 */
package app.onboarding.welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.SelectorLambda
import app.onboarding.screens.getCrashlytics
import app.onboarding.screens.mergeById
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class PlaylistViewModel(val service: PlaylistService) : ViewModel() {
    /**
     * The page last requested. It starts at 0 to match the request made in init.
     */
    var page = 0
    var endReached = false

    @JvmField
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            loading = true,
            loadingMore = false,
            content = emptyList(),
        ),
    )

    /**
     * Default settings mean no replay and no extra buffer, so a value emitted with no collector is
     * dropped.
     */
    val events: MutableSharedFlow<Any?> = MutableSharedFlow()

    init {
        service.getMyPlaylistFlow(page, showTrashed = false)
            .onStart {
                val current = uiState
                do {
                    val currentValue = current.value
                    val newState = currentValue.copy(loading = true)
                } while (!current.compareAndSet(currentValue, newState))
            }
            .onEach { response ->
                val current = uiState
                do {
                    val currentValue = current.value
                    val data = response.body()
                    val playlists = data?.playlists ?: emptyList()

                    val merged = mergeById(currentValue.content, playlists, SelectorLambda(10))

                    val newState = currentValue.copy(
                        loading = false,
                        content = merged,
                    )
                } while (!current.compareAndSet(currentValue, newState))
            }
            .catch { cause ->
                getCrashlytics().recordException(cause)
                // Unlike the failure path in LoadNextPageCoroutine, this one leaves endReached
                // false.
                uiState.update { it.copy(loading = false) }
            }
            .launchIn(viewModelScope)
    }
}
