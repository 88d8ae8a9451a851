/*
 * Holds the credits screen state as one immutable value, which the view model replaces through
 * copy.
 */
package app.credits

import com.revenuecat.purchases.Package

data class CreditsUiState(
    val loading: Boolean = false,
    val fullScreenLoading: Boolean = false,
    val snackBarMessage: String = "",
    val creditsPackages: List<Package>? = null,
    val selectedCreditPackage: Package? = null,
) {
    /**
     * Prints under the name UiState instead of the class name.
     */
    override fun toString(): String =
        "UiState(loading=$loading, fullScreenLoading=$fullScreenLoading, snackBarMessage=$snackBarMessage, creditsPackages=$creditsPackages, selectedCreditPackage=$selectedCreditPackage)"
}
