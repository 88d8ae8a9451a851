package app.main

/**
 * Where onboarding ends: Home, Create on top of Home, or nowhere.
 */
sealed interface OnboardingResult {
    data object Home : OnboardingResult

    /**
     * Opened over Home, so back from Create lands on Home.
     */
    data object Create : OnboardingResult

    data object None : OnboardingResult
}
