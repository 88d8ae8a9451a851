package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.paywall.SubscriptionPagerLambda

/**
 * The logged-out route (SubscriptionPagerLambda kind 2): the landing graph (kind 3, NavGraph), whose
 * sign-up ends in [redirectToOnboarding] and sign-in in [redirectToHome]. While the app loads
 * ([isLoading]) the root's splash overlay covers it, and its retry is [onRetry].
 */
@Composable
fun ButtonComponent(
    modifier: Modifier?,
    redirectToOnboarding: () -> Unit,
    redirectToHome: () -> Unit,
    isLoading: Boolean,
    onRetry: () -> Unit,
) {
    Box(modifier ?: Modifier.fillMaxSize()) {
        SubscriptionPagerLambda(3, redirectToOnboarding, redirectToHome).invoke(null, null, currentComposer, 0)
    }
}
