package app.main

import com.statsig.androidsdk.Statsig

/**
 * Checks the Statsig feature flag "android-use-onboarding-create-path" and
 * emits either [OnboardingResult.Create] (flag=true) or [OnboardingResult.Home] (flag=false).
 */
internal suspend fun MainViewModel.chooseOnboardingPath() {
    // A missing parameter, an unavailable store or an SDK not (yet) initialized falls back to
    // false, which sends the user Home.
    val useCreatePath = Statsig.isInitialized() && Statsig.getParameterStore("suno-android")
        .getBoolean("android-use-onboarding-create-path", false)
    // events has no replay, so the result reaches only collectors already subscribed when it is
    // emitted.
    events.emit(
        if (useCreatePath) OnboardingResult.Create
        else OnboardingResult.Home
    )
}
