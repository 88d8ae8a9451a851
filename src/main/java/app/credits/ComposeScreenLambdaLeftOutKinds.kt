/*
 * Factories that each close over a screen's state or view model and return a composable lambda,
 * drawn later as a slot. They build snackbar hosts placed by whether the player is visible,
 * confirm and prompt dialogs that send dismiss and confirm back to a view model, status labels, an
 * onboarding header and a notification thumbnail. Lambdas given a MutableState read its value when
 * drawn or clicked, so they follow later changes; plain parameters keep the values they had when
 * the factory ran.
 */
package app.credits

// The composable factories of ComposeScreenLambda.kt other than notificationsIcon, as they stood in the first commit.
// Nothing calls them, and they name classes and members that exist nowhere (ModelSettingsViewModel, ConfirmDialog,
// PromptDialog, UpgradeOffer, HomeUiState.upgradeOffer, HomeViewModel.onUpgradeOfferClick, AccountDialogContent,
// AccountViewModel.confirm, snackbarModifier, CreditsSnackbar, SongOptionsUiState ...), so this file stays out of the
// build. The screens they would serve run their own: the credits screen (ParcelAndComposeUtils.SectionContent), the
// account's delete dialog (ComposeContent), the home screen's V4 dialog.

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AccountDialogContent
import app.account.AccountViewModel
import app.clip.ClipUiState
import app.create.ModelSettingsUiState
import app.create.ModelSettingsViewModel
import app.create.ModelUpgradeDialogContent
import app.feed.FeedViewModel
import app.home.HomeUiState
import app.home.HomeUpgradeDialogContent
import app.home.HomeViewModel
import app.home.UpgradeOffer
import app.model.Clip
import app.model.Song
import app.notifications.NotificationsViewModel
import app.onboarding.OnboardingHeader
import songlist.SongListViewModel
import app.profile.ProfileViewModel
import app.songoptions.SongOptionsUiState
import app.theme.AppTheme
import app.ui.components.LoadingIndicator
import app.ui.components.ModelVersionToggle
import app.ui.components.clipToShape
import app.ui.dialog.ConfirmDialog
import app.ui.prompt.PromptDialog
import app.ui.snackbar.snackbarModifier
import coil.compose.AsyncImage
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenState

/**
 * Snackbar host of the credits screen, placed according to the player visibility.
 */
fun creditsSnackbarHost(
  hostState: SnackbarHostState,
  viewModel: CreditsViewModel?,
): @Composable () -> Unit =
  {
    SnackbarHost(
      hostState = hostState,
      modifier = snackbarModifier(viewModel?.playbackState?.isPlayerVisible()),
      snackbar = { data -> CreditsSnackbar(data) },
    )
  }

/**
 * Upgrade dialog shown from the model settings.
 */
fun modelUpgradeDialog(
  viewModel: ModelSettingsViewModel,
  onUpgrade: () -> Unit,
): @Composable () -> Unit =
  {
    val title = stringResource(2131886235)
    val confirmText = stringResource(2131887009)
    ConfirmDialog(
      title = title,
      onDismiss = { viewModel.dismissUpgradeDialog() },
      confirmText = confirmText,
      onConfirm = { viewModel.confirmUpgrade(onUpgrade) },
      content = { ModelUpgradeDialogContent() },
    )
  }

/**
 * Shows a loading indicator while loading, otherwise the model version toggle.
 */
fun modelVersionSelector(
  uiState: ModelSettingsUiState?,
  viewModel: ModelSettingsViewModel,
): @Composable () -> Unit =
  {
    if (uiState != null && uiState.isLoading) {
      // A null state falls through to the toggle below, so only a non-null state whose isLoading
      // is true shows the 24 dp indicator.
      LoadingIndicator(Modifier.size(24.dp))
    } else {
      // With a null state the comparison gives false, so v4 shows as unselected, as it does for
      // any version string other than exactly "v4". The toggle's new value goes straight to
      // onModelVersionToggled.
      ModelVersionToggle(
        isV4Selected = uiState?.modelVersion == "v4",
        onSelectionChange = { viewModel.onModelVersionToggled(it) },
      )
    }
  }

/**
 * Unlike the other snackbar factories, this one takes a non-null view model, so the
 * player-visibility flag is always read from it.
 */
fun songListSnackbarHost(
  hostState: SnackbarHostState,
  viewModel: SongListViewModel,
): @Composable () -> Unit =
  {
    SnackbarHost(
      hostState = hostState,
      modifier = snackbarModifier(viewModel.playbackState.isPlayerVisible()),
    )
  }

/**
 * Status label of a clip: queued takes precedence over streaming.
 */
