/*
 * Holds the main screen's UI state and a stream of onboarding results. From init it keeps five
 * app-wide flows collected in viewModelScope until the view model is cleared. Each flow's values
 * go through onEach to a handler object built with this view model. An exception from upstream or
 * from that handler reaches a SessionState built with a distinct number, and that flow's
 * collection then ends.
 */
package app.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsManager
import app.auth.AuthManager
import app.lifecycle.LifecycleEventSink
import app.playback.SongGenerationStore
import app.prefs.PrefsDataStoreManager
import app.prefs.ThemeMode
import statsig.StatsigManager
import app.usage.UsageGate
import errordialog.ErrorDialogMessage
import errordialog.TopLevelErrorManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.Instant

/**
 * The suppression covers the casts in init that turn handler objects into suspend functions of
 * each flow's element type.
 */
@Suppress("UNCHECKED_CAST")
class MainViewModel(
    val authManager: AuthManager,
    topLevelErrorManager: TopLevelErrorManager,
    appLifecycleManager: LifecycleEventSink,
    val appReviewManager: UsageGate,
    val analyticsManager: AnalyticsManager,
    songGenerationStateManager: SongGenerationStore,
    prefsDataStoreManager: PrefsDataStoreManager,
    val statsigManager: StatsigManager
) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(
        UiState(
            alertDialogActive = false,
            alertDialogMessaging = null,
            errorDialogActive = false,
            errorDialogMessaging = null,
            appReviewDialogActive = false,
            themeMode = ThemeMode.SYSTEM
        )
    )

    // Onboarding navigation results (OnboardingResult.Create or .Home)
    val events = MutableSharedFlow<OnboardingResult>()

    /**
     * The generation flow's scan emits its seed first, so its handler first gets two empty lists.
     * Ready ids [a] then give (empty, [a]), and [a, b] give ([a], [a, b]).
     */
    init {
        // A shared flow never completes, so this collection ends only on an exception or when
        // viewModelScope is cancelled.
        topLevelErrorManager.errors.asSharedFlow()
            .onEach(PlaybackEventUpdater(this@MainViewModel, null) as suspend (ErrorDialogMessage) -> Unit)
            .catch(SessionState(this@MainViewModel, null, 1))
            .launchIn(viewModelScope)

        appLifecycleManager.lifecycleEvents.asSharedFlow()
            .onEach(NotificationLoader(this@MainViewModel))
            .catch(SessionState(this@MainViewModel, null, 2))
            .launchIn(viewModelScope)

        appReviewManager.usageEvents.asSharedFlow()
            .onEach(QueryUpdater(this@MainViewModel, null) as suspend (String) -> Unit)
            .catch(SessionState(this@MainViewModel, null, 3))
            .launchIn(viewModelScope)

        // Pairs each generation state with the one before it
        songGenerationStateManager.state.asStateFlow()
            // The clips that are ready, as a list in arrival order
            .map { it.readyClipIds.toList() }
            .scan(Pair(emptyList<String>(), emptyList<String>())) { previous, current ->
                Pair(previous.second, current)
            }
            .onEach(NewSongNotifier(this@MainViewModel, null) as suspend (Pair<List<String>, List<String>>) -> Unit)
            .catch(SessionState(this@MainViewModel, null, 4))
            .launchIn(viewModelScope)

        prefsDataStoreManager.themeMode
            .onEach(PlaybackStateUpdater(this@MainViewModel, null) as suspend (ThemeMode) -> Unit)
            .catch(SessionState(this@MainViewModel, null, 0))
            .launchIn(viewModelScope)
    }

    /**
     * Hides the dialog at once, then writes the current epoch-millisecond time as the last prompt
     * time in a new coroutine, so the call returns before the write finishes.
     */
    fun dismissAppReviewDialog() {
        uiState.update { it.copy(appReviewDialogActive = false) }

        viewModelScope.launch {
            val timeInMills: Long = Instant.now().toEpochMilli()
            appReviewManager.prefsDataStoreManager.setLastPromptTime(timeInMills)
        }
    }
}
