/*
 * Runs OAuth sign-in, then refreshes the JWT and syncs the identity. It emits NotificationLoader
 * on success, or records any exception and emits SignInFailed.
 */
package app.flow2

import app.onboarding.screens.getCrashlytics

suspend fun checkAndEmitCoroutine(viewModel: AppViewModel, key: String) {
    try {
        val isNewUser = viewModel.authManager.signInWithOauth(key)
        viewModel.isOnboarding = isNewUser
        viewModel.authManager.refreshJwt()
        viewModel.syncUserIdentity()
        viewModel.eventFlow.emit(NotificationLoader(isNewUser))
    } catch (e: Exception) {
        getCrashlytics().recordException(e)
        viewModel.eventFlow.emit(SignInFailed)
    }
}
