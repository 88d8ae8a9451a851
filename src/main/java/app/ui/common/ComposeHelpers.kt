package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import app.ui.welcome.DisposableEffectLambda
import app.ui.welcome.PlayerSetupCoroutine
import app.ui.welcome.WelcomeNavigationCoroutine
import com.calvazo.android.R
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeButtonAction
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeTextButtonAction
import theme.appColors
import theme.appTypography

/**
 * The signed-out landing: a looping video behind a title, a sign-up button and a log-in link. The
 * processor's effects open the login options ([openLogin]) or the sign-up options
 * ([openGetStarted]).
 */
@Composable
fun WelcomeScreen(viewModel: WelcomeScreenProcessor, openLogin: () -> Unit, openGetStarted: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(viewModel) { WelcomeNavigationCoroutine(viewModel, openLogin, openGetStarted)(this) }
    val playerView = remember(context) { PlayerView(context).apply { useController = false } }
    LaunchedEffect(playerView) { PlayerSetupCoroutine(context, playerView)(this) }
    // The player is released when the screen goes.
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(playerView, effect = DisposableEffectLambda(playerView, 0) as DisposableEffectScope.() -> DisposableEffectResult)

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.welcome_title), color = Color.White, style = appTypography.label)
            Text(stringResource(R.string.welcome_subtitle), color = Color.White, style = appTypography.body)
            Button(
                onClick = remember(viewModel) { WelcomeButtonAction(viewModel) },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = appColors.accent),
            ) {
                Text(stringResource(R.string.welcome_get_started), color = appColors.buttonText, style = appTypography.emphasizedLabel)
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.welcome_have_account), color = Color.White, style = appTypography.label)
                TextButton(onClick = remember(viewModel) { WelcomeTextButtonAction(viewModel) }) {
                    Text(stringResource(R.string.welcome_log_in), color = Color.White, style = appTypography.label)
                }
            }
        }
    }
}

/** A boolean state's delegated setter as compiled callers reach it (`ComposeHelpersKt.setFlag(state, value)`). */
fun setFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}
