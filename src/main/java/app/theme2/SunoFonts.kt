package app.theme2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.calvazo.android.R

/**
 * The font families of the app's text styles: a condensed bold face for headlines, the platform's
 * sans-serif for body text and labels.
 */
object SunoFonts {
    /**
     * R.font.headline must exist as a font resource, or loading the font fails.
     */
    val headline = FontFamily(Font(R.font.headline))
    /**
     * body and label are the same family.
     */
    val body = FontFamily.SansSerif
    val label = FontFamily.SansSerif
}
