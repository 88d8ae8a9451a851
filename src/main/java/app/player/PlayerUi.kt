package app.player

import analytics.core.AnalyticsClient
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.modifiers.MinLinesConstrainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.android.gms.internal.measurement.a2_2
import logging.LogKind
import app.theme2.ThemeDefaults

abstract class PlayerUi {

    abstract fun setSelectedIndex(value: Int)

    abstract fun setTypeface(value: Typeface?)

    companion object {
        const val unusedFlagB: Int = 0
        const val unusedFlagC: Int = 0
        const val unusedFlagD: Int = 0
        const val unusedFlagE: Int = 0
        const val unusedFlagF: Int = 0
        const val unusedFlagG: Int = 0

        @JvmField
        var cachedCloseIcon: ImageVector? = null

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun showConfirmDialog(
            onDismiss: () -> Unit,
            onConfirm: (String) -> Unit,
            dialogState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            title: String = ""
        ) {
            // local app colors
            val appColors = ThemeDefaults.localAppColors.current
            // The drag handle is removed, so the sheet shows no grab bar. It can still be
            // dismissed through onDismissRequest.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = dialogState,
                containerColor = appColors.surface,
                dragHandle = null
            ) {
                ConfirmSheetContent(onDismiss, onConfirm, title)
            }
        }

