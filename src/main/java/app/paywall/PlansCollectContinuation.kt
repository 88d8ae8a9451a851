package app.paywall

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.actions.ScreenLambda2
import kotlin.jvm.internal.Ref

/** Waits for taps in this pointer input scope and hands each one to a [ScreenLambda2]. */
suspend fun PointerInputScope.collectPlans(
    clipGeneration: Ref.ObjectRef<Any?>,
    intentDelivery: F1.g_2,
    coroutineScope: () -> Unit,
    plansSharedState: () -> Unit,
    planSharedState: () -> Unit
) {
    // detectTapGestures suspends while the pointer input scope is active, so this function does
    // not return after the first tap.
    detectTapGestures(
        onTap = ScreenLambda2(clipGeneration, intentDelivery, coroutineScope, plansSharedState, planSharedState, 1)::invoke
    )
}
