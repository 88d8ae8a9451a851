package app.navigation.onboarding

/** LandingViewModel under the name the logged-out route's content asks Hilt for. */
typealias NavGraphViewModel = LandingViewModel
