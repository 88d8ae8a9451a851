package app.graphics

import app.theme2.SunoColorPalette

/** The fixed colour of the paywall's header text (app/paywall/ContentLambda.java), as packed Color bits. */
object Color3 {
    /**
     * toLong keeps the packed bits unchanged and only changes the type.
     */
    @JvmField val headlineColor: Long = SunoColorPalette.dominantText.value.toLong()
}
