package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.media3.ui.PlayerView
import app.ui.welcome.DisposableEffectLambda
import app.ui.welcome.PlayerSetupCoroutine
import app.ui.welcome.WelcomeNavigationCoroutine
import app.ui.welcome.WelcomeScreenLambda
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenProcessor

/**
 * The signed-out landing: a looping video behind WelcomeScreenLambda's layout (a line, the title,
 * the sign-up button and the log-in row). The processor's effects open the login options
 * ([openLogin]) or the sign-up options ([openGetStarted]).
 */
@Composable
fun WelcomeScreen(viewModel: WelcomeScreenProcessor, openLogin: () -> Unit, openGetStarted: () -> Unit) {
    val context = LocalContext.current
    // This is keyed on the processor, so navigation collection restarts only when a different
    // processor arrives, not on recomposition.
    LaunchedEffect(viewModel) { WelcomeNavigationCoroutine(viewModel, openLogin, openGetStarted)(this) }
    // The view is remembered per context, so one PlayerView outlives recompositions. useController
    // = false hides the playback controls over the video.
    val playerView = remember(context) { PlayerView(context).apply { useController = false } }
    // Setup runs once per PlayerView instance, after the view exists.
    LaunchedEffect(playerView) { PlayerSetupCoroutine(context, playerView)(this) }
    // The player is released when the screen goes.
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(playerView, effect = DisposableEffectLambda(playerView, 0) as DisposableEffectScope.() -> DisposableEffectResult)

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // The factory hands back the remembered view instead of building one, so the player set up
        // above is the one shown.
        AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
        // WelcomeScreenLambda kind 0 is ConstraintLayout's content block as the compiler inlined it
        // (it tracks the content and the helpers itself); here it runs inside the library's own.
        val contentTracker = remember { mutableStateOf<Any?>(Unit) }
        ConstraintLayout(Modifier.fillMaxSize()) {
            WelcomeScreenLambda(0, contentTracker, this, {}, viewModel).invoke(currentComposer, 0)
        }
    }
}

/** A boolean state's delegated setter as compiled callers reach it (`ComposeHelpersKt.setFlag(state, value)`). */
fun setFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Writing value is what notifies readers of the state.
    state.value = value
}
