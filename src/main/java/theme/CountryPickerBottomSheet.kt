package theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.common.TreeUtils
import app.ui.country.CountryPickerViewModel
import app.ui.login.Country

/**
 * The phone screen's country picker under the name the phone screen calls it by: TreeUtils'
 * sheet. A null view model takes the sheet's default, the Hilt one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryPickerBottomSheet(
    viewModel: CountryPickerViewModel?,
    onDismiss: () -> Unit,
    onCountrySelected: (Country) -> Unit,
    sheetState: SheetState,
) = TreeUtils.CountryPickerSheet(viewModel ?: hiltViewModel<CountryPickerViewModel>(), onDismiss, onCountrySelected, sheetState)
