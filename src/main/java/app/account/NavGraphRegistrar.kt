package app.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.camera.DoubleBits
import app.main.NavAction
import app.navigation.onboarding.LoginScreenComposable
import app.navigation.onboarding.OnboardingComposableRoute
import app.navigation.onboarding.OnboardingScreenRoute
import app.navigation.onboarding.RegistrationViewModel
import app.navigation.onboarding.PhoneInputScreenComposable
import app.navigation.onboarding.WelcomeScreenComposable
import app.onboarding.callbacks.NavigationAction
import app.onboarding.callbacks.SettingsNavGraph
import app.player.ui.SelectLambda
import app.playlist.ClickLambda
import app.util.RecordScreenContent
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * Builds a nav graph, chosen by [kind]: 3 the signed-out landing (welcome, login, phone number, SMS
 * code, the provider's sign-in page, terms, privacy), 4 onboarding (name, handle, notifications), 9 the create
 * screen's mode pager.
 */
class NavGraphRegistrar(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (NavGraphBuilder) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: NavGraphBuilder) {
        when (kind) {
            3 -> {
                val nav = first as NavHostController
                val redirectToOnboarding = second as () -> Unit
                val redirectToHome = third as () -> Unit
                builder.composable<NavDestination.Landing.WelcomeScreenDestination>(content = content(WelcomeScreenComposable(nav)))
                builder.composable<NavDestination.Landing.LoginScreenDestination>(content = content(LoginScreenComposable(nav)))
                builder.composable<NavDestination.Landing.InputPhoneNumberDestination>(content = content(PhoneInputScreenComposable(nav)))
                builder.composable<NavDestination.Landing.ValidatePhoneNumberDestination>(
                    content = content(OnboardingComposableRoute(redirectToOnboarding, redirectToHome, nav)))
                builder.composable<NavDestination.Landing.TermsDestination>(content = content(SettingsNavGraph(nav, 7)))
                builder.composable<NavDestination.Landing.PrivacyPolicyDestination>(content = content(SettingsNavGraph(nav, 8)))
                // The provider's sign-in page opens outside the app, which comes back through the
                // OAuth redirect.
                builder.composable<NavDestination.Landing.ExternalOauthScreenDestination> { entry ->
                    OpenPage(entry.toRoute<NavDestination.Landing.ExternalOauthScreenDestination>().url, remember(nav) { NavigationAction(nav, 26) })
                }
            }
            4 -> {
                val viewModel = first as RegistrationViewModel
                val context = second as Context
                val onboardingComplete = third as () -> Unit
                builder.composable<NavDestination.Onboarding.WhatsYourNameScreenDestination>(
                    content = content(OnboardingScreenRoute(viewModel, 0)))
                builder.composable<NavDestination.Onboarding.UsernameHandleScreenDestination>(
                    content = content(OnboardingComposableRoute(context, onboardingComplete, viewModel)))
                builder.composable<NavDestination.Onboarding.AllowNotificationsScreenDestination>(
                    content = content(OnboardingScreenRoute(onboardingComplete, 1)))
            }
            9 -> {
                // The create mode pager's photo and record pages, for now: CreateModeSelectionCallbacks (the
                // whole pager, the text form first) waits on AppUtils and ParcelAndComposeUtils joining the build.
                val onBack = first as () -> Unit
                val nav = second as NavHostController
                builder.composable<NavDestination.Create.CreateScreenModeSelectionDestination> {
                    HorizontalPager(rememberPagerState(pageCount = { 2 }), beyondViewportPageCount = 1) { page ->
                        if (page == 0) {
                            DoubleBits.CameraContent(hiltViewModel(), remember(onBack) { SelectLambda(onBack, 3) },
                                remember(nav) { ClickLambda(NavAction(nav, 3), 6) })
                        } else {
                            RecordScreenContent(hiltViewModel())
                        }
                    }
                }
            }
            else -> error("NavGraphRegistrar kind $kind")
        }
    }

    /** A destination's content written in compiled form (scope, entry, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    private fun content(body: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        body as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
}

/** Opens [url] in the browser, then leaves ([onDone]); a failure to open is only reported. */
@Composable
private fun OpenPage(url: String, onDone: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(url) {
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            .onFailure { app.onboarding.screens.getCrashlytics().recordException(it) }
        onDone()
    }
}
