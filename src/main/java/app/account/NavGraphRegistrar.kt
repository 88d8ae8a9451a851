package app.account

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.navigation.onboarding.LoginScreenComposable
import app.navigation.onboarding.OnboardingComposableRoute
import app.navigation.onboarding.OnboardingScreenRoute
import app.navigation.onboarding.PhoneInputScreenComposable
import app.navigation.onboarding.RegistrationViewModel
import app.navigation.onboarding.WelcomeScreenComposable
import app.onboarding.callbacks.ExceptionLogger
import app.onboarding.callbacks.NavigationAction
import app.onboarding.callbacks.SettingsNavGraph
import app.util.async.FuturesKt
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * Builds a nav graph, chosen by [kind]: 3 the signed-out landing (welcome, login, phone number, SMS
 * code, the provider's sign-in page, terms, privacy), 4 onboarding (name, handle, notifications).
 */
class NavGraphRegistrar(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        when (kind) {
            3 -> {
                val navController = first as NavHostController
                builder.composable<NavDestination.Landing.WelcomeScreenDestination>(content = content(WelcomeScreenComposable(navController)))
                builder.composable<NavDestination.Landing.LoginScreenDestination>(content = content(LoginScreenComposable(navController)))
                builder.composable<NavDestination.Landing.InputPhoneNumberDestination>(content = content(PhoneInputScreenComposable(navController)))
                builder.composable<NavDestination.Landing.ValidatePhoneNumberDestination>(
                    content = content(OnboardingComposableRoute(second as () -> Unit, third as () -> Unit, navController)),
                )
                builder.composable<NavDestination.Landing.TermsDestination>(content = content(SettingsNavGraph(navController, 7)))
                builder.composable<NavDestination.Landing.PrivacyPolicyDestination>(content = content(SettingsNavGraph(navController, 8)))
                // The provider's sign-in page opens outside the app, which comes back through the
                // OAuth redirect; this destination then leaves the back stack.
                builder.composable<NavDestination.Landing.ExternalOauthScreenDestination> { entry ->
                    val url = entry.toRoute<NavDestination.Landing.ExternalOauthScreenDestination>().url
                    FuturesKt.LinkScreen(LocalContext.current, url, NavigationAction(navController, 26), ExceptionLogger(this, 5))
                }
            }
            4 -> {
                val viewModel = first as RegistrationViewModel
                val onboardingComplete = third as () -> Unit
                builder.composable<NavDestination.Onboarding.WhatsYourNameScreenDestination>(content = content(OnboardingScreenRoute(viewModel, 0)))
                builder.composable<NavDestination.Onboarding.UsernameHandleScreenDestination>(
                    content = content(OnboardingComposableRoute(second as Context, onboardingComplete, viewModel)),
                )
                builder.composable<NavDestination.Onboarding.AllowNotificationsScreenDestination>(content = content(OnboardingScreenRoute(onboardingComplete, 1)))
            }
            else -> error("NavGraphRegistrar kind $kind")
        }
    }

    /** A destination's content written in compiled form (scope, entry, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    private fun content(body: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        body as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
}
