package app.util
object ParcelAndComposeUtils { fun countryCodeToFlag(c: String) = c }
