package ui.compose3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appupdate.AppVersionUpdateHolder
import app.appupdate.UpdateMode
import app.onboarding.screens.getCrashlytics
import app.state.FlagHolder
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flow
import app.flow.MappingCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import statsig.StatsigManager

/**
 * The app version prompt: asks the server whether this build must or should be updated. The
 * prompt shows for Force and Warn; only Warn can be dismissed. The app's flag is carried along in
 * the state.
 */
@Suppress("UNCHECKED_CAST")
class AppVersionPromptViewModel(
    private val flagHolder: FlagHolder,
    private val appVersionUpdateHolder: AppVersionUpdateHolder,
    private val statsigManager: StatsigManager,
) : ViewModel(), StateHolder {
    /**
     * Starts hidden, because updateMode is null until the first combined reading.
     */
    override val stateFlow = MutableStateFlow(ScreenState())

    init {
        // combine waits until every source has emitted once, so the state stays hidden until both
        // the flag and the server answer arrive. catch ends the flow after logging, leaving the
        // last state in place.
        combine(
            flagHolder.enabledFlow as Flow<Boolean>,
            updateMode(),
            flowOf(false),
            flowOf(false),
            ConfigurationCombiner(5, null) as suspend (Boolean, UpdateMode, Boolean, Boolean) -> JwtContinuation,
        )
            .onEach { config ->
                stateFlow.update {
                    // Only the four configured fields are replaced; the update is atomic against
                    // concurrent writers.
                    it.copy(
                        enabled = config.enabled,
                        forceLoad = config.forceLoad,
                        cacheOnly = config.cacheOnly,
                        updateMode = config.updateMode,
                    )
                }
            }
            .catch { getCrashlytics().recordException(it) }
            .launchIn(viewModelScope)
    }

    /**
     * The server names the lowest version codes to force and to suggest; this build is 96. An
     * unreadable answer is Error, which shows nothing.
     */
    private fun updateMode(): Flow<UpdateMode> {
        // Called once, from init, so each view model checks the version once.
        val responses = appVersionUpdateHolder.appVersionUpdateService.checkAppVersionUpdate(AppVersionUpdateRequest())
        // MappingCollector (kind 10) gets each response together with this flow's collector. The
        // Flow<UpdateMode> cast is unchecked, so a wrong value fails only downstream.
        return flow<Any?> { responses.collect(MappingCollector(this, 10)) } as Flow<UpdateMode>
    }
}
