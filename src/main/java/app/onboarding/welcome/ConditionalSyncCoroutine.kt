package app.onboarding.welcome

import H0.k2_2
import L0.g0_2

/**
 * Runs the state's e() action only while [isOnline] is true.
 */
suspend fun ConditionalSyncCoroutine(
    syncer: k2_2,
    isOnline: g0_2<Boolean>,
) {
    // Offline calls do nothing.
    if (isOnline.value) syncer.e()
}
