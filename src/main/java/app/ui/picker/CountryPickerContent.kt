package app.ui.picker

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.ui.common.TreeUtils
import app.ui.country.CountryPickerState
import app.ui.country.CountryPickerViewModel
import app.ui.login.Country

/**
 * The country picker sheet's list, one TreeUtils.CountryRow a country; a tap reports the country
 * and closes the sheet. Without a state the list is empty.
 */
@Composable
fun CountryPickerContent(
    onDismiss: () -> Unit,
    state: CountryPickerState?,
    onCountrySelected: (Country) -> Unit,
    viewModel: CountryPickerViewModel?,
) {
    LazyColumn {
        // A null state or a null country list gives an empty list.
        items(state?.countries.orEmpty()) { country ->
            TreeUtils.CountryRow(country) {
                // The choice is reported before the sheet is dismissed.
                onCountrySelected(country)
                onDismiss()
            }
        }
    }
}
