/*
 * Declares the app's navigation routes as serializable types, grouped by sealed interfaces into
 * flows such as landing, onboarding, billing, profile, create, home and settings. Routes without
 * arguments are data objects, and routes with arguments are data classes whose fields are
 * serialized with kotlinx.serialization. Because every group is sealed, a when over NavDestination
 * or over one group can be exhaustive. A route's group is set by the interface it implements, not
 * by the one it is nested in.
 */
package com.calvazo.android.ui.screens.navigation

import kotlinx.serialization.Serializable

sealed interface NavDestination {

    sealed interface Landing : NavDestination {

        @Serializable
        data object LandingNavGraphDestination : Landing

        /**
         * Equality compares isSignUp, so LoginScreenDestination(true) and
         * LoginScreenDestination(false) are different routes to one screen.
         */
        @Serializable
        data class LoginScreenDestination(val isSignUp: Boolean) : Landing

        @Serializable
        data object WelcomeScreenDestination : Landing

        @Serializable
        data object InputPhoneNumberDestination : Landing

        /**
         * It shares its simple name with the one under BillingNav, but the enclosing interface
         * makes it a separate type with its own default serial name, so the two do not collide.
         */
        @Serializable
        data object PrivacyPolicyDestination : Landing

        @Serializable
        data object TermsDestination : Landing

        /**
         * Both ids are nullable and have no defaults, so callers must pass each one explicitly,
         * even as null; the constructor does not require either to be set.
         */
        @Serializable
        data class ValidatePhoneNumberDestination(
            val phoneNumber: String,
            val signUpId: String?,
            val signInId: String?,
        ) : Landing

        @Serializable
        data class ExternalOauthScreenDestination(val url: String) : Landing
    }

    /**
     * Onboarding extends LoggedInNav, so every onboarding route is also a LoggedInNav and matches
     * checks for that group.
     */
    sealed interface Onboarding : LoggedInNav {
        @Serializable
        data object OnboardingNavGraphDestination : Onboarding

        @Serializable
        data object UsernameHandleScreenDestination : Onboarding

        @Serializable
        data object WhatsYourNameScreenDestination : Onboarding
        @Serializable
        data object AllowNotificationsScreenDestination : Onboarding
    }

    @Serializable
    data object SplashScreenDestination : NavDestination

    sealed interface LoggedInNav : NavDestination {
        @Serializable
        data object OmniScreenDestination : NavDestination
        /**
         * isOnboarding is part of equality, so the graph with and without onboarding are two
         * distinct routes.
         */
        @Serializable
        data class LoggedInNavGraphDestination(val isOnboarding: Boolean) : LoggedInNav
    }

    sealed interface LoggedOutNav : NavDestination {
        @Serializable
        data object LoggedOutNavGraphDestination : LoggedOutNav
    }

    sealed interface BillingNav : NavDestination {
        @Serializable
        data object BillingNavGraphDestination : BillingNav

        @Serializable
        data object BillingStripeRedirect : BillingNav

        /**
         * It is nested here but implements SettingsNav, so it matches SettingsNav checks and not
         * BillingNav ones; BillingTopUpScreenDestination below does the same.
         */
        @Serializable
        data object BillingOptionsScreenDestination : SettingsNav

        @Serializable
        data object BillingTopUpScreenDestination : SettingsNav

        @Serializable
        data object PrivacyPolicyDestination : BillingNav

        @Serializable
        data object TermsDestination : BillingNav

        @Serializable
        data object ContactUsDestination : BillingNav
    }

    sealed interface ProfileNav : NavDestination {
        @Serializable
        data class ProfileScreenDestination(val userHandle: String, val isSelf: Boolean) : ProfileNav

        @Serializable
        data class ProfileNavGraphDestination(val userHandle: String, val isSelf: Boolean) : ProfileNav

        @Serializable
        data object EditProfileScreenDestination : NavDestination
    }

    sealed interface Create : NavDestination {
        /**
         * The default lets CreateNavGraphDestination() be built with no form; when a form is
         * given, it travels as a single JSON string field.
         */
        @Serializable
        data class CreateNavGraphDestination(val createPromptFormJson: String? = null) : Create

        @Serializable
        data object CreateScreenModeSelectionDestination : Create
    }

    sealed interface HomeNav : NavDestination {
        @Serializable
        data object HomeScreenDestination : HomeNav

        @Serializable
        data object LibraryScreenDestination : HomeNav

        @Serializable
        data object LibrarySearchScreenDestination : HomeNav

        @Serializable
        data object ExploreScreenDestination : HomeNav

        @Serializable
        data object ExploreSearchScreenDestination : HomeNav

        @Serializable
        data object MyProfileScreenDestination : HomeNav

        /**
         * Both ids default to null, so PlaylistScreenDestination() is valid, and nothing here
         * requires either id.
         */
        @Serializable
        data class PlaylistScreenDestination(val playlistId: String? = null, val searchId: String? = null) : HomeNav

        @Serializable
        data object PlaylistsCollectionScreenDestination : HomeNav

        @Serializable
        data object NotificationScreenDestination : HomeNav
    }

    sealed interface SettingsNav : NavDestination {
        @Serializable
        data object SettingsNavGraphDestination : SettingsNav

        @Serializable
        data object SettingsOverviewScreenDestination : SettingsNav

        @Serializable
        data object SettingsAppearanceScreenDestination : SettingsNav

        @Serializable
        data object SettingsScratchScreenDestination : SettingsNav

        @Serializable
        data object SettingsEasterScreenDestination : SettingsNav

        @Serializable
        data object SettingsSupportLinkScreenDestination : SettingsNav
    }
}
