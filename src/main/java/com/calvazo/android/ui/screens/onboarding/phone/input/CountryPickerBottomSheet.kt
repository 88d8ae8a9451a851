package theme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.login.Country
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * The phone screen's country list in a bottom sheet; [countries] null lists every region the phone
 * number library knows, by name. Choosing one reports it; the caller closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryPickerBottomSheet(
    countries: List<Country>?,
    onDismiss: () -> Unit,
    onCountrySelected: (Country) -> Unit,
    sheetState: SheetState,
) {
    val list = remember(countries) { countries ?: allCountries() }
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, dragHandle = null) {
        LazyColumn {
            items(list) { country ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onCountrySelected(country); onDismiss() }
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    country.flag?.let { Text(it) }
                    Text(country.name, Modifier.weight(1f), color = appColors.contentColor, style = appTypography.body)
                    Text(country.code, color = appColors.contentColor, style = appTypography.body)
                }
            }
        }
    }
}

private fun allCountries(): List<Country> {
    val util = PhoneNumberUtil.getInstance()
    return util.supportedRegions.map { region ->
        Country(Locale("", region).displayCountry, region, "+${util.getCountryCodeForRegion(region)}",
            countryCodeToFlag(region), null)
    }.sortedBy { it.name }
}

/** Temporary copy of ParcelAndComposeUtils.countryCodeToFlag (the flag emoji of a region code) until that file builds. */
private fun countryCodeToFlag(countryCode: String): String =
    String(Character.toChars(Character.codePointAt(countryCode, 0) + 127397)) +
        String(Character.toChars(Character.codePointAt(countryCode, 1) + 127397))
