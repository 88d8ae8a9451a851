/*
 * Suspend function of a CoroutineScope that emits NotificationLoader into the registration event
 * flow, which OnboardingEventCollector turns into navigation to the username handle screen.
 */
package app.navigation.onboarding

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmitUsernameHandleEvent(val registrationViewModel: RegistrationViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = registrationViewModel.eventFlow.emit(NotificationLoader)
}
