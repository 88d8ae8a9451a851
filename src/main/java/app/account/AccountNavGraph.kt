package app.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.comments.compose.FuturesKt
import app.credits.CreditsScreenContent
import app.credits.CreditsSlots
import app.credits.CreditsViewModel
import app.credits.clearTitleContinuation
import app.onboarding.callbacks.NavigationAction
import app.onboarding.screens.getCrashlytics
import app.paywall.PlanScreen
import app.prefs.ThemeMode
import app.theme.ThemeViewModel
import com.calvazo.android.R
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The account screen (the own profile's edit button opens it) with its appearance (theme mode) page, the help link and
 * edit profile; the plans (paywall) and what they link to: buying credits, terms, privacy, contact and the web plan
 * page. In the signed-in root graph, since the create screen's upsell opens the plans too.
 */
fun NavGraphBuilder.accountNavGraph(navController: NavHostController) {
    composable<NavDestination.SettingsNav.SettingsNavGraphDestination> {
        val plans = remember(navController) { NavigationAction(navController, 1) }
        AccountScreen(hiltViewModel(), { navController.navigate(NavDestination.ProfileNav.EditProfileScreenDestination) }, plans,
            remember(navController) { NavigationAction(navController, 2) }, plans, remember(navController) { NavigationAction(navController, 4) },
            remember(navController) { NavigationAction(navController, 5) }, {})
    }
    composable<NavDestination.SettingsNav.SettingsAppearanceScreenDestination> {
        AppearanceScreen(hiltViewModel())
    }
    composable<NavDestination.SettingsNav.SettingsSupportLinkScreenDestination> {
        Link("https://help.service.example/", NavigationAction(navController, 8))
    }
    composable<NavDestination.ProfileNav.EditProfileScreenDestination> {
        FuturesKt.ProfileScreen(hiltViewModel<app.ui.screen.ProfileViewModel>()) { navController.popBackStack() }
    }
    composable<NavDestination.BillingNav.BillingNavGraphDestination> {
        PlanScreen(hiltViewModel(), NavigationAction(navController, 19), NavigationAction(navController, 9), NavigationAction(navController, 10),
            NavigationAction(navController, 11), NavigationAction(navController, 12), NavigationAction(navController, 13))
    }
    composable<NavDestination.BillingNav.BillingTopUpScreenDestination> {
        val viewModel = hiltViewModel<CreditsViewModel>()
        val state = viewModel.uiState.collectAsState().value
        val host = remember { SnackbarHostState() }
        val context = LocalContext.current
        LaunchedEffect(state.snackBarMessage) { clearTitleContinuation(state, host, viewModel) }
        Scaffold(snackbarHost = { SnackbarHost(host) { CreditsSlots.snackbarHostContent(it) } }) { padding ->
            CreditsScreenContent(NavigationAction(navController, 14), state, viewModel, context)(padding)
        }
    }
    composable<NavDestination.BillingNav.TermsDestination> { Link("https://service.example/terms", NavigationAction(navController, 15)) }
    composable<NavDestination.BillingNav.PrivacyPolicyDestination> { Link("https://service.example/privacy", NavigationAction(navController, 16)) }
    composable<NavDestination.BillingNav.ContactUsDestination> { Link("mailto:support@service.example", NavigationAction(navController, 17)) }
    composable<NavDestination.BillingNav.BillingStripeRedirect> { Link("https://service.example/account", NavigationAction(navController, 18)) }
}

/** Opens [url] outside the app and comes back ([onDone]); a failure to open is only reported. */
@Composable
private fun Link(url: String, onDone: () -> Unit) {
    FuturesKt.LinkScreen(LocalContext.current, url, onDone) { getCrashlytics().recordException(it); onDone() }
}

/** The theme mode: follow the system, light or dark. */
@Composable
private fun AppearanceScreen(viewModel: ThemeViewModel) {
    val mode = viewModel._uiState.collectAsState().value.themeMode
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.account_appearance))
        listOf(ThemeMode.SYSTEM to R.string.theme_system, ThemeMode.LIGHT to R.string.theme_light, ThemeMode.DARK to R.string.theme_dark)
            .forEach { (option, label) ->
                Row(Modifier.fillMaxWidth().clickable { viewModel.setThemeMode(option) }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = mode == option, onClick = { viewModel.setThemeMode(option) })
                    Text(stringResource(label))
                }
            }
    }
}