        // Reads an int presence marker first. Any non-zero value means the object follows and is
        // built by the creator, and zero yields null with nothing more read. The writer must use
        // the same marker order or the parcel goes out of step.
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
            // Order matters: the caller's cached constrainer is tried first, then the shared
            // MinLinesConstrainer.last, and only then is a new one built. Density is compared by
            // its density value only and the resolver by identity, so an equal but distinct
            // resolver always misses.
            if (cached != null && layoutDirection == cached.layoutDirection && textStyle == cached.inputTextStyle &&
                density.density == cached.density.density && fontFamily === cached.fontFamilyResolver
            ) {
                return cached
            }
            val last = MinLinesConstrainer.last
            if (last != null && layoutDirection == last.layoutDirection && textStyle == last.inputTextStyle &&
                density.density == last.density.density && fontFamily === last.fontFamilyResolver
            ) {
                return last
            }
            // The stored style has defaults resolved for this layout direction, while the match
            // checks above compare the caller's unresolved style against inputTextStyle. The
            // Density is copied so later changes to the caller's object cannot alter the cached
            // one.
            val created = MinLinesConstrainer(
                layoutDirection,
                resolveDefaults(textStyle, layoutDirection),
                Density(density.density, density.fontScale),
                fontFamily
            )
            // Only the most recently built constrainer is remembered. Alternating between two
            // settings rebuilds it on every call unless the caller passes its own cached value.
            MinLinesConstrainer.last = created
            return created
        }

        @JvmStatic
        fun shiftIndex(index: Int) = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }

        @JvmStatic
        fun AnalyticsClient.logDebug(message: String, kind: LogKind = LogKind.DEBUG) {
            // The receiver is not used. The call goes to the static logToUserAndAnalytics on
            // AnalyticsClient, so every instance logs the same way.
            AnalyticsClient.logToUserAndAnalytics(message, kind)
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val text = value.text
            return ExtractedText().apply {
                this.text = text
                startOffset = 0
                partialEndOffset = text.length
                // A partialStartOffset of -1 marks this as a full-text snapshot, with the whole
                // text starting at offset 0 and partialEndOffset set to its length.
                partialStartOffset = -1
                // min and max keep selectionStart no greater than selectionEnd even when the
                // selection was made backwards, for example 7..3 gives 3 and 7.
                selectionStart = value.selection.min
                selectionEnd = value.selection.max
                // Flag bit 1 is set only when the text has no newline. An empty string also gets
                // it.
                flags = (if (text.indexOf('\n') < 0) 1 else 0)
            }
        }

        @JvmStatic
        fun getBitmapByteCount(bitmap: Bitmap): Int {
            // A recycled bitmap throws here, and the message carries its size and config to help
            // trace who freed it.
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap " +
                        "[${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
            }
            // If allocationByteCount throws, the size is estimated as width times height times
            // bytes per pixel. For example, a 100 x 50 RGB_565 bitmap gives 5000 * 2 = 10000.
            // Configs not listed count as 4 bytes. The Int product can overflow for very large
            // bitmaps.
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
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
            // The icon is built once and kept in cachedCloseIcon. Without locking, two threads may
            // both build it on first use, and the last write wins.
            cachedCloseIcon?.let { return it }
            val icon = ImageVector.Builder(
                name = "Filled.Close",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            ).path(fill = SolidColor(Color.Black)) {
                // Twelve points trace a cross on the 24 x 24 viewport. The arms are about 1.41
                // units thick, and close() joins the last point back to the start.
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

        @Composable
        @JvmStatic
        fun SongItem(
            modifier: Modifier = Modifier,
            backgroundColor: Color = ThemeDefaults.localAppColors.current.background,
            titleColor: Color = ThemeDefaults.localAppColors.current.textPrimary,
            clipImageUrl: String,
            songTitle: String,
            subtitle: String?,
            isSelected: Boolean? = null,
            secondary: String?,
            tertiary: String?,
            quaternary: String? = null,
            isPlaying: Boolean,
            onClick: () -> Unit,
            onOverflowClick: () -> Unit,
            onLeadingClick: () -> Unit = {},
            showBadge: Boolean = false
        ) {
            // Padding is applied before clickable and height, so the touch area and the 80.dp
            // height fall inside the 16.dp by 8.dp inset. The background still fills the padded
            // area.
            Box(
                modifier = modifier
                    .background(backgroundColor)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .height(80.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = clipImageUrl,
                        contentDescription = null,
                        modifier = Modifier.height(64.dp).width(48.dp).clip(RoundedCornerShape(10.dp)),
                        placeholder = ColorPainter(MaterialTheme.colorScheme.onPrimaryContainer),
                        contentScale = ContentScale.Crop
                    )
                    // weight(1f) lets the text column take all space left over by the image and
                    // the trailing buttons, so long titles ellipsize instead of pushing the
                    // buttons off.
                    Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                        Text(
                            songTitle,
                            modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                            color = titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // The subtitle line is left out when it is null or empty, so no blank gap
                        // is shown.
                        if (!subtitle.isNullOrEmpty()) {
                            Text(
                                subtitle,
                                modifier = Modifier.padding(start = 4.dp),
                                color = titleColor.copy(alpha = 0.5f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                        Row {
                            // The secondary, tertiary and quaternary details show only when
                            // showBadge is true. Each one is also hidden on its own when null or
                            // empty.
                            if (showBadge) {
                                Row(
                                    modifier = Modifier.padding(top = 4.dp),
                                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    if (!secondary.isNullOrEmpty()) {
                                        Icon(
                                            painterResource(0x7F08033A),
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                            tint = titleColor
                                        )
                                        Text(secondary, color = titleColor, style = MaterialTheme.typography.labelMedium)
                                    }
                                    if (!tertiary.isNullOrEmpty() && tertiary != "") {
                                        Icon(
                                            painterResource(0x7F08037C),
                                            contentDescription = null,
                                            modifier = Modifier.size(20.dp).padding(start = 4.dp),
                                            tint = titleColor
                                        )
                                        Text(tertiary, color = titleColor, style = MaterialTheme.typography.labelMedium)
                                    }
                                    if (!quaternary.isNullOrEmpty()) {
                                        // Only the quaternary row takes onLeadingClick. Taps on
                                        // the rest of the item go to onClick.
                                        Row(
                                            modifier = Modifier.clickable { onLeadingClick() },
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Icon(
                                                painterResource(0x7F080078),
                                                contentDescription = null,
                                                modifier = Modifier.size(20.dp).padding(start = 4.dp),
                                                tint = titleColor
                                            )
                                            Text(
                                                quaternary,
                                                color = titleColor,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                style = MaterialTheme.typography.labelMedium
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A null isSelected is treated the same as false.
                    if (isSelected == true) {
                        a2_2.d(Modifier.padding(2.dp))
                    }
                    IconButton(onClick = { onOverflowClick() }) {
                        Icon(Icons.Default.MoreVert, contentDescription = null, tint = titleColor)
                    }
                }
            }
        }

        // Builds a Font from a resource id, with the given weight and style.
        @JvmStatic
        fun createDefaultState(
            initialIndex: Int,
            initialState: FontWeight = FontWeight.Normal,
            flags: FontStyle = FontStyle.Normal
        ): Font = Font(initialIndex, initialState, flags)
    }
}
