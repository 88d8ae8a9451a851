package app.network.flow

import androidx.lifecycle.viewModelScope
import app.auth.ClerkSessionManager
import app.clip.AlignedLyricsFetchAction
import app.clip.ExceptionLoggerJob
import app.clip.SongDetailViewModel
import app.common.LazyValueHolder
import ui.compose3.ConfigResult
import ui.compose3.ConfigResultEmpty
import ui.compose3.ConfigurationFetchRouteResult
import app.data.PreferenceKeys
import app.data.StringValue
import app.data.TransformingFlow
import app.events.BooleanEvent
import app.events.BooleanEventNone
import app.events.BooleanEventValue
import app.flow.SuspendPredicate
import app.ui.BinaryChoice
import app.ui.BinaryChoicePrimary
import app.ui.BinaryChoiceSecondary
import app.ui.TextStateHolder
import com.calvazo.android.common_networking.remote.clerk.GetClerkClientResponseEntity
import com.calvazo.android.common_networking.remote.clerk.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class FlowStateCollector : FlowCollector<Any?> {
    val stateId: Int
    val context: Any?
    val payload: Any?

    constructor(selectorId: Int, context: Any?, payload: Any?) {
        this.stateId = selectorId
        this.context = context
        this.payload = payload
    }

    /**
     * Each secondary constructor fixes stateId to the branch of emit that expects these argument
     * types.
     */
    constructor(payload: CoroutineScope, context: (Any?) -> Unit) : this(10, context, payload)

    constructor(context: FlowCollector<Any?>, payload: suspend (Any?) -> Any?) : this(7, context, payload)

    constructor(context: suspend (Any?) -> Boolean, payload: Ref.ObjectRef<Any?>) : this(8, context, payload)

    override suspend fun emit(value: Any?) {
        when (stateId) {
            0 -> {
                val tp = (value as d1.b_2).a
                val utils = context as k0.d_2
                val k = utils.d() as d1.b_2
                // Only when both positions pass the check and differ by the compared value is the
                // change handed to a launched job; otherwise the new value is applied directly.
                if (v5.g_2.t(k.a) && v5.g_2.t(tp) && d1.b_2.e((utils.d() as d1.b_2).a) != d1.b_2.e(tp)) {
                    (payload as CoroutineScope).launch(block = RemoveSongFromPlaylistJob(utils, tp, null))
                } else {
                    utils.e(d1.b_2(tp))
                }
            }

            1 -> {
                val interaction = value as p0.i_2
                val state = context as G0.a_2
                when (interaction) {
                    is p0.m_2 -> {
                        val instance =
                            (state.h ?: G0.B_2.a(state.g).also {
                                state.h = it
                            }).a(state)
                        instance.b(
                            interaction,
                            state.c,
                            state.k,
                            state.l,
                            (state.e.value as e1.y_2).a,
                            (state.f.value as G0.h_2).d,
                            state.m
                        )
                        state.i.value = instance
                    }

                    is p0.n_2 -> {
                        // Release and cancel both end the current instance the same way; with no
                        // press in progress there is nothing to end.
                        val value = state.i.value as G0.t_2?
                        if (value != null) value.d()
                    }

                    is p0.l_2 -> {
                        val value = state.i.value as G0.t_2?
                        if (value != null) value.d()
                    }

                    else -> state.b.d(interaction, payload as CoroutineScope)
                }
            }

            2 -> {
                val interaction = value as p0.i_2
                val state = context as G0.x_2
                when (interaction) {
                    is p0.o_2 -> if (state.v) state.N0(interaction) else state.w.b(
                        interaction
                    )

                    else -> (state.s ?: G0.E_2(
                        state.r,
                        state.o
                    ).also {
                        l7.d_2.n(state)
                        state.s = it
                    }).d(interaction, payload as CoroutineScope)
                }
            }

            3 -> {
                val translatedText = value as J2.b_2
                val key = PreferenceKeys.valueKey
                (context as FlowCollector<Any?>).emit(
                    StringValue(
                        translatedText.c(
                            key
                        ) as String
                    )
                )
            }

            4 -> {
                var pressInteraction = value as p0.i_2
                val mapper = payload as J0.I_2
                // Presses are re-issued with a shifted position; their release or cancel follows the shifted press
                if (pressInteraction is p0.m_2) {
                    // The shifted press is remembered against the original so its later release or
                    // cancel can be rewritten to point at the same shifted press downstream
                    // consumers saw.
                    val shifted = p0.m_2(d1.b_2.g(pressInteraction.a, mapper.a))
                    mapper.b.put(pressInteraction, shifted)
                    pressInteraction = shifted
                } else if (pressInteraction is p0.l_2) {
                    // A release carries the original press; the stored shifted press is looked up
                    // and removed so the map does not grow, and if none is found the release
                    // passes on unchanged.
                    val press = mapper.b.remove(pressInteraction.a) as p0.m_2?
                    if (press != null) {
                        pressInteraction = p0.l_2(press)
                    }
                } else if (pressInteraction is p0.n_2) {
                    val press = mapper.b.remove(pressInteraction.a) as p0.m_2?
                    if (press != null) {
                        pressInteraction = p0.n_2(press)
                    }
                }
                (context as FlowCollector<Any?>).emit(pressInteraction)
            }

            5 -> {
                val index = (value as Number).toInt()
                (payload as L0.k0_2).k(index)
                val viewModel = context as SongDetailViewModel
                // Lyrics are fetched only when a clip exists at the index; errors in that flow go
                // to the logger job instead of cancelling the scope.
                val clip = viewModel.mediaManager.playClipAt(index)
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

            6 -> {
                // Values pass on while the predicate holds; the first failing value stops the collection
                val predicate = context as SuspendPredicate
                // The predicate decides per value; values after the first false are never seen.
                val invoke = predicate.invoke(value) as Boolean
                if (invoke) {
                    (payload as FlowCollector<Any?>).emit(value)
                } else {
                    // Throwing AbortFlowException ends the upstream collection without failing it;
                    // the caller catches it by identity of this collector.
                    throw AbortFlowException(this)
                }
            }

            7 -> {
                val transform = payload as suspend (Any?) -> Any?
                val invoke5 = transform(value)
                (context as FlowCollector<Any?>).emit(invoke5)
            }

            8 -> {
                // Keeps the first matching value and stops the collection
                val t = payload as Ref.ObjectRef<Any?>
                val invoke3 = context as suspend (Any?) -> Boolean
                val invoke4 = invoke3(value)
                if (invoke4) {
                    t.element = value
                    // After the match is stored the exception stops upstream, so later values
                    // never overwrite the kept one.
                    throw AbortFlowException(this)
                }
            }

            9 -> {
                val action = payload as suspend (Any?) -> Any?

                action(value)

                (context as FlowCollector<Any?>).emit(value)
            }

            10 -> {
                val value = value as ConfigResult
                when (value) {
                    // An empty result reports false, the same as a failed fetch.
                    ConfigResultEmpty -> (context as (Any?) -> Unit).invoke(false)
                    is ConfigurationFetchRouteResult -> {
                        val configurationFetchSuccess = value.configurationFetchSuccess
                        "Configuration Fetch Route Result $configurationFetchSuccess"
                        (context as (Any?) -> Unit).invoke(configurationFetchSuccess)
                    }
                }
            }

            11 -> {
                val success = value as yc.N_2<*>?
                var n = false
                if (success != null && success.a.b()) {
                    val sessions = success.b as GetClerkClientResponseEntity?
                    val session = sessions?.response?.sessions?.let { pb.u_2.W(it) } as Session?
                    if (session != null) { //Session was found and id updated
                        val jwt = session.lastActiveToken?.jwt

                        val authHeaderInterceptor = (payload as ClerkSessionManager).sunoAuthHeaderInterceptor
                        // With no token on the session an empty string is set, which replaces any
                        // earlier token.
                        authHeaderInterceptor.setJwtAuthToken(jwt ?: "")

                        val state = (payload as ClerkSessionManager).authState
                        while (true) {
                            // Read-modify-write retry loop: if another writer changes the state
                            // between the read and the compareAndSet, the copy is rebuilt from the
                            // newer value, so only currentUserId is replaced and concurrent
                            // changes to other fields survive.
                            val currentSession = state.value
                            val currentUpdate = currentSession.copy(
                                currentUserId = session.id
                            )
                            if (state.compareAndSet(currentSession, currentUpdate)) break
                        }
                        // True is emitted only when a session was found and applied; any failure
                        // or empty list emits false.
                        n = true
                    }
                }
                (context as FlowCollector<Any?>).emit(n)
            }

            12 -> {
                val interactionList = context as ArrayList<Any?>
                val temp = value as p0.i_2
                if (temp is p0.d_2) {
                    interactionList.add(temp)
                } else if (temp is p0.e_2) {
                    // A matching end removes its start; the flag below stays true while any start
                    // is still open, so two overlapping starts need two ends.
                    interactionList.remove(temp.a)
                }
                (payload as L0.g0_2).value = interactionList.isEmpty().not()
            }

            13 -> {
                // The provider is called on every emitted value, so each emission gets a fresh
                // result rather than a cached one.
                val value = ((payload as LazyValueHolder).provider as () -> Any?).invoke()
                (context as FlowCollector<Any?>).emit(value)
            }

            14 -> {
                val event = value as BooleanEvent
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
                // A null value counts the same as false and does nothing.
                if ((value as Boolean?) == true) {
                    (context as () -> Unit).invoke()
                    val holder = payload as TextStateHolder
                    // The callback runs first, then the text is cleared with a retrying
                    // compareAndSet so a concurrent write does not undo the clear.
                    do {
                        val current = holder.text.value
                    } while (!holder.text.compareAndSet(current, null))
                }
            }
        }
    }
}
