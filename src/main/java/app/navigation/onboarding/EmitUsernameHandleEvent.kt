package app.navigation.onboarding

internal class EmitUsernameHandleEvent(val registrationViewModel: RegistrationViewModel) {
    /**
     * Emits NotificationLoader, which the collector turns into the username handle screen.
     */
    suspend operator fun invoke() = registrationViewModel.eventFlow.emit(NotificationLoader)
}
