package app.ui.country

import androidx.lifecycle.ViewModel
import app.ui.login.Country
import app.util.ParcelAndComposeUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/** The countries the country picker sheet lists. */
data class CountryPickerState(val countries: List<Country> = emptyList())

/**
 * The country picker sheet's view model: every region the phone number library knows, with its
 * name in the device's language, its dialling code, flag and example number, sorted by name.
 */
class CountryPickerViewModel : ViewModel() {
    /**
     * The country list is built once, when the view model is created.
     */
    val state = MutableStateFlow(CountryPickerState(countries()))

    private fun countries(): List<Country> {
        val util = PhoneNumberUtil.getInstance()
        // sortedBy compares the names by code point, not by locale collation.
        return util.supportedRegions.map { region ->
            val example = util.getExampleNumber(region)?.run {
                setCountryCode(0)
                util.getNationalSignificantNumber(this)
            }
            // Locale("", region) carries only the region, so the name comes out in the device's
            // default locale.
            Country(Locale("", region).displayCountry, region, "+${util.getCountryCodeForRegion(region)}",
                ParcelAndComposeUtils.countryCodeToFlag(region), example)
        }.sortedBy { it.name }
    }
}
