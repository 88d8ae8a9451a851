/*
 * Draws a song row and a confirmation bottom sheet for the player, and maps one index to the next.
 * PlayerUi is an abstract base whose subclasses supply the selected index and typeface setters,
 * while its companion holds static helpers that Java callers can reach through @JvmStatic. The
 * composable SongItem lays out cover art, title lines, an optional badge row and trailing
 * controls, with colours taken from the caller or from ThemeDefaults. The other SongItem overload
 * takes packed colours and bit masks, fills defaulted values from the theme and forwards to the
 * composable one. showConfirmDialog places ConfirmSheetContent in a modal sheet and passes its
 * callbacks through.
 */
package app.player

import android.graphics.Typeface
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
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.player.SongItemParts as a2_2
import app.theme2.ThemeDefaults

/**
 * Subclasses must implement both setters; the class itself holds no state.
 */
abstract class PlayerUi {

    abstract fun setSelectedIndex(value: Int)

    abstract fun setTypeface(value: Typeface?)

    /**
     * All six constants are 0, and the functions below need no PlayerUi instance.
     */
    companion object {
        const val unusedFlagB: Int = 0
        const val unusedFlagC: Int = 0
        const val unusedFlagD: Int = 0
        const val unusedFlagE: Int = 0
        const val unusedFlagF: Int = 0
        const val unusedFlagG: Int = 0

        // The default sheet state skips the partially expanded stop, so the sheet opens fully
        // expanded. It has no drag handle and uses the theme's surface colour.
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
            // onDismissRequest fires when the user dismisses the sheet from outside it, so
            // onDismiss must close the dialog itself; the sheet does not hide on its own.
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = dialogState,
                containerColor = appColors.surface,
                dragHandle = null
            ) {
                // The content receives the same onDismiss, plus onConfirm, which takes a String,
                // and the title, which is empty by default.
                ConfirmSheetContent(onDismiss, onConfirm, title)
            }
        }

        // Steps 0 to 4 up by one and sends every other value to 0, so the result cycles through
        // 0..5. For example, 4 gives 5, while 5 and -1 both give 0.
        @JvmStatic
        fun shiftIndex(index: Int) = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }

        /**
         * SongItem in compiled form, for callers outside a composable: colours as packed longs,
         * then composer, two change masks and the default mask (bits 0, 1, 2, 6 default).
         */
        @JvmStatic
        fun SongItem(
            modifier: Modifier?, backgroundColor: Long, titleColor: Long, clipImageUrl: String, songTitle: String, subtitle: String?,
            isSelected: Boolean?, secondary: String?, tertiary: String?, quaternary: String?, isPlaying: Boolean,
            onClick: Function0<*>, onOverflowClick: Function0<*>, onLeadingClick: Function0<*>?, showBadge: Boolean,
            composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int
        ) {
            // Checks the default mask bit by bit: 2 picks the theme background, 4 picks
            // textPrimary and 64 forces isSelected to null. Otherwise the packed longs are read as
            // Color values. A null modifier becomes the plain Modifier, and onLeadingClick is
            // called only when it is non-null.
            val content: @Composable () -> Unit = {
                val colors = ThemeDefaults.localAppColors.current
                SongItem(
                    modifier ?: Modifier,
                    if (default and 2 != 0) colors.background else Color(backgroundColor.toULong()),
                    if (default and 4 != 0) colors.textPrimary else Color(titleColor.toULong()),
                    clipImageUrl, songTitle, subtitle, if (default and 64 != 0) null else isSelected, secondary, tertiary, quaternary,
                    isPlaying, { onClick() }, { onOverflowClick() }, { onLeadingClick?.invoke() }, showBadge
                )
            }
            // The lambda is cast to a function of (Composer, Int) and called with the given
            // composer and a changed value of 0.
            @Suppress("UNCHECKED_CAST")
            (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
        }

        // Row height is fixed. Because padding comes before height, the content is 80dp tall and
        // the whole row is 96dp, counting 8dp top and bottom. The background covers all 96dp, but
        // the click area is only the padded inner box.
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
            // Modifier order matters here: moving background after padding would leave the padding
            // uncoloured, and moving clickable before padding would make the padding tappable.
            Box(
                modifier = modifier
                    .background(backgroundColor)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .height(80.dp)
            ) {
                // The text column takes weight 1f, so it absorbs almost all free width and
                // SpaceBetween has little space left to spread. The cover sits at the start and
                // the trailing controls at the end.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image is fixed at 48 by 64dp and cropped to fill that box. It shows the
                    // onPrimaryContainer colour while the URL loads.
                    AsyncImage(
                        model = clipImageUrl,
                        contentDescription = null,
                        modifier = Modifier.height(64.dp).width(48.dp).clip(RoundedCornerShape(10.dp)),
                        placeholder = ColorPainter(MaterialTheme.colorScheme.onPrimaryContainer),
                        contentScale = ContentScale.Crop
                    )
                    // Each text line is capped at one line with an ellipsis, so the row stays
                    // within its 80dp height.
                    Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                        Text(
                            songTitle,
                            modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
                            color = titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // Both null and empty subtitles are skipped, so no blank line takes space.
                        // When shown, the subtitle uses titleColor at half alpha.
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
                        // The badge row is drawn only when showBadge is true, even if secondary,
                        // tertiary or quaternary hold text.
                        Row {
                            if (showBadge) {
                                Row(
                                    modifier = Modifier.padding(top = 4.dp),
                                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Each badge item appears only when its text is non-empty, and
                                    // its icon and text are added as a pair.
                                    if (!secondary.isNullOrEmpty()) {
                                        Icon(
                                            painterResource(0x7F08033A),
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                            tint = titleColor
                                        )
                                        Text(secondary, color = titleColor, style = MaterialTheme.typography.labelMedium)
                                    }
                                    // The tertiary icon is 20dp with 4dp start padding, which
                                    // leaves a 16dp-wide glyph slot next to the secondary item.
                                    if (!tertiary.isNullOrEmpty() && tertiary != "") {
                                        Icon(
                                            painterResource(0x7F08037C),
                                            contentDescription = null,
                                            modifier = Modifier.size(20.dp).padding(start = 4.dp),
                                            tint = titleColor
                                        )
                                        Text(tertiary, color = titleColor, style = MaterialTheme.typography.labelMedium)
                                    }
                                    // This group has its own clickable, so tapping it runs
                                    // onLeadingClick instead of the row's onClick. With the
                                    // default empty lambda, a tap here does nothing.
                                    if (!quaternary.isNullOrEmpty()) {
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
                    // Both null and false leave the marker out. Only an explicit true draws it.
                    if (isSelected == true) {
                        a2_2.d(Modifier.padding(2.dp))
                    }
                    // The overflow button runs onOverflowClick, separately from the row's onClick,
                    // and its icon is tinted with titleColor.
                    IconButton(onClick = { onOverflowClick() }) {
                        Icon(Icons.Default.MoreVert, contentDescription = null, tint = titleColor)
                    }
                }
            }
        }

    }
}
