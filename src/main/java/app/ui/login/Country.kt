package app.ui.login

/**
 * A country for the phone number: its name, its region code ("US"), its dialling code ("+1"), the
 * flag emoji and, where known, an example national number.
 */
data class Country(
    val name: String,
    val isoCode: String,
    val code: String,
    val flag: String?,
    val exampleNumber: String?,
)
