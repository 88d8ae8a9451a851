package app.navigation.onboarding

/** Steps of onboarding, sent by its screens to the onboarding nav host. */
sealed interface OnboardingEvent

/** The handle is done: ask for notifications, unless they are already allowed. */
data object AllowNotificationsEvent : OnboardingEvent

/**
 * Data objects: each event is a single instance that a when can match directly, and its toString
 * is its name.
 */
data object UsernameHandleEvent : OnboardingEvent

/** The name is done: go on to the handle. */
data object NotificationLoader : OnboardingEvent

/** Onboarding is over. */
data object SessionState : OnboardingEvent
