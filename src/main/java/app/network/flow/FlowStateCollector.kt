/*
 * Routes each emitted value to a behaviour chosen by stateId, casting context and payload to
 * whatever that behaviour needs. Kind 5 selects a clip by index and fetches its lyrics. Kind 10
 * reports a configuration result. Kinds 14 and 15 pick one of two callbacks. Every other kind
 * reacts to true by running context and clearing HomeViewModel.libraryState.
 */
package app.network.flow

import androidx.lifecycle.viewModelScope
import app.clip.AlignedLyricsFetchAction
import app.clip.ExceptionLoggerJob
import app.clip.SongDetailViewModel
import ui.compose3.ConfigResult
import ui.compose3.ConfigResultEmpty
import ui.compose3.ConfigurationFetchRouteResult
import app.data.TransformingFlow
import app.events.BooleanEvent
import app.events.BooleanEventNone
import app.events.BooleanEventValue
import app.home.HomeViewModel.UiEvent as BinaryChoice
import app.home.HomeViewModel.UiEvent.ToggleOn as BinaryChoicePrimary
import app.home.HomeViewModel.UiEvent.Sync as BinaryChoiceSecondary
import app.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlin.coroutines.Continuation
import androidx.compose.runtime.MutableIntState

class FlowStateCollector : FlowCollector<Any?> {
    /**
     * Ids other than 5, 10, 14 and 15 fall to the Boolean branch in emit.
     */
    val stateId: Int
    val context: Any?
    val payload: Any?

    constructor(selectorId: Int, context: Any?, payload: Any?) {
        this.stateId = selectorId
        this.context = context
        this.payload = payload
    }

    /**
     * Fixes kind 10; the scope is stored in payload, which the kind 10 branch never reads.
     */
    constructor(payload: CoroutineScope, context: (Any?) -> Unit) : this(10, context, payload)

    /**
     * Every cast throws ClassCastException when the value or a field has the wrong type for the
     * kind, so constructor arguments must match stateId.
     */
    override suspend fun emit(value: Any?) {
        when (stateId) {
            5 -> {
                // The index is written to the shared state before the lookup, so it changes even
                // when playClipAt returns null.
                val index = (value as Number).toInt()
                (payload as MutableIntState).intValue = index
                val viewModel = context as SongDetailViewModel
                val clip = viewModel.mediaManager.playClipAt(index)
                // A found clip has its lyrics for clipId fetched with the ExceptionLoggerJob
                // handler, launched in viewModelScope so the work ends with the view model.
                if (clip != null) {
                    Qb.v_2(
                        TransformingFlow(
                            3,
                            viewModel.genService.getAlignedLyrics(clip.clipId),
                            AlignedLyricsFetchAction(
                                clip,
                                viewModel,
                                null
                            )
                        ),
                        ExceptionLoggerJob(viewModel, null, 7)
                    ).launchIn(viewModel.viewModelScope)
                }
            }

            10 -> {
                val value = value as ConfigResult
                when (value) {
                    // An empty result reports false; a route result reports its own success flag.
                    ConfigResultEmpty -> (context as (Any?) -> Unit).invoke(false)
                    is ConfigurationFetchRouteResult -> {
                        val configurationFetchSuccess = value.configurationFetchSuccess
                        "Configuration Fetch Route Result $configurationFetchSuccess"
                        (context as (Any?) -> Unit).invoke(configurationFetchSuccess)
                    }
                }
            }

            14 -> {
                val event = value as BooleanEvent
                // A value event passes its value to context; a none event runs payload with no
                // argument.
                when (event) {
                    is BooleanEventValue -> (context as (Any?) -> Unit).invoke(event.value)
                    is BooleanEventNone -> (payload as () -> Unit).invoke()
                }
            }

            15 -> {
                when (value as BinaryChoice) {
                    BinaryChoiceSecondary -> (payload as () -> Unit).invoke()
                    BinaryChoicePrimary -> (context as () -> Unit).invoke()
                }
            }

            else -> {
                // Null and false do nothing.
                if ((value as Boolean?) == true) {
                    (context as () -> Unit).invoke()
                    val holder = payload as HomeViewModel
                    // compareAndSet retries whenever another writer changed libraryState between
                    // the read and the set, so the loop ends only after null is stored.
                    do {
                        val current = holder.libraryState.value
                    } while (!holder.libraryState.compareAndSet(current, null))
                }
            }
        }
    }
}

/**
 * The catch handler that ExceptionLoggerJob is in compiled form (its kind 7): a failure of the
 * lyrics flow goes to the logger job.
 */
@Suppress("UNUSED_PARAMETER")
private fun ExceptionLoggerJob(
    viewModel: SongDetailViewModel,
    completion: Continuation<*>?,
    kind: Int,
): suspend FlowCollector<Any?>.(Throwable) -> Unit = { ExceptionLoggerJob(viewModel).run(it) }
