/*
 * Defines the app's text styles as fixed top-level TextStyle values over SunoFonts' families.
 * Headlines take the bold headline face, and all other styles take body or label. Body and label
 * are both the platform sans-serif, so switching a style between them changes nothing visible.
 * Line height runs 4 to 10 sp above font size.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The app's text styles, gathered into ThemeDefaults.sunoTypography

val largeHeadline = TextStyle(fontFamily = SunoFonts.headline, fontWeight = FontWeight.Bold, fontSize = 32.sp, lineHeight = 40.sp)
val mediumHeadline = TextStyle(fontFamily = SunoFonts.headline, fontWeight = FontWeight.Bold, fontSize = 24.sp, lineHeight = 32.sp)
val categoryHeadline = TextStyle(fontFamily = SunoFonts.headline, fontWeight = FontWeight.Bold, fontSize = 20.sp, lineHeight = 28.sp)
/**
 * smallTrackName, playlistCards and smallPlayerTitle hold identical settings (14 sp semibold on 20
 * sp) as separate values, so editing one leaves the other two unchanged.
 */
val smallTrackName = TextStyle(fontFamily = SunoFonts.body, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 20.sp)
/**
 * lyricsMode alone uses Medium weight and has the widest gap, 28 sp lines over an 18 sp font.
 */
val lyricsMode = TextStyle(fontFamily = SunoFonts.body, fontWeight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 28.sp)
val promptLarge = TextStyle(fontFamily = SunoFonts.body, fontSize = 20.sp, lineHeight = 28.sp)
val promptMedium = TextStyle(fontFamily = SunoFonts.body, fontSize = 16.sp, lineHeight = 24.sp)
val introCopy = TextStyle(fontFamily = SunoFonts.body, fontSize = 16.sp, lineHeight = 24.sp)
val playlistCards = TextStyle(fontFamily = SunoFonts.body, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 20.sp)
val smallPlayerTitle = TextStyle(fontFamily = SunoFonts.body, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 20.sp)
val cardTitle = TextStyle(fontFamily = SunoFonts.body, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 22.sp)
val userTitle = TextStyle(fontFamily = SunoFonts.body, fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 22.sp)
val body = TextStyle(fontFamily = SunoFonts.body, fontSize = 14.sp, lineHeight = 20.sp)
val smallBody = TextStyle(fontFamily = SunoFonts.body, fontSize = 12.sp, lineHeight = 16.sp)
val largeBody = TextStyle(fontFamily = SunoFonts.body, fontSize = 16.sp, lineHeight = 24.sp)
val smallSubtitle = TextStyle(fontFamily = SunoFonts.body, fontSize = 12.sp, lineHeight = 16.sp)
/**
 * cardMeta matches smallBody in size and line height; only the family name differs.
 */
val cardMeta = TextStyle(fontFamily = SunoFonts.label, fontSize = 12.sp, lineHeight = 16.sp)
val button = TextStyle(fontFamily = SunoFonts.label, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 20.sp)
val buttonSmallCta = TextStyle(fontFamily = SunoFonts.label, fontWeight = FontWeight.SemiBold, fontSize = 12.sp, lineHeight = 16.sp)
/**
 * socialText is the only 13 sp style.
 */
val socialText = TextStyle(fontFamily = SunoFonts.body, fontSize = 13.sp, lineHeight = 18.sp)
