/*
 * Emits AllowNotificationsEvent into the registration view model's shared event flow, suspending
 * while collectors receive it.
 */
package app.navigation.onboarding

internal class EmitAllowNotificationsEvent(val registrationViewModel: RegistrationViewModel) {
    suspend operator fun invoke() = registrationViewModel.eventFlow.emit(AllowNotificationsEvent)
}
