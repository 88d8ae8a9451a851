/*
 * Unrelated helpers gathered in one private object: a nullable Parcel read, reuse of a min-lines
 * text constrainer, conversion of a TextFieldValue to input-method ExtractedText, an analytics log
 * shortcut, a bitmap byte count, a lazily built close icon and a resource Font builder. The only
 * state they keep is cachedCloseIcon and MinLinesConstrainer's shared last slot; no helper calls
 * another, so call order does not matter.
 */
package app.player

// Members of PlayerUi's companion as they stood in the first commit that copy library code:
// Parcel's nullable read, Compose text's MinLinesConstrainer cache and ExtractedText of a
// TextFieldValue, Segment's log helper, Coil's bitmap byte count, material-icons' Filled.Close,
// Compose text's Font(resId, weight, style). Nothing in the app calls them; the libraries run their
// own. This file stays out of the build.

import analytics.core.AnalyticsClient
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import logging.LogKind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private object PlayerUiLibraryCopies {
        @JvmField
        var cachedCloseIcon: ImageVector? = null

        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? = parcel.readInt()
            .let { if (it != 0) creator.createFromParcel(parcel) else null }

        // Reuses the given or the last created constrainer while layout direction, style, density and resolver match.
        @JvmStatic
        fun getCachedTextLayout(
            cached: MinLinesConstrainer?,
            layoutDirection: LayoutDirection,
            textStyle: TextStyle,
            density: Density,
            fontFamily: FontFamily.Resolver
        ): MinLinesConstrainer {
            // A match needs equal layout direction and style, an equal density value and the very
            // same resolver instance, since the resolver is compared by identity and not by
            // equality.
            if (cached != null && layoutDirection == cached.layoutDirection && textStyle == cached.inputTextStyle &&
                density.density == cached.density.density && fontFamily === cached.fontFamilyResolver
            ) {
                return cached
            }
            // When the caller's constrainer does not match, the one kept in the shared last slot
            // is tried under the same test before a new one is built.
            val last = MinLinesConstrainer.last
            if (last != null && layoutDirection == last.layoutDirection && textStyle == last.inputTextStyle &&
                density.density == last.density.density && fontFamily === last.fontFamilyResolver
            ) {
                return last
            }
            // The new constrainer keeps the style with defaults resolved, while the checks above
            // compare the caller's unresolved style with inputTextStyle.
            val created = MinLinesConstrainer(
                layoutDirection,
                resolveDefaults(textStyle, layoutDirection),
                Density(density.density, density.fontScale),
                fontFamily
            )
            // Storing the new constrainer as last lets the next call with the same inputs reuse it
            // even if that caller holds no constrainer.
            MinLinesConstrainer.last = created
            return created
        }

        @JvmStatic
        fun AnalyticsClient.logDebug(message: String, kind: LogKind = LogKind.DEBUG) {
            // The call goes to logToUserAndAnalytics on AnalyticsClient's companion with the
            // message and kind; the receiver instance is not read.
            AnalyticsClient.logToUserAndAnalytics(message, kind)
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val text = value.text
            return ExtractedText().apply {
                this.text = text
                startOffset = 0
                partialEndOffset = text.length
                // A partialStartOffset of -1 tells the input method this object carries the whole
                // text, not a changed range.
                partialStartOffset = -1
                // min and max keep start before end even for a backward selection, so a selection
                // from 5 back to 2 is reported as 2 to 5.
                selectionStart = value.selection.min
                selectionEnd = value.selection.max
                // 1 is ExtractedText's single-line flag, so text with no newline is reported as
                // single line and any text with a newline as multi-line.
                flags = (if (text.indexOf('\n') < 0) 1 else 0)
            }
        }

        @JvmStatic
        fun getBitmapByteCount(bitmap: Bitmap): Int {
            // A recycled bitmap fails here with its size and config in the message, before any
            // size property is read.
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap " +
                        "[${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Only runs when allocationByteCount throws; bytes per pixel come from the config,
                // so a 100 by 50 RGB_565 bitmap gives 5000 pixels times 2, 10000 bytes, and any
                // config not listed counts 4.
                val pixels = bitmap.width * bitmap.height
                val bpp = when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                pixels * bpp
            }
        }

        @JvmStatic
        fun getCloseIcon(): ImageVector {
            // The icon is built on the first call and the cached instance is returned on every
            // later one.
            cachedCloseIcon?.let { return it }
            val icon = ImageVector.Builder(
                name = "Filled.Close",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            ).path(fill = SolidColor(Color.Black)) {
                // The path traces the outline of two crossed diagonal bars meeting at the centre
                // (12, 12) of the 24 by 24 viewport, filled black.
                moveTo(19.0f, 6.41f)
                lineTo(17.59f, 5.0f)
                lineTo(12.0f, 10.59f)
                lineTo(6.41f, 5.0f)
                lineTo(5.0f, 6.41f)
                lineTo(10.59f, 12.0f)
                lineTo(5.0f, 17.59f)
                lineTo(6.41f, 19.0f)
                lineTo(12.0f, 13.41f)
                lineTo(17.59f, 19.0f)
                lineTo(19.0f, 17.59f)
                lineTo(13.41f, 12.0f)
                close()
            }.build()
            cachedCloseIcon = icon
            return icon
        }

        @JvmStatic
        fun createDefaultState(
            initialIndex: Int,
            initialState: FontWeight = FontWeight.Normal,
            flags: FontStyle = FontStyle.Normal
        ): Font = Font(initialIndex, initialState, flags)
}
