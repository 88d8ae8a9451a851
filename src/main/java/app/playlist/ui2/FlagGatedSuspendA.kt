package app.playlist.ui2

import H0.k2_2
import L0.g0_2

/**
 * The flag is read once on entry; a later change has no effect on this call.
 */
suspend fun FlagGatedSuspendA(
    owner: k2_2,
    enabledFlow: g0_2<Boolean>,
) {
    // Runs the action once, and only while the flag is set.
    if (enabledFlow.value) {
        owner.e()
    }
}
