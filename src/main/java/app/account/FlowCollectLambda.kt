/*
 * Suspend pointer handler that runs tap detection in the given scope and routes taps to a
 * ScreenLambda built from index 4, state and onClick.
 */
package app.account

import app.actions.ScreenLambda
import app.common.Dispatchable
import app.common.PointerScope
import app.common.detectTaps

class FlowCollectLambda(
    val state: Dispatchable,
    val onClick: () -> Unit
) : suspend (PointerScope) -> Unit {
    override suspend operator fun invoke(scope: PointerScope) {
        scope.detectTaps(onTap = ScreenLambda(4, state, onClick))
    }
}
