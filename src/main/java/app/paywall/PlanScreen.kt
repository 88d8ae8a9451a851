/*
 * Draws the plan screen from a nullable BillingViewModel: a credits gauge, a remaining-songs line,
 * a horizontal pager of plans and a tappable footer, with a loading overlay and two alert dialogs
 * on top. State flows one way: the view model's uiState is collected here, and every read falls
 * back to zero, null or false, so the screen still renders with no view model. User actions leave
 * through the callback parameters, dismissCancelDialog and handleEvents, which is given a lambda
 * that raises a local dialog flag.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import com.calvazo.android.R
import kotlinx.coroutines.flow.asStateFlow
import java.text.NumberFormat
import java.util.Locale

/**
 * Navigation is handed off to the callback parameters; the composable itself only changes local
 * dialog state and calls the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanScreen(
    viewModel: BillingViewModel?,
    onBackClicked: () -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onContactUsClicked: () -> Unit,
    onStripePlanRedirect: () -> Unit,
    onTopUpClicked: () -> Unit,
) {
    val context = LocalContext.current
    // Held only in remember, so it resets when PlanScreen leaves composition, unlike the cancel
    // dialog, which follows uiState.
    var showStripeDialog by remember { mutableStateOf(false) }

    // Keyed on Unit, so handleEvents starts once per entry into composition and is cancelled when
    // the screen leaves; a null view model skips it.
    LaunchedEffect(Unit) {
        viewModel?.handleEvents(
            context = context,
            onStripePlanFound = { showStripeDialog = true },
            onStripePlanRedirect = onStripePlanRedirect,
        )
    }

    // collectAsState recomposes on each new value; a null at any step makes uiState null, which
    // every later read allows for.
    val uiState = viewModel?.uiState?.asStateFlow()?.collectAsState()?.value
    val configuration = LocalConfiguration.current

    // The pager calls this lambda again as uiState changes, so the page count follows the plan
    // list; with no plans it is 0 and no pages are drawn.
    val pagerState = rememberPagerState(pageCount = { uiState?.subscriptionPlans?.size ?: 0 })

    // Move the pager to the user's current plan once the plans are known
    LaunchedEffect(uiState?.subscriptionPlans) {
        // Re-runs whenever the plan list changes. Example: current level 2 and plans with levels
        // 0, 1, 2 give index 2 and a jump to page 2; no match gives -1 and the pager stays put. A
        // missing current plan ends the effect early.
        val currentLevel = uiState?.currentPlan?.level ?: return@LaunchedEffect
        val index = uiState.subscriptionPlans?.indexOfFirst { it.sunoPlan?.level == currentLevel } ?: -1
        if (index >= 0) {
            pagerState.scrollToPage(index)
        }
    }

    // Layers in order: image over the top half, theme colour over the bottom half, then the
    // content column, then the optional overlay.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Cropped to fill the top half; the Box below paints the lower half so the Column has a
        // solid backdrop there.
        Image(
            painter = painterResource(R.drawable.ai_or_die),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.TopCenter),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )

        Box(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.BottomCenter)
        )

        // systemBarsPadding keeps the content clear of the status and navigation bars while the
        // two backgrounds still reach the screen edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A transparent container lets the background image show through behind the back
            // arrow.
            TopAppBar(
                title = {},
                modifier = Modifier,
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {},
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )

            // Grouped for the device locale, so 12500 shows as 12,500 in an English locale; a
            // missing value shows as 0.
            val currentCredits =
                NumberFormat.getNumberInstance(Locale.getDefault()).format(uiState?.currentCreditAmount ?: 0)
            val totalCredits =
                NumberFormat.getNumberInstance(Locale.getDefault()).format(uiState?.monthlyLimit ?: 0)

            // progress falls back to 0f without state, so the gauge draws empty.
            CreditsGauge(
                modifier = Modifier
                    .padding(vertical = 32.dp)
                    .size(200.dp),
                progress = uiState?.percentageCreditsRemaining ?: 0f,
                text = currentCredits,
                label = stringResource(R.string.remaining_credits),
            )

            // Each page is 80% of the screen width, and the rest is split into equal side padding
            // so the focused page is centred. Example: a 400dp screen gives 320dp pages and 40dp
            // on each side.
            val screenWidth = configuration.screenWidthDp.toFloat()
            val pageWidth = 0.8f * screenWidth
            val sidePadding = (screenWidth - pageWidth) / 2

            Row {
                // A missing plan counts as level 0, so a null state shows the free-plan text.
                val planLevel = uiState?.currentPlan?.level ?: 0
                val isFreePlan = planLevel == 0

                // songsRemaining is both the plural quantity and the format argument; free and
                // paid plans use different plural resources.
                val text =
                    if (isFreePlan) {
                        pluralStringResource(
                            R.plurals.songs_remaining_one_plan,
                            uiState?.songsRemaining ?: 0,
                            uiState?.songsRemaining ?: 0,
                        )
                    } else {
                        pluralStringResource(
                            R.plurals.songs_remaining,
                            uiState?.songsRemaining ?: 0,
                            uiState?.songsRemaining ?: 0,
                        )
                    }

                Text(
                    text = text,
                    color = Color.White,
                    style = AppTheme.typography.body,
                )

                // Only paid plans get the clickable top-up text; free plans get a grey hint with
                // no click handler.
                if (isFreePlan) {
                    Text(
                        text = stringResource(R.string.need_more_songs),
                        modifier = Modifier.padding(start = 8.dp),
                        color = Color.Gray,
                        style = AppTheme.typography.body,
                    )
                } else {
                    Text(
                        text = stringResource(R.string.top_up_cta),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .clickable { onTopUpClicked() },
                        color = AppTheme.colors.accent,
                        style = AppTheme.typography.body,
                    )
                }
            }

            // With 18dp between pages, part of each neighbour shows in the side padding: at 400dp
            // wide, 40 − 18 = 22dp of the next page is visible.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(horizontal = sidePadding.dp),
                pageSize = PageSize.Fixed(pageWidth.dp),
                pageSpacing = 18.dp,
                // Each page is the first commit's plan page (SubscriptionPagerLambda kind 0), which picks the plan through
                // the view model.
                pageContent = SubscriptionPagerLambda(0, uiState, viewModel) as @Composable PagerScope.(Int) -> Unit,
            )

            // Footer with clickable contact, privacy and terms links
            val linkStyle = SpanStyle(color = AppTheme.colors.accent, fontWeight = FontWeight.Bold)
            // Each link is wrapped in pushStringAnnotation and pop so its tag covers only that
            // link's text. The " | " separator is styled like a link but has no annotation, so
            // tapping it does nothing.
            val footerText = buildAnnotatedString {
                append(stringResource(R.string.need_help))
                append(" ")
                pushStringAnnotation("CONTACT_US", "contact_us")
                withStyle(linkStyle) {
                    append(stringResource(R.string.contact_us_cta))
                }
                pop()
                append("\n")
                pushStringAnnotation("PRIVACY", "privacy")
                withStyle(linkStyle) {
                    append(stringResource(R.string.privacy_policy))
                }
                pop()
                withStyle(linkStyle) {
                    append(" | ")
                }
                pushStringAnnotation("TERMS", "terms")
                withStyle(linkStyle) {
                    append(stringResource(R.string.terms_button))
                }
                pop()
            }

            // A plain local, not state: onTextLayout stores the latest layout here so the tap
            // handler can turn a touch position into a character offset; before the first layout
            // it is null and taps are ignored.
            var layoutResult: TextLayoutResult? = null

            Text(
                text = footerText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 32.dp)
                    .pointerInput(Unit) {
                        // getStringAnnotations with the same start and end returns the annotations
                        // covering the tapped character; only the first is used, and any other tag
                        // falls through the when with no action.
                        detectTapGestures { position ->
                            val offset = layoutResult?.getOffsetForPosition(position) ?: return@detectTapGestures
                            footerText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                                when (annotation.tag) {
                                    "CONTACT_US" -> onContactUsClicked()
                                    "PRIVACY" -> onPrivacyPolicyClicked()
                                    "TERMS" -> onTermsClicked()
                                }
                            }
                        }
                    },
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Center,
                onTextLayout = { layoutResult = it },
                style = AppTheme.typography.body.copy(lineHeight = 24.sp),
            )
        }

        // Drawn last inside the Box, so it covers the whole screen, top bar included.
        if (uiState?.showOverlayLoading == true) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Gray.copy(alpha = 0.5f))
                    .pointerInput(Unit) {
                        // Swallows taps so the content below can't be used while loading
                        detectTapGestures { }
                    }
            ) {
                LoadingDialog()
            }
        }
    }

    // Both the button and an outside tap only clear the local flag; nothing is sent to the view
    // model.
    if (showStripeDialog) {
        AlertDialog(
            onDismissRequest = { showStripeDialog = false },
            confirmButton = {
                TextButton(onClick = { showStripeDialog = false }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            title = { Text(text = stringResource(R.string.stripe_plan_title)) },
            text = { Text(text = stringResource(R.string.stripe_plan_message)) },
        )
    }

    // Visibility comes from view-model state, so both ways of dismissing call dismissCancelDialog,
    // and the dialog stays until uiState reports cancelDialogDisplaying as false.
    if (uiState?.cancelDialogDisplaying == true) {
        AlertDialog(
            onDismissRequest = { viewModel?.dismissCancelDialog() },
            confirmButton = {
                TextButton(onClick = { viewModel?.dismissCancelDialog() }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            title = { Text(text = stringResource(R.string.cancel_plan_title)) },
            text = { Text(text = stringResource(R.string.cancel_plan_message)) },
        )
    }
}
