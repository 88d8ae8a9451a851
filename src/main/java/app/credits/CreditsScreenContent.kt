/*
 * Draws the credits purchase screen inside the caller's inner padding: a top bar with a back
 * arrow, a scrolling list of credit packs under a header, a buy button and a close action.
 * Everything shown is read from the uiState snapshot passed to the constructor. Taps write back
 * through the view model: picking a pack updates its state flow, and closing clears loading before
 * calling onCloseClick. The buy button's click goes to ActionLambda along with the context, the
 * failure text and the close callback.
 */
package app.credits

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import app.theme.AppTheme
import app.ui.compose.MaterialText
import kotlinx.coroutines.flow.update

/**
 * uiState may be null, and every read goes through a safe call, so a null state shows no packs and
 * a disabled buy button.
 */
class CreditsScreenContent(
    private val onCloseClick: () -> Unit,
    private val uiState: CreditsUiState?,
    private val viewModel: CreditsViewModel,
    private val context: Context,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {

        val modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)

        Column(
            modifier = modifier
                .background(AppTheme.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            CenterAlignedTopAppBar(
                title = CreditsTopBar.title,
                modifier = Modifier,
                navigationIcon = {
                    IconButton(onClick = onCloseClick) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = CreditsTopBar.actions,
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {

                // The weight makes the list take the leftover height, which keeps the buy button
                // and close action pinned below it.
                LazyColumn(Modifier.weight(1f)) {
                    // This is a single header item: lazyItemContent is kind 2, which draws the
                    // plan title and description, and the item scope passed to it is not read.
                    item { CreditsSlots.lazyItemContent(this) }
                    // The credit packs on offer; the one tapped is the one bought.
                    items(uiState?.creditsPackages ?: emptyList()) { creditPackage ->
                        CreditPackRow(creditPackage, creditPackage == uiState?.selectedCreditPackage) {
                            // The selection is written to the view model's flow, not to the
                            // uiState held here, so the highlight moves only once this screen is
                            // built with a newer state.
                            viewModel.uiState.update { it.copy(selectedCreditPackage = creditPackage) }
                        }
                    }
                }

                // stringResource is composable, so the text is read during composition rather than
                // inside the click handler.
                val errorMessage = stringResource(R.string.credits_purchase_failed)
                // The button is enabled only when a pack is chosen and loading is not true. For
                // example, a selected pack with loading false enables it, while a null uiState
                // disables it.
                Button(
                    onClick = ActionLambda(uiState, viewModel, context, errorMessage, onCloseClick),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = uiState?.selectedCreditPackage != null && uiState.loading != true,
                ) { Text(stringResource(R.string.credits_buy)) }

                val closeContentDescription = stringResource(R.string.close_button_description)
                val loading: Boolean? = uiState?.loading

                // The close action first sets loading to false in the view model, so the state
                // does not stay loading after closing, and then calls onCloseClick.
                MaterialText.text(
                    modifier = Modifier.padding(vertical = 24.dp),
                    text = stringResource(R.string.button_close),
                    onClick = {
                        viewModel.setLoading(loading = false)
                        onCloseClick.invoke()
                    },
                    iconRes = 2131231095,
                    loading = loading,
                )
            }
        }
    }

}
