/*
 * Gathers many small one-argument functions behind a single class, and kind picks one. They
 * include transition factories that return EnterTransition.None or ExitTransition.None, no-op
 * String and SongListData handlers and a lazy-list builder. Others set JSON builder flags, filter
 * coroutine dispatchers, turn a CharSequence into a String, set a graphics alpha, or copy a login
 * state with one flag changed. Each branch casts its argument first, so a wrong type throws
 * ClassCastException even where the value is then ignored.
 */
package app.actions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.ui.screen.ScreenComposables
import app.model.SongListData
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenState
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.JsonBuilder

/**
 * kind is fixed at construction, so each instance always runs the same branch.
 */
class SwitchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // Kinds 0/1, 5/6, 7/8, 15/16 and 17/18 are identical enter/exit pairs; NavHostContent
        // remembers kinds 0 and 1.
        when (kind) {
            0 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            1 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            // Kinds 2, 21, 22 and 23 accept a String and do nothing with it; kinds 3 and 12 do the
            // same for SongListData.
            2 -> {
                val s = p0 as String
                return Unit
            }
            3 -> {
                val song = p0 as SongListData
                return Unit
            }
            4 -> {
                val listScope = p0 as LazyListScope
                // Two items are added through r0.f_2.A, iconLambda first and actionLambda second.
                r0.f_2.A(listScope, ScreenComposables.iconLambda)
                r0.f_2.A(listScope, ScreenComposables.actionLambda)
                return Unit
            }
            5 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            6 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            7 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            8 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            9 -> {
                val builder = p0 as JsonBuilder
                // Besides the three flags it shares with kinds 10 and 11, kind 9 leaves null
                // properties out of the output and writes no class discriminator.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.prettyPrint = true
                builder.explicitNulls = false
                builder.classDiscriminatorMode = ClassDiscriminatorMode.NONE
                return Unit
            }
            10 -> {
                val builder = p0 as JsonBuilder
                // Kinds 10 and 11 set the same three flags and leave explicitNulls and
                // classDiscriminatorMode at their defaults.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.prettyPrint = true
                return Unit
            }
            11 -> {
                val builder = p0 as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.prettyPrint = true
                return Unit
            }
            12 -> {
                val song = p0 as SongListData
                return Unit
            }
            13 -> {
                // Returns a Boolean that is true only for null; this is the only branch that
                // accepts a null argument.
                return p0 == null
            }
            14 -> {
                val sequence = p0 as CharSequence
                // Copies any CharSequence into a String; for a String input the result equals the
                // input.
                return sequence.toString()
            }
            15 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            16 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            17 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            18 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            19 -> {
                // Kinds 19 and 20 return the element only when it is a CoroutineDispatcher (for
                // 20, an ExecutorCoroutineDispatcher) and null otherwise. For example, a
                // CoroutineName element gives null.
                var result: CoroutineDispatcher? = null
                val element = p0 as CoroutineContext.Element
                if (element is CoroutineDispatcher) {
                    result = element
                }
                return result
            }
            20 -> {
                var result: ExecutorCoroutineDispatcher? = null
                val element = p0 as CoroutineContext.Element
                if (element is ExecutorCoroutineDispatcher) {
                    result = element
                }
                return result
            }
            21 -> {
                val s = p0 as String
                return Unit
            }
            22 -> {
                val s = p0 as String
                return Unit
            }
            23 -> {
                val s = p0 as String
                return Unit
            }
            24 -> {
                // Only the second property changes; the others are kept.
                val state = p0 as LoginScreenState
                // The destructuring and the positional copy both follow LoginScreenState's
                // property order, so reordering that class would change which value becomes false.
                val (first, _, third) = state
                return state.copy(first, false, third)
            }
            25 -> {
                (p0 as GraphicsLayerScope).alpha = 0.8f
                return Unit
            }
            26 -> {
                val state = p0 as LoginPhoneNumberScreenState
                // Kinds 26 and 28 set the first of the four components to false; kind 27 and the
                // else branch set the fourth to true, and the other components keep their values.
                val (_, second, third, fourth) = state
                return state.copy(false, second, third, fourth)
            }
            27 -> {
                val state = p0 as LoginPhoneNumberScreenState
                val (first, second, third, _) = state
                return state.copy(first, second, third, true)
            }
            28 -> {
                val state = p0 as LoginPhoneNumberScreenState
                val (_, second, third, fourth) = state
                return state.copy(false, second, third, fourth)
            }
            else -> {
                // Every kind from 29 upward lands here, so such an instance throws when applied to
                // anything but a LoginPhoneNumberScreenState.
                val state = p0 as LoginPhoneNumberScreenState
                val (first, second, third, _) = state
                return state.copy(first, second, third, true)
            }
        }
    }
}
