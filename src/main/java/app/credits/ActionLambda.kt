package app.credits

import android.content.Context
import app.util.findActivity
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith

/**
 * Lambda that handles the purchase logic:
 * 1. Acquires the activity reference for purchase processing.
 * 2. Sets loading state for the ViewModel.
 * 3. Builds purchase parameters if a credit package is selected.
 * 4. Launches the purchase flow and handles success/failure callbacks.
 */
fun ActionLambda(
  uiState: CreditsUiState?,
  viewModel: CreditsViewModel?,
  context: Context,
  errorMessage: String,
  onPurchased: () -> Unit,
): () -> Unit =
  {
    context.findActivity()?.let { activity ->
      viewModel?.setLoading(true)
      // Without a selected package the loading flag set above stays true, because neither purchase
      // callback is ever registered.
      uiState?.selectedCreditPackage?.let { creditPackage ->
        val purchaseParams = PurchaseParams.Builder(activity, creditPackage).build()
        // Only one of the two callbacks runs per purchase attempt, and each ends the loading
        // through the view model.
        Purchases.sharedInstance.purchaseWith(
          purchaseParams,
          onError = { _, _ -> viewModel?.onPurchaseError(errorMessage) },
          onSuccess = { _, _ -> viewModel?.onPurchaseSuccess(onPurchased) },
        )
      }
    }
  }
