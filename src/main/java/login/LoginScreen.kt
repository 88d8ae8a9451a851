/*
 * Renders the login or sign-up screen from the view model's state and routes user actions back to
 * it. State drives the headings, one button per authentication option and a loading overlay.
 * Button clicks send events to the view model, while one-off effects go to a handler built from
 * the OAuth and phone callbacks. The legal footer tags spans of an annotated string so that taps
 * reach the terms or privacy callbacks.
 */
package login

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calvazo.android.R
import com.calvazo.android.ui.screens.onboarding.login.LoginEffectHandler
import com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel
import components.AuthOptionButton
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.LoadingSpinner

@Composable
fun LoginScreen(
    viewModel: LoginScreenViewModel,
    onOauth: suspend (Any) -> Unit,
    onPhoneAuthClicked: (Unit) -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Each effect goes to a handler built from the OAuth and phone callbacks.
    LaunchedEffect(Unit) {
        viewModel.effectFlow.collect(
            LoginEffectHandler(
                onOauth,
                onPhoneAuthClicked,
            ),
        )
    }

    // Collected with the lifecycle, so updates pause while the owner is below STARTED, and every
    // new state recomposes the screen.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    // Used both to block the legal links and to show the overlay at the end.
    val isLoading = state.authLoading

    Column(
        modifier =
            Modifier
                .background(LocalAppColors.current.background)
                .fillMaxSize()
                .padding(32.dp),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Headline switches between two string resources on state.isSignUp, and the subtitle below
        // follows the same flag.
        Text(
            text =
                if (state.isSignUp) {
                    stringResource(2131886939)
                } else {
                    stringResource(2131886527)
                },
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.headline,
        )
        Text(
            text =
                if (state.isSignUp) {
                    stringResource(2131886938)
                } else {
                    stringResource(2131886800)
                },
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One button per option, in list order. A click forwards that item's event to the view
            // model, and the label is resolved from the item's string resource id.
            for (item in state.authenticationOptions) {
                AuthOptionButton(
                    null,
                    item.startIcon,
                    stringResource(item.text),
                ) { viewModel.sendEvent(item.event) }
            }
        }

        val termsOfUse = stringResource(2131886982)
        val privacyPolicy = stringResource(2131886835)
        // Both link labels are format arguments, so the formatted sentence contains them and their
        // positions can be located below.
        val rawText = stringResource(R.string.auth_terms, termsOfUse, privacyPolicy)

        val legalAnnotatedString =
            buildAnnotatedString {
                // indexOf finds the first occurrence of each label and ends are exclusive: for
                // rawText "Accept Terms and Privacy" with label "Terms", termsStart is 7 and
                // termsEnd is 12.
                val termsStart = rawText.indexOf(termsOfUse)
                val termsEnd = termsOfUse.length + termsStart
                val privacyStart = rawText.indexOf(privacyPolicy)
                val privacyEnd = privacyPolicy.length + privacyStart
                append(rawText)
                // Each link gets a tag the tap handler matches on, plus an accent bold style over
                // the same range.
                addStringAnnotation("TERMS", "terms", termsStart, termsEnd)
                addStyle(
                    SpanStyle(color = LocalAppColors.current.accent, fontWeight = FontWeight.Bold),
                    termsStart,
                    termsEnd,
                )
                addStringAnnotation("PRIVACY", "privacy", privacyStart, privacyEnd)
                addStyle(
                    SpanStyle(color = LocalAppColors.current.accent, fontWeight = FontWeight.Bold),
                    privacyStart,
                    privacyEnd,
                )
            }

        // Plain local written by onTextLayout and read by the tap handler; taps arriving before
        // the first layout find it null and are ignored.
        var legalTextLayoutResult: TextLayoutResult? = null

        Text(
            text = legalAnnotatedString,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        // Map the tap to the annotated link under it.
                        detectTapGestures(onTap = { offset ->
                            val layout = legalTextLayoutResult
                            if (layout != null) {
                                // Converts the tap's pixel position to a character offset, then
                                // takes the first annotation covering it; taps on untagged text
                                // find none and do nothing.
                                val position = layout.getOffsetForPosition(offset)
                                val annotation =
                                    legalAnnotatedString
                                        .getStringAnnotations(
                                            position,
                                            position,
                                        ).firstOrNull()
                                if (annotation != null) {
                                    // Links are ignored while authentication is loading; any other
                                    // tag falls through without action.
                                    when (annotation.tag) {
                                        "TERMS" -> if (!isLoading) onTermsClicked()
                                        "PRIVACY" -> if (!isLoading) onPrivacyPolicyClicked()
                                    }
                                }
                            }
                        })
                    },
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            onTextLayout = { legalTextLayoutResult = it },
            style = LocalAppTypography.current.caption,
        )
    }

    // Emitted after the column: a half-transparent black layer filling the available space, with a
    // 64 dp spinner centred, shown only while authLoading is true.
    if (isLoading) {
        Box(
            modifier =
                Modifier
                    .background(Color.Black.copy(alpha = 0.5f))
                    .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            LoadingSpinner(Modifier.size(64.dp))
        }
    }
}
