/*
 * Turns incoming deep-link intents into view model actions. Playlist and clip intents start flows
 * that feed loaded data back to the view model and send failures to CrashReporter, while the other
 * intents update state or emit a query. After any event, whether matched or not, the alerts
 * repository is refreshed.
 */
package app.home

import deeplink.ClipIntent
import deeplink.PlaylistIntent
import deeplink.NotificationsIntent
import deeplink.SearchIntent
import deeplink.BackIntent
import androidx.lifecycle.viewModelScope
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class IntentHandler(
    private val viewModel: HomeViewModel,
) {
    /**
     * Unmatched event types fall through the when without effect but still reach the refresh at
     * the end.
     */
    suspend fun invoke(event: Any) {
        when (event) {
            is PlaylistIntent -> {
                // launchIn starts collection in viewModelScope and returns at once, so invoke does
                // not wait for the playlist, and each playlist intent starts another collection.
                viewModel::mediaManager
                    .get()
                    .playlistService
                    .getPlaylistByIdFlow(playlistId = event.playlistId)
                    .map { it }
                    .onEach { viewModel.onPlaylistLoaded(it) }
                    .catch {
                        // catch handles errors thrown upstream or in onEach; after reporting, the
                        // collection ends without emitting a fallback value.
                        CrashReporter(viewModel = viewModel)(
                            collector = this,
                            exception = it,
                        )
                    }
                    .launchIn(viewModel.viewModelScope)
            }
            is BackIntent -> {
                viewModel::libraryState.get().update { true }
            }
            is NotificationsIntent -> {
                viewModel::uiState.get().update {
                    it.copy(
                        selectedTabDestination = NavDestination.HomeNav.NotificationScreenDestination,
                    )
                }
            }
            is SearchIntent -> {
                viewModel::eventFlow.get().emit(event.query)
            }
            is ClipIntent -> {
                viewModel::mediaManager
                    .get()
                    .clipsService
                    .getClipById(event.clipId)
                    .map { it }
                    .onEach { viewModel.onClipLoaded(it) }
                    .catch {
                        CrashReporter(viewModel = viewModel)(
                            collector = this,
                            exception = it,
                        )
                    }
                    .launchIn(viewModel.viewModelScope)
            }
        }
        // Runs only after the when completes, so for a SearchIntent the refresh waits until emit
        // has returned.
        viewModel::alertsRepo.get().refresh()
    }
}
