package app.onboarding.welcome

import H0.k2_2

/**
 * Runs the state's b() action.
 */
suspend fun SyncCoroutine(syncer: k2_2) {
    // Delegates fully to b(), with no condition.
    syncer.b()
}