fun clipStatusLabel(
  clip: Clip,
  uiState: MutableState<ClipUiState>,
): @Composable () -> Unit =
  {
    if (uiState.value.isQueued == true) {
      // isQueued is compared to true, so a null flag counts as not queued and falls through to the
      // streaming check.
      Text(
        text = stringResource(2131886500),
        color = Color.White,
        style = AppTheme.typography.caption,
      )
    } else if (clip.status == "streaming") {
      // A clip that is neither queued nor streaming draws nothing, leaving the slot empty.
      Text(
        text = stringResource(2131886959),
        color = Color.White,
        style = AppTheme.typography.caption,
      )
    }
  }

/**
 * Draws the onboarding header with a fixed step label of 3/3; whether skip is shown comes from the
 * state passed in, read when the header is drawn.
 */
fun allowNotificationsHeader(
  state: OnboardingAllowNotificationsScreenState,
  onSkip: () -> Unit,
): @Composable () -> Unit =
  {
    val text = stringResource(2131886510)
    OnboardingHeader(
      text = text,
      skipActionIsVisible = state.skipActionIsVisible,
      onSkip = { onSkip() },
      step = "3/3",
    )
  }

/**
 * The confirm action sends input.value as it stands at click time, so text typed after the dialog
 * was built is included.
 */
fun accountDialog(
  viewModel: AccountViewModel,
  input: MutableState<String>,
): @Composable () -> Unit =
  {
    val title = stringResource(2131886644)
    val confirmText = stringResource(2131887055)
    PromptDialog(
      title = title,
      onDismiss = { viewModel.dismissDialog() },
      confirmText = confirmText,
      onConfirm = { viewModel.confirm(input.value) },
      content = { AccountDialogContent() },
    )
  }

/**
 * Status label of a song: queued takes precedence over streaming.
 */
fun songStatusLabel(
  uiState: SongOptionsUiState,
  song: Song,
): @Composable () -> Unit =
  {
    if (uiState.isQueued == true) {
      // Same order as the clip label: a queued flag of true wins even when the song's status is
      // streaming, and a null flag counts as false.
      Text(
        text = stringResource(2131886500),
        color = Color.White,
        style = AppTheme.typography.caption,
      )
    } else if (song.status == "streaming") {
      // Only the exact string streaming matches; any other status, including a different letter
      // case, shows no label.
      Text(
        text = stringResource(2131886959),
        color = Color.White,
        style = AppTheme.typography.caption,
      )
    }
  }

/**
 * Upgrade dialog whose confirm label depends on the current offer.
 */
fun homeUpgradeDialog(
  viewModel: HomeViewModel,
  uiState: MutableState<HomeUiState>,
): @Composable () -> Unit =
  {
    val title = stringResource(2131886235)
    val confirmText = when (uiState.value.upgradeOffer) {
      // Each offer picks its own confirm label. The when is used as a value over the enum with no
      // else branch, so a new UpgradeOffer value needs its own case here before this compiles.
      UpgradeOffer.CREATE_WITH_V4 -> "Create with v4"
      UpgradeOffer.FREE_TRIAL -> "Try Free"
      UpgradeOffer.UPGRADE -> "Upgrade"
      // NONE maps to an empty confirm label.
      UpgradeOffer.NONE -> ""
    }
    ConfirmDialog(
      title = title,
      onDismiss = { viewModel.dismissUpgradeDialog() },
      confirmText = confirmText,
      onConfirm = { viewModel.onUpgradeOfferClick(uiState.value.upgradeOffer) },
      content = { HomeUpgradeDialogContent() },
    )
  }

/**
 * Clickable thumbnail of a notification's content image.
 */
fun notificationThumbnail(
  notification: NotificationsInner,
  viewModel: NotificationsViewModel,
): @Composable () -> Unit =
  {
    val modifier = Modifier
      .height(56.dp)
      .width(44.dp)
      .clipToShape(RoundedCornerShape(4.dp))
      .clickable { viewModel.onNotificationClick(notification) }
    val contentImageUrl = notification.contentImageUrl
    AsyncImage(
      model = contentImageUrl,
      contentDescription = null,
      modifier = modifier,
      placeholder = ColorPainter(AppTheme.colors.placeholder),
      contentScale = ContentScale.Crop,
    )
  }

/**
 * A null view model gives snackbarModifier a null visibility flag rather than false.
 */
fun feedSnackbarHost(
  hostState: SnackbarHostState,
  viewModel: FeedViewModel?,
): @Composable () -> Unit =
  {
    SnackbarHost(
      hostState = hostState,
      modifier = snackbarModifier(viewModel?.playbackState?.isPlayerVisible()),
    )
  }

/**
 * As with the feed host, a missing view model passes null on to snackbarModifier.
 */
fun profileSnackbarHost(
  hostState: SnackbarHostState,
  viewModel: ProfileViewModel?,
): @Composable () -> Unit =
  {
    SnackbarHost(
      hostState = hostState,
      modifier = snackbarModifier(viewModel?.playbackState?.isPlayerVisible()),
    )
  }
