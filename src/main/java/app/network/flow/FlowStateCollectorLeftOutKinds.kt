/*
 * Runs one FlowCollector whose emit switches on stateId; context and payload play a different role
 * in each kind. Most kinds work as an operator stage: they transform, filter or watch each value,
 * then pass the result on by casting context to the downstream collector. The two secondary
 * constructors fix kind 7 (downstream collector plus transform) and kind 8 (predicate plus result
 * holder). Kinds 6 and 8 end collection early by throwing AbortFlowException. Kinds 0, 1, 2 and 12
 * only update the object they were given and emit nothing.
 */
package app.network.flow

// Kinds of FlowStateCollector as they stood in the first commit that the built class leaves out.
// Library code, which those libraries run themselves: kinds 0 (Compose foundation's animated magnifier
// position), 1 and 2 (Compose material ripples), 4 (material3's MappedInteractionSource: presses re-issued at an offset)
// and 12 (Compose's collectIs...AsState interaction tracking); kinds 6, 7, 8 and 9 with their two
// constructors (kotlinx.coroutines' takeWhile, map, first and onEach collectors). Kind 11 repeats
// app/auth/ClerkSessionManager.restoreSession (the first session of the client restored, its token set).
// Kinds 3 and 13 name classes that exist nowhere (app.data.PreferenceKeys, StringValue,
// app.common.LazyValueHolder), and no code builds them. This file stays out of the build.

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

/**
 * Nothing ties the field types to stateId, so fields built for the wrong kind fail with
 * ClassCastException at the first emit.
 */
class FlowStateCollectorLeftOutKinds : FlowCollector<Any?> {
    /**
     * A stateId with no branch, such as 5 or 10, makes emit drop every value.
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
     * Kind 7: context is the downstream collector, and payload is the transform applied to each
     * value.
     */
    constructor(context: FlowCollector<Any?>, payload: suspend (Any?) -> Any?) : this(7, context, payload)

    /**
     * Kind 8: context is the predicate, and payload is the Ref that receives the first match.
     */
    constructor(context: suspend (Any?) -> Boolean, payload: Ref.ObjectRef<Any?>) : this(8, context, payload)

    override suspend fun emit(value: Any?) {
        when (stateId) {
            0 -> {
                // Kind 0 compares field a of the new value with the one utils.d() holds now. When
                // both pass v5.g_2.t and their d1.b_2.e results differ, a job is launched in the
                // payload scope. Otherwise the new value is written straight through utils.e.
                val tp = (value as d1.b_2).a
                val utils = context as k0.d_2
                val k = utils.d() as d1.b_2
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
                // The value under valueKey must be a String; anything else throws
                // ClassCastException before the emit.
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
                    val shifted = p0.m_2(d1.b_2.g(pressInteraction.a, mapper.a))
                    // The shifted copy is keyed by the original in mapper.b. A later l_2 or n_2
                    // whose field a is that original is rebuilt around the copy. remove drops the
                    // entry, so each copy is matched once, and unmatched values pass unchanged.
                    mapper.b.put(pressInteraction, shifted)
                    pressInteraction = shifted
                } else if (pressInteraction is p0.l_2) {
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

            6 -> {
                // Values pass on while the predicate holds; the first failing value stops the collection
                val predicate = context as SuspendPredicate
                val invoke = predicate.invoke(value) as Boolean
                if (invoke) {
                    (payload as FlowCollector<Any?>).emit(value)
                } else {
                    // The exception carries this collector as its owner, so the operator that
                    // catches it can tell its own abort apart from another one.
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
                    // The Ref keeps the match for the caller after the abort. If nothing matches,
                    // element keeps the value it already held.
                    t.element = value
                    throw AbortFlowException(this)
                }
            }

            9 -> {
                // The action finishes before the value goes downstream, so a slow action delays
                // every later value.
                val action = payload as suspend (Any?) -> Any?

                action(value)

                (context as FlowCollector<Any?>).emit(value)
            }

            11 -> {
                val success = value as yc.N_2<*>?
                var n = false
                // n stays false unless a.b() holds and pb.u_2.W yields a session from the list. A
                // missing token sets an empty JWT but still counts as success.
                if (success != null && success.a.b()) {
                    val sessions = success.b as GetClerkClientResponseEntity?
                    val session = sessions?.response?.sessions?.let { pb.u_2.W(it) } as Session?
                    if (session != null) { //Session was found and id updated
                        val jwt = session.lastActiveToken?.jwt

                        val authHeaderInterceptor = (payload as ClerkSessionManager).sunoAuthHeaderInterceptor
                        authHeaderInterceptor.setJwtAuthToken(jwt ?: "")

                        val state = (payload as ClerkSessionManager).authState
                        // This loop retries until the swap succeeds, so only currentUserId changes
                        // and fields updated concurrently keep their newest values.
                        while (true) {
                            val currentSession = state.value
                            val currentUpdate = currentSession.copy(
                                currentUserId = session.id
                            )
                            if (state.compareAndSet(currentSession, currentUpdate)) break
                        }
                        n = true
                    }
                }
                (context as FlowCollector<Any?>).emit(n)
            }

            12 -> {
                val interactionList = context as ArrayList<Any?>
                val temp = value as p0.i_2
                // Each d_2 is added, and an e_2 removes the d_2 held in its field a. The flag is
                // true while any remain. For example, two d_2 values followed by one e_2 give
                // true; a second e_2 gives false.
                if (temp is p0.d_2) {
                    interactionList.add(temp)
                } else if (temp is p0.e_2) {
                    interactionList.remove(temp.a)
                }
                (payload as L0.g0_2).value = interactionList.isEmpty().not()
            }

            13 -> {
                // The provider is called once per upstream value; the incoming value itself is
                // ignored.
                val value = ((payload as LazyValueHolder).provider as () -> Any?).invoke()
                (context as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
