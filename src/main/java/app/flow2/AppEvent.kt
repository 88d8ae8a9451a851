package app.flow2

/**
 * What AppViewModel asks the app shell to do, collected by NavEventCollector: move between the
 * signed-out, onboarding and signed-in graphs, reset the UI, or refresh or clear the session.
 */
sealed interface AppEvent

/** A new account: the signed-in graph opens on onboarding. */
data object ShowOnboardingEvent : AppEvent

/**
 * Unlike ShowOnboardingEvent, this carries whether onboarding is under way.
 */
data class OnboardingEvent(val isOnboarding: Boolean) : AppEvent

data object ToastEvent : AppEvent

data object SnackbarEvent : AppEvent

data object DialogEvent : AppEvent

/** The signed-in user changed: the UI is rebuilt from scratch. */
data object ResetEvent : AppEvent

data object LoggedOutEvent : AppEvent

data object RefreshSessionEvent : AppEvent

data object ClearSessionEvent : AppEvent

data object LoggedInEvent : AppEvent

/** An OAuth sign-in finished; [isNewUser] when it made a new account, which goes through onboarding. */
data class NotificationLoader(val isNewUser: Boolean) : AppEvent

/** An OAuth sign-in failed. */
data object SignInFailed : AppEvent

/**
 * JwtRefreshed, RefreshSkipped and IdentityRefreshed carry no data, so collectors tell them apart
 * only by type.
 */
data object JwtRefreshed : AppEvent

data object RefreshSkipped : AppEvent

data object IdentityRefreshed : AppEvent
