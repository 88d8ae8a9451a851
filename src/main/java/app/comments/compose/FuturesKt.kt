/*
 * Packs, checks and clamps Compose layout constraints held as one Long, and adds general helpers:
 * value coercion, reading a stream into a byte array, main-thread checks and posting,
 * coroutine-to-future bridging, and regex stepping. Constraint builders go through
 * buildConstraints, which validates the bounds and hands them to createConstraints; that method
 * uses bitsNeedForSize to pick an encoding. The readers decode the Long through Compose's
 * Constraints value class and clamp with the coerceIn overloads. toByteArray fills a deque of
 * chunks that combineBuffers joins. The composables draw a comment card, with its options menu, a
 * profile screen with bottom sheets, a count chip and a link launcher; each keeps only its own
 * remembered state.
 */
package app.comments.compose

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import app.intent.openUrl
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CharacteristicsWrapper
import app.ui.components.formatCompactCount
import app.graphics.Palette
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import app.theme2.ThemeDefaults
import app.theme2.ThemeLocals
import app.comments.CommentListItemState
import app.comments.CommentMenuContent as CommentOptionsMenuItems
import app.comments.CommentReplyState
import app.ui.profile.ProfileContent
import app.ui.profile.ProfileOptionsContent
import app.ui.screen.ProfileTopBar
import app.ui.screen.ProfileViewModel
import app.ui.theme.LoadingIndicator
import app.ui.theme.appColors
import app.ui.theme.appTypography
import androidx.camera.core.Logger
import app.ui.screen.ProfileFieldSaver
import app.ui.screen.reloadProfileCoroutine
import app.util.ParcelAndComposeUtils
import coil3.compose.AsyncImage
import com.google.android.gms.internal.measurement.TextInputSheet
import com.google.common.util.concurrent.ListenableFuture
import java.io.InputStream as LimitedInputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import java.io.IOException
import java.nio.BufferUnderflowException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.regex.Matcher

abstract class FuturesKt {
    abstract fun reset()
    abstract fun hasPending(): Boolean
    abstract fun setInteractive(b: Boolean)
    abstract fun setVisible(b: Boolean)
    abstract fun dispatch()

    companion object {
        const val DEFAULT_VALUE = 0

        // Decodes the packed constraints and clamps height into minHeight..maxHeight; an unbounded
        // maximum comes back from Constraints as Int.MAX_VALUE, so in that case only the lower
        // bound applies.
        @JvmStatic
        fun constrainHeight(height: Int, constraints: Long): Int =
            coerceIn(height, Constraints(constraints).minHeight, Constraints(constraints).maxHeight)

        // Decodes the packed constraints and clamps width into minWidth..maxWidth; for example,
        // width 250 against bounds 0..200 returns 200.
        @JvmStatic
        fun constrainWidth(width: Int, constraints: Long): Int =
            coerceIn(width, Constraints(constraints).minWidth, Constraints(constraints).maxWidth)

        // Packs the four bounds into one long; the low two bits select how many bits the width part uses.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum is stored as zero, so the bit budget is sized from the minimum
            // instead; for example, maxHeight Int.MAX_VALUE with minHeight 50 needs 13 bits.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeedForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeedForSize(widthValue)
            // Width and height must share 31 bits. For example, width 20000 needs 15 bits and
            // height 100000 needs 18, which adds up to 33 and throws; 13 plus 18 is exactly 31 and
            // is accepted.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints"
                )
            }
            // Adding one makes Int.MAX_VALUE wrap to Int.MIN_VALUE; its sign shift is then -1, the
            // inverse is 0 and the AND yields 0. Any finite maximum stays positive, so the mask
            // keeps maxWidth+1 unchanged; for example, 100 is stored as 101.
            val maxWidthValue = maxWidth + 1
            val maxWidthBits = maxWidthValue and (maxWidthValue shr 31).inv()
            val maxHeightValue = maxHeight + 1
            val maxHeightBits = maxHeightValue and (maxHeightValue shr 31).inv()
            // The two-bit selector comes from the width's bit class: 13 bits gives 0, 15 gives 1,
            // 16 gives 2 and 18 gives 3. The 255 sentinel never gets here, because the 31-bit
            // check above has already thrown for it.
            var focus = 0
            if (widthBits != 13) {
                if (widthBits != 18) {
                    if (widthBits != 15) {
                        if (widthBits == 16) {
                            focus = 2
                        }
                    } else {
                        focus = 1
                    }
                } else {
                    focus = 3
                }
            }
            // Turns the selector into the extra shift for the height fields: selector 0 gives 0, 1
            // gives 2, 2 gives 3 and 3 gives 5. So minHeight starts at bit 15, 17, 18 or 20, and
            // maxHeight at bit 46, 48, 49 or 51.
            val minHeightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            // Bits 0-1 hold the selector, minWidth starts at bit 2, maxWidth+1 at bit 33, and the
            // height fields sit at the shifted offsets. Example: (0,100,0,200) needs 13 bits for
            // each side, giving selector 0, so the result is 101 shl 33 or 201 shl 46.
            return (maxWidthBits.toLong() shl 33) or (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (minHeightOffset + 15)) or
                (maxHeightBits.toLong() shl (minHeightOffset + 46))
        }

        // Array.asList returns a list view backed by the given array rather than a copy, so the
        // list has the array's order and size.
        @JvmStatic
        fun <E : Enum<E>> createEnumEntries(entries: Array<E>): List<E> = entries.asList()

        // Keeps a lazy-layout position pointing at the same item after the data changes. The index
        // is re-resolved only when the key is non-null, the provider has items, and either the
        // index is past the end or a different key now sits there. For example, if key "b" was at
        // index 1 and now sits at index 3, the method returns 3.
        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        fun findIndexByKey(index: Int, key: Any?, itemProvider: LazyLayoutItemProvider): Int {
            if (key != null && itemProvider.itemCount != 0 &&
                (index >= itemProvider.itemCount || key != itemProvider.getKey(index))
            ) {
                // getIndex returns -1 when the key is no longer present; in that case the old
                // index is returned as is, even if it is out of range.
                val newIndex = itemProvider.getIndex(key)
                if (newIndex != -1) {
                    return newIndex
                }
            }
            return index
        }

        // Reads FLASH_INFO_AVAILABLE through the characteristics wrapper and reports false
        // whenever the value can't be read or is missing, so a true result only comes from an
        // explicit true.
        @JvmStatic
        fun isFlashAvailable(characteristicsProvider: CharacteristicsWrapper): Boolean {
            var available: Boolean?
            try {
                val flashKey = CameraCharacteristics.FLASH_INFO_AVAILABLE
                available = characteristicsProvider.get(flashKey) as Boolean?
            } catch (e: BufferUnderflowException) {
                if (DeviceQuirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                    Logger.d(
                        "FlashAvailability",
                        String.format(
                            "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                            Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                        )
                    )
                } else {
                    Logger.e(
                        "FlashAvailability",
                        String.format(
                            "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                            Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT
                        ),
                        e
                    )
                }
                // Setting false here keeps the missing-key warning below from also firing after an
                // exception.
                available = false
            }
            // A null read means the key was absent; it is logged as a warning and then mapped to
            // false by the elvis return.
            if (available == null) {
                Logger.w(
                    "FlashAvailability",
                    "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
                )
            }
            return available ?: false
        }

        // Compares the main Looper's thread with the calling thread, so the result is true only on
        // the application's main thread.
        @JvmStatic
        fun isMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()

        // Checks a packed size against packed constraints; both bounds are inclusive, and the
        // height is read only when the width already fits.
        @JvmStatic
        fun isSatisfiedBy(constraints: Long, size: Long): Boolean {
            val minWidth = Constraints(constraints).minWidth
            val maxWidth = Constraints(constraints).maxWidth
            // The size Long holds width in its high 32 bits and height in its low 32 bits. For
            // example, (120 shl 32) or 40 decodes to width 120 and height 40, which fits the
            // bounds 0..200 by 0..50.
            val width = (size shr 32).toInt()
            if (minWidth <= width && width <= maxWidth) {
                val minHeight = Constraints(constraints).minHeight
                val maxHeight = Constraints(constraints).maxHeight
                val height = (size and 0xffffffffL).toInt()
                if (minHeight <= height && height <= maxHeight) {
                    return true
                }
            }
            return false
        }

        // Shifts all four bounds by the given amounts, clamps each at zero, and rebuilds the
        // result through buildConstraints. For example, width 10..100 with horizontal -20 becomes
        // 0..80.
        @JvmStatic
        fun offset(horizontal: Int, vertical: Int, constraints: Long): Long {
            var minWidth = Constraints(constraints).minWidth + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = Constraints(constraints).maxWidth
            // An unbounded maximum stays Int.MAX_VALUE instead of being shifted; otherwise adding
            // a positive offset would overflow it into a negative number.
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = Constraints(constraints).minHeight + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = Constraints(constraints).maxHeight
            if (maxHeight != Int.MAX_VALUE) {
                maxHeight += vertical
                if (maxHeight < 0) {
                    maxHeight = 0
                }
            }
            // Min and max move by the same amount and are both clamped at zero, so max stays at or
            // above min and the validation in buildConstraints passes.
            return buildConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Bit 1 of mask forces the horizontal offset to 0 and bit 2 forces the vertical offset to
        // 0 before delegating. For example, mask 3 with any amounts returns the constraints
        // re-encoded but unshifted.
        @JvmStatic
        fun offsetDefault(horizontal: Int, vertical: Int, mask: Int, constraints: Long): Long =
            offset(if ((mask and 1) != 0) 0 else horizontal, if ((mask and 2) != 0) 0 else vertical, constraints)

        // On the main thread the runnable runs at once, synchronously; from any other thread it is
        // queued on the main Looper, so it runs later.
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (isMainThread()) {
                runnable.run()
                return
            }
            // Handler.post returns false when the message cannot be queued; that result is passed
            // to checkState together with the message text.
            ParcelAndComposeUtils.checkState(
                "Unable to post to main thread",
                Handler(Looper.getMainLooper()).post(runnable)
            )
        }

        // Rebuilds the progression with a new step size and keeps the original direction. A step
        // of zero or below is rejected before anything is built.
        @JvmStatic
        fun step(progression: IntProgression, step: Int): IntProgression {
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // The sign is taken from the original step. For example, (10 downTo 1) with step 3
            // becomes fromClosedRange(10, 1, -3), which yields 10, 7, 4, 1.
            return IntProgression.fromClosedRange(
                progression.first,
                progression.last,
                if (progression.step > 0) step else -step
            )
        }

        // Reads the stream into growing chunks and joins them at the end.
        @JvmStatic
        @Throws(IOException::class)
        fun toByteArray(input: LimitedInputStream): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so this works out to min(8192, max(128, 0)), which is 128
            // bytes for the first chunk.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalLength = 0
            // The total is capped at 2147483639 bytes; the loop exits only when that many bytes
            // have been read.
            while (totalLength < 2147483639) {
                // The last chunk is shortened so that the total never goes past the cap.
                val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
                val buffer = ByteArray(chunkSize)
                // Each chunk is queued before it is filled, so the final chunk may be only partly
                // used. combineBuffers copies just totalLength bytes from it.
                buffers.add(buffer)
                var offset = 0
                while (offset < chunkSize) {
                    val read = input.read(buffer, offset, chunkSize - offset)
                    // At end of stream the chunks read so far are joined. For 300 bytes: chunk 128
                    // fills, then a 512-byte chunk takes 172 bytes and read returns -1, so
                    // combineBuffers(…, 300) is called. An empty stream returns an empty array.
                    if (read == -1) {
                        return combineBuffers(buffers, totalLength)
                    }
                    offset += read
                    totalLength += read
                }
                // Chunks grow fourfold below 4096 bytes and twofold after that: 128, 512, 2048,
                // 8192, 16384 and so on. The product is computed as a Long so it can be tested
                // against the Int range.
                val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                // Once doubling would pass Int.MAX_VALUE, the chunk size is pinned there; the
                // chunkSize bound above still limits the actual allocation.
                if (nextSize > 2147483647L) {
                    bufferSize = Int.MAX_VALUE
                    continue
                }
                if (nextSize < -2147483648L) {
                    bufferSize = Int.MIN_VALUE
                    continue
                }
                bufferSize = nextSize.toInt()
            }
            // After exactly the cap has been read, one more byte is probed; any further data
            // raises OutOfMemoryError instead of returning a truncated array.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineBuffers(buffers, 2147483639)
        }

        // Builds the half-open range from..to-1; for example, until(0, 3) is 0..2, and until(5, 5)
        // is the empty range 5..4.
        @JvmStatic
        fun until(from: Int, to: Int): IntRange {
            // When to is Int.MIN_VALUE, to-1 would wrap to Int.MAX_VALUE and give an almost full
            // range, so an empty range is returned instead.
            if (to <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return from..(to - 1)
        }

        // Draws one comment row with avatar, author line, body, reply link, like control and
        // options menu, followed by an indented block of replies. Every action goes out through
        // the callbacks and keyed by the comment or reply id; the only state the card keeps is
        // whether the text is expanded and whether each menu is open.
        @Composable
        @JvmStatic
        fun CommentCard(
            modifier: Modifier = Modifier,
            comment: CommentListItemState,
            replies: List<CommentReplyState>? = null,
            onReactClicked: (String, String, String?) -> Unit,
            onProfileClicked: (String) -> Unit,
            onReplyClicked: () -> Any,
            onReportComment: (String) -> Unit,
            onDeleteComment: (String) -> Unit,
            onViewReplies: () -> Any = {},
            hasFirstItem: Boolean,
            likedMap: Map<String, Boolean>,
            currentUserId: String? = null,
            isOwner: Boolean
        ) {
            // Remembered per card, so expanding one comment leaves the others collapsed; no branch
            // here ever sets it back to false.
            var isExpanded by remember { mutableStateOf(false) }
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                Row(verticalAlignment = Alignment.Top) {
                    // Both the avatar and the display name call onProfileClicked with the author's
                    // userId.
                    AsyncImage(
                        model = comment.userAvatarUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 4.dp, end = 10.dp)
                            .size(36.dp)
                            .clip(CircleShape)
                            .clickable { onProfileClicked(comment.userId) },
                        placeholder = ColorPainter(appColors().avatarPlaceholder)
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = comment.userDisplayName,
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .clickable { onProfileClicked(comment.userId) },
                                style = appTypography().caption
                            )
                            // The badge appears only when the author matches currentUserId; a null
                            // currentUserId matches no author that has a non-null id.
                            if (comment.userId == currentUserId) {
                                Row(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .background(appColors().badgeBackground, RoundedCornerShape(4.dp))
                                        .padding(horizontal = 4.dp),
                                    horizontalArrangement = Arrangement.SpaceAround,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(2131886290),
                                        color = appColors().badgeText,
                                        style = appTypography().caption
                                    )
                                }
                            }
                            // The timestamp comes from
                            // ParcelAndComposeUtils.toRelativeTime(createdAt), and the padding
                            // keeps it apart from the badge or the name.
                            Text(
                                text = ParcelAndComposeUtils.toRelativeTime(comment.createdAt),
                                modifier = Modifier.padding(start = 4.dp),
                                color = appColors().secondaryText,
                                style = appTypography().caption
                            )
                        }
                        Column {
                            val content = comment.content
                            // isLong is measured on the untrimmed text, while the preview is cut
                            // from the trimmed text with an ellipsis added. A 200-character body
                            // shows its first 120 trimmed characters and a "…"; a body of 120
                            // characters or fewer shows in full.
                            val isLong = content.length > 120
                            val preview = content.trim().take(120) + if (isLong) "\u2026" else ""
                            Text(
                                text = if (isExpanded) content.trim() else preview,
                                style = appTypography().body
                            )
                            // The expand link is shown only for long text while it is collapsed,
                            // and tapping it switches the body to the full trimmed text.
                            if (isLong && !isExpanded) {
                                Text(
                                    text = stringResource(2131886857),
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .clickable { isExpanded = true },
                                    color = appColors().accent,
                                    style = appTypography().caption
                                )
                            }
                        }
                        // Calls onReplyClicked without arguments, so the caller has to know which
                        // comment the reply belongs to.
                        Text(
                            text = stringResource(2131886871),
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clickable { onReplyClicked() },
                            color = appColors().secondaryText,
                            style = appTypography().caption
                        )
                    }
                    Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.Top) {
                        // The reaction string is compared in lower case, while the sent value is
                        // upper case: an already liked comment sends "NONE" and any other sends
                        // "LIKE". The third argument is null for a top-level comment.
                        val isLiked = comment.reactionType == "like"
                        Column(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .height(40.dp)
                                .clickable { onReactClicked(comment.id, if (isLiked) "NONE" else "LIKE", null) },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // While likedMap marks this id true, a loading indicator replaces both
                            // the heart icon and the like count.
                            if (likedMap[comment.id] == true) {
                                LoadingIndicator(Modifier.size(24.dp))
                            } else {
                                Icon(
                                    painter = painterResource(2131231112),
                                    contentDescription = "Likes",
                                    modifier = Modifier.size(24.dp),
                                    tint = if (isLiked) appColors().accent else appColors().secondaryText
                                )
                                Text(
                                    text = comment.numLikes.toString(),
                                    color = appColors().mutedText,
                                    style = appTypography().caption
                                )
                            }
                        }
                        // Each card's menu has its own open flag; dismissing the menu resets the
                        // flag through onDismissRequest.
                        var isMenuOpen by remember { mutableStateOf(false) }
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .clickable { isMenuOpen = true }
                        ) {
                            Icon(
                                painter = painterResource(2131231003),
                                contentDescription = "More options",
                                modifier = Modifier.size(24.dp),
                                tint = appColors().secondaryText
                            )
                            // Delete is offered according to the card-level isOwner, and the same
                            // flag is passed to every reply menu below.
                            CommentOptionsMenu(
                                expanded = isMenuOpen,
                                onDismissRequest = { isMenuOpen = false },
                                onReportComment = { onReportComment(comment.id) },
                                onDeleteComment = { onDeleteComment(comment.id) },
                                canDelete = isOwner
                            )
                        }
                    }
                }
                // Replies passed in take precedence over the ones embedded in the comment.
                val shownReplies = replies ?: comment.replies
                // Replies given by the caller win over the comment's own replies. The block shows
                // when that list has items, or when hasFirstItem asks for a loader.
                if (!shownReplies.isNullOrEmpty() || hasFirstItem) {
                    Column(modifier = Modifier.padding(start = 30.dp)) {
                        // While hasFirstItem is true, only a centred small loader is drawn, and
                        // any replies are hidden until it turns false.
                        if (hasFirstItem) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                LoadingIndicator(Modifier.size(18.dp))
                            }
                        } else {
                            // map is used only to emit one row per reply, and the list it returns
                            // is discarded. Each row's remembered menu flag is tied to the row's
                            // position in the composition.
                            shownReplies?.map { reply ->
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .clickable { onProfileClicked(reply.userId) }
                                    ) {
                                        AsyncImage(
                                            model = reply.userAvatarUrl,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(start = 16.dp, top = 4.dp, end = 10.dp)
                                                .size(32.dp)
                                                .clip(CircleShape),
                                            placeholder = ColorPainter(appColors().avatarPlaceholder)
                                        )
                                    }
                                    Column(modifier = Modifier.weight(1f)) {
                                        Row(
                                            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                text = reply.userDisplayName,
                                                modifier = Modifier
                                                    .padding(end = 4.dp)
                                                    .clickable { onProfileClicked(reply.userId) },
                                                style = appTypography().caption
                                            )
                                            if (reply.userId == currentUserId) {
                                                Row(
                                                    modifier = Modifier
                                                        .wrapContentSize()
                                                        .background(
                                                            appColors().badgeBackground,
                                                            RoundedCornerShape(4.dp)
                                                        )
                                                        .padding(horizontal = 4.dp),
                                                    horizontalArrangement = Arrangement.SpaceAround,
                                                    verticalAlignment = Alignment.CenterVertically
                                                ) {
                                                    Text(
                                                        text = stringResource(2131886290),
                                                        color = appColors().badgeText,
                                                        style = appTypography().caption
                                                    )
                                                }
                                            }
                                            Text(
                                                text = ParcelAndComposeUtils.toRelativeTime(reply.createdAt),
                                                modifier = Modifier.padding(start = 4.dp),
                                                color = appColors().secondaryText,
                                                style = appTypography().caption
                                            )
                                        }
                                        Text(text = reply.content, style = appTypography().body)
                                        // The view-all link is drawn under every embedded reply,
                                        // only when the comment reports more than one reply and
                                        // the caller gave no replies list. The count in the label
                                        // falls back to 0 when numReplies is null.
                                        if ((comment.numReplies ?: 0) > 1) {
                                            if (replies == null) {
                                                Text(
                                                    text = stringResource(2131886858, comment.numReplies ?: 0),
                                                    modifier = Modifier
                                                        .padding(top = 8.dp)
                                                        .clickable { onViewReplies() },
                                                    color = appColors().mutedText,
                                                    style = appTypography().caption
                                                )
                                            }
                                        }
                                    }
                                    Row(
                                        modifier = Modifier.padding(top = 4.dp),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Uses the same toggle rule as the parent comment, but
                                        // passes comment.id as the third argument so the receiver
                                        // can tell that a reply was liked.
                                        val isReplyLiked = reply.reactionType == "like"
                                        Column(
                                            modifier = Modifier
                                                .padding(start = 8.dp)
                                                .height(40.dp)
                                                .clickable { onReactClicked(reply.id, if (isReplyLiked) "NONE" else "LIKE", comment.id) },
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            if (likedMap[reply.id] == true) {
                                                LoadingIndicator(Modifier.size(24.dp))
                                            } else {
                                                Icon(
                                                    painter = painterResource(2131231112),
                                                    contentDescription = "Likes",
                                                    modifier = Modifier.size(24.dp),
                                                    tint = if (isReplyLiked) appColors().accent else appColors().secondaryText
                                                )
                                                Text(
                                                    text = reply.numLikes.toString(),
                                                    color = appColors().mutedText,
                                                    style = appTypography().caption
                                                )
                                            }
                                        }
                                        // Each reply keeps its own menu-open flag, so opening one
                                        // reply's menu does not open the others.
                                        var isReplyMenuOpen by remember { mutableStateOf(false) }
                                        Box(
                                            modifier = Modifier
                                                .padding(horizontal = 10.dp)
                                                .clickable { isReplyMenuOpen = true }
                                        ) {
                                            Icon(
                                                painter = painterResource(2131231003),
                                                contentDescription = "More options",
                                                modifier = Modifier.size(24.dp),
                                                tint = appColors().secondaryText
                                            )
                                            // Report and delete are called with the reply's own
                                            // id, not the parent comment's id.
                                            CommentOptionsMenu(
                                                expanded = isReplyMenuOpen,
                                                onDismissRequest = { isReplyMenuOpen = false },
                                                onReportComment = { onReportComment(reply.id) },
                                                onDeleteComment = { onDeleteComment(reply.id) },
                                                canDelete = isOwner
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Validates the bounds before packing: each max must be at least its min, and both mins
        // must be zero or more. An unbounded max of Int.MAX_VALUE always passes the first two
        // checks.
        @JvmStatic
        fun buildConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (maxWidth < minWidth) {
                throw IllegalArgumentException("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (maxHeight < minHeight) {
                throw IllegalArgumentException("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            // A negative min would sign-extend when shifted into the Long and spoil the other
            // fields, so it is rejected here.
            if (!(minWidth >= 0 && minHeight >= 0)) {
                throw IllegalArgumentException("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Both minimums are fixed at 0. Mask bit 2 makes the width unbounded and mask bit 8 makes
        // the height unbounded; for example, (300, 400, 8) gives width 0..300 and height
        // 0..Int.MAX_VALUE.
        @JvmStatic
        fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long =
            buildConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )

        // Shows the profile inside a Scaffold and controls three bottom sheets through boolean
        // flags. Paired effects keep each flag and its sheet state in sync: raising a flag shows
        // the sheet, and the sheet hiding clears the flag, which removes it from composition.
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun ProfileScreen(
            viewModel: ProfileViewModel?,
            onBackPressed: () -> Unit
        ) {
            // Keyed on Unit, so the reload runs once when the screen enters composition and is not
            // repeated on recomposition.
            LaunchedEffect(Unit) { reloadProfileCoroutine(viewModel) }
            // With a null view model, uiState is null, and the editors below open with empty text.
            val uiState = viewModel?.uiState?.collectAsState()?.value
            val optionsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            val firstEditSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            val secondEditSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            var showOptionsSheet by remember { mutableStateOf(false) }
            val bioEditorState = remember { mutableStateOf(false) }
            var showBioEditor by bioEditorState
            val nameEditorState = remember { mutableStateOf(false) }
            var showNameEditor by nameEditorState
            val scope = rememberCoroutineScope()
            // Raising showOptionsSheet animates the sheet in; the effect restarts each time the
            // flag changes.
            LaunchedEffect(showOptionsSheet) {
                if (showOptionsSheet) optionsSheetState.show()
            }
            // When the options sheet finishes hiding, for example after a swipe or after
            // onDismissRequest, the flag is cleared so the sheet leaves composition.
            LaunchedEffect(optionsSheetState.isVisible) {
                if (!optionsSheetState.isVisible) showOptionsSheet = false
            }
            // Raising showBioEditor shows firstEditSheetState.
            LaunchedEffect(showBioEditor) {
                if (showBioEditor) firstEditSheetState.show()
            }
            // When firstEditSheetState is no longer visible, showBioEditor is cleared.
            LaunchedEffect(firstEditSheetState.isVisible) {
                if (!firstEditSheetState.isVisible) showBioEditor = false
            }
            // ProfileContent gets callbacks that raise the bio and name flags; the top bar only
            // forwards the back press.
            Scaffold(
                topBar = { ProfileTopBar(onBackPressed) },
                content = { innerPadding ->
                    ProfileContent(
                        innerPadding,
                        uiState,
                        onEditBio = { showBioEditor = true },
                        onEditName = { showNameEditor = true }
                    )
                }
            )
            // The name editor uses firstEditSheetState, is prefilled with displayName and saves
            // through ProfileFieldSaver with 1. The saver receives the flag's state holder, so it
            // can close the editor itself.
            if (showNameEditor) {
                TextInputSheet(
                    firstEditSheetState,
                    stringResource(2131887026),
                    stringResource(2131886894),
                    uiState?.displayName ?: "",
                    ProfileFieldSaver(viewModel, scope, nameEditorState, firstEditSheetState, 1),
                    { showNameEditor = false }
                )
            }
            // The bio editor uses secondEditSheetState, is prefilled with userHandle and saves
            // through ProfileFieldSaver with 0; its last lambda clears the flag.
            if (showBioEditor) {
                TextInputSheet(
                    secondEditSheetState,
                    stringResource(2131886755),
                    stringResource(2131886894),
                    uiState?.userHandle ?: "",
                    ProfileFieldSaver(viewModel, scope, bioEditorState, secondEditSheetState, 0),
                    { showBioEditor = false }
                )
            }
            // Dismissing only starts the hide animation in the remembered scope; the visibility
            // effect above then drops the flag.
            if (showOptionsSheet) {
                ModalBottomSheet(
                    onDismissRequest = { scope.launch { optionsSheetState.hide() } },
                    sheetState = optionsSheetState
                ) {
                    ProfileOptionsContent(scope, optionsSheetState)
                }
            }
        }

        // Draws a small rounded chip with an icon and the count formatted by formatCompactCount.
        // The colors and text style come from ThemeDefaults, Palette and ThemeLocals instead of
        // the app color scheme.
        @Composable
        @JvmStatic
        fun IconTextRow(modifier: Modifier, iconRes: Int, count: Int) {
            Row(
                modifier = modifier
                    .wrapContentSize()
                    .background(ThemeDefaults.chipBackground, RoundedCornerShape(4.dp))
                    .padding(horizontal = 2.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Palette.chipContent
                )
                Text(
                    text = count.formatCompactCount(),
                    color = Palette.chipContent,
                    style = ThemeLocals.LocalTextStyles.current.chipLabel
                )
            }
        }

        // Draws no UI and only opens the URL once when it enters composition; the result is
        // reported through one of the two callbacks.
        @Composable
        @JvmStatic
        fun LinkScreen(
            context: Context,
            url: String,
            onSuccessfulLaunch: () -> Unit,
            onException: (Throwable) -> Unit
        ) {
            // Keyed on Unit, so recomposition does not reopen the link. The error lambda asserts
            // its argument is non-null, so a null there throws NullPointerException inside the
            // effect.
            LaunchedEffect(Unit) {
                // In a custom tab (app/intent/OpenUrlCoroutine.kt).
                openUrl(context, url, onSuccessfulLaunch) { onException(it!!) }
            }
        }

        // Wraps the comment menu items in a Material 3 DropdownMenu whose visibility is fully
        // controlled by the expanded flag from the caller.
        @Composable
        @JvmStatic
        fun CommentOptionsMenu(
            expanded: Boolean,
            onDismissRequest: () -> Unit,
            onReportComment: () -> Unit,
            onDeleteComment: () -> Unit,
            canDelete: Boolean,
            modifier: Modifier = Modifier
        ) {
            DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest) {
                // CommentOptionsMenuItems(...) returns a content block that is then called with
                // the menu's scope as its receiver; dismiss is passed along so the items can close
                // the menu.
                CommentOptionsMenuItems(canDelete, onDeleteComment, onReportComment, onDismissRequest)(this)
            }
        }

        // Uses the Matcher only as a gate. If it finds nothing from the given index, the result is
        // null; otherwise the search is repeated on input with a Kotlin Regex, so that a
        // MatchResult can be returned.
        @JvmStatic
        fun findNext(matcher: Matcher, from: Int, input: String): MatchResult? {
            if (!matcher.find(from)) {
                return null
            }
            // A new Regex is compiled from the matcher's Pattern on every call, and its search
            // starts at the same index in input.
            return matcher.pattern().toRegex().find(input, from)
        }

        // For a given size, returns the largest value the other side may take and still fit in the
        // 31 shared bits. Example: 5000 uses 13 bits and leaves 18, so the limit is 262142; 40000
        // uses 16 bits, so the limit is 32766.
        @JvmStatic
        fun maxAllowedForSize(size: Int): Int {
            if (size < 8191) {
                return 262142
            }
            if (size < 32767) {
                return 65534
            }
            if (size < 65535) {
                return 32766
            }
            if (size >= 262143) {
                throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
            return 8190
        }

        // Turns a Deferred into a ListenableFuture. The completion handler moves the outcome into
        // the completer, so the future finishes when the Deferred does, by value, cancellation or
        // failure.
        @JvmStatic
        fun <T> asListenableFuture(deferred: Deferred<T>): ListenableFuture<T> =
            CallbackToFutureAdapter.getFuture { completer ->
                deferred.invokeOnCompletion { cause ->
                    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
                    when (cause) {
                        // A null cause means normal completion, so getCompleted can be read safely
                        // there. On the JVM, a coroutine cancellation is a
                        // java.util.concurrent.CancellationException, so it maps to setCancelled
                        // rather than to a failure.
                        null -> completer.set(deferred.getCompleted())
                        is CancellationException -> completer.setCancelled()
                        else -> completer.setException(cause)
                    }
                }
                // The lambda's result is returned to CallbackToFutureAdapter, which uses it only
                // to describe the future, not to complete it.
                deferred
            }

        // Sorts a size into the bit widths used by createConstraints: below 8191 needs 13 bits,
        // below 32767 needs 15, below 65535 needs 16, and below 262143 needs 18. For example,
        // 10000 needs 15 bits.
        @JvmStatic
        fun bitsNeedForSize(size: Int): Int {
            if (size < 8191) {
                return 13
            }
            if (size < 32767) {
                return 15
            }
            if (size < 65535) {
                return 16
            }
            if (size < 262143) {
                return 18
            }
            // 255 marks a size that can't be encoded; any sum that includes it is over 31, so
            // createConstraints throws.
            return 255
        }

        // Cancels the channel whatever cause is given. A CancellationException cause is reused as
        // is; any other cause, or null, is wrapped in a new CancellationException with that cause
        // attached.
        @JvmStatic
        fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
            // The safe cast yields null both for a null cause and for a cause of another type, so
            // both paths reach the wrapping branch.
            var exception = cause as? CancellationException
            if (exception == null) {
                exception = CancellationException("Channel was consumed, consumer had failed")
                exception.initCause(cause)
            }
            channel.cancel(exception)
        }

        // Passes isMainThread() to checkState together with the message, so the check passes only
        // on the main thread.
        @JvmStatic
        fun checkMainThread() {
            ParcelAndComposeUtils.checkState("Not in application's main thread", isMainThread())
        }

        // Rejects an unbounded maximum along the scroll axis. Vertical checks maxHeight, and any
        // other orientation checks maxWidth; the bound across the axis is not checked.
        @JvmStatic
        fun checkScrollableContainerConstraints(constraints: Long, orientation: Orientation) {
            if (orientation == Orientation.Vertical) {
                if (Constraints(constraints).maxHeight == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (Constraints(constraints).maxWidth == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        // Clamps value into the closed range and rejects an inverted range first. For example,
        // coerceIn(7.5, 0.0, 5.0) returns 5.0.
        @JvmStatic
        fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            // A NaN value fails both comparisons and comes back unchanged.
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        // Same rules as the Double overload: an inverted range throws and a NaN value passes
        // through.
        @JvmStatic
        fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        // Used by the constraint readers. For example, coerceIn(-3, 0, 10) returns 0, and equal
        // bounds pin every value to that one bound.
        @JvmStatic
        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        // Same check-then-clamp order as the Int overload, on 64-bit values.
        @JvmStatic
        fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        // An empty range, such as 5..1, throws; otherwise value is clamped to first..last.
        @JvmStatic
        fun coerceIn(value: Long, range: LongRange): Long {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            if (value < range.first) {
                return range.first
            }
            return if (value > range.last) range.last else value
        }

        // Uses the range's own lessThanOrEquals instead of < and >, so the comparison is the one
        // the range defines.
        @JvmStatic
        fun coerceIn(value: Float, range: ClosedFloatingPointRange<Float>): Float {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            // The first test pair amounts to value below start, and the second to value above
            // endInclusive; any value that passes neither test, including NaN, is returned
            // unchanged.
            if (range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value)) {
                return range.start
            }
            return if (range.lessThanOrEquals(range.endInclusive, value) &&
                !range.lessThanOrEquals(value, range.endInclusive)
            ) range.endInclusive else value
        }

        // Either bound may be null to leave that side open; with both null the value is returned
        // unchanged. The inverted-range check runs only when both bounds are present.
        @JvmStatic
        fun coerceIn(value: Int, minimumValue: Int?, maximumValue: Int?): Int {
            if (minimumValue != null && maximumValue != null) {
                if (minimumValue > maximumValue) {
                    throw IllegalArgumentException(
                        "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                    )
                }
                if (value < minimumValue) {
                    return minimumValue
                }
                if (value > maximumValue) {
                    return maximumValue
                }
            } else {
                // With one bound missing, only the other side clamps; for example, coerceIn(15,
                // null, 10) returns 10.
                if (minimumValue != null && value < minimumValue) {
                    return minimumValue
                }
                if (maximumValue != null && value > maximumValue) {
                    return maximumValue
                }
            }
            return value
        }

        // Joins the queued chunks into an array of exactly totalLength bytes and empties the deque
        // as it goes, so the deque can't be used again afterwards.
        @JvmStatic
        fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }
            // If the first chunk already holds everything, it is returned directly with no copy.
            val first = buffers.remove()
            if (first.size == totalLength) {
                return first
            }
            var remaining = totalLength - first.size
            // copyOf both copies the first chunk and sizes the result. If the first chunk is
            // longer than totalLength, as with an empty stream (128 against 0), it truncates,
            // remaining goes negative and the loop is skipped.
            val result = Arrays.copyOf(first, totalLength)
            while (remaining > 0) {
                val next = buffers.remove()
                val bytesToCopy = Math.min(remaining, next.size)
                // The write offset is totalLength-remaining. In the 300-byte case, 172 bytes from
                // the second chunk land at offset 128.
                System.arraycopy(next, 0, result, totalLength - remaining, bytesToCopy)
                remaining -= bytesToCopy
            }
            return result
        }

        // Clamps a packed size into the constraints, width from the high 32 bits and height from
        // the low ones, and repacks it. For example, a 150×20 size under 0..100 by 30..60 becomes
        // 100×30.
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long =
            ParcelAndComposeUtils.packSize(
                coerceIn((size shr 32).toInt(), Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                coerceIn((size and 0xffffffffL).toInt(), Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
            )

        // Clamps each of the other constraints' four bounds into this one's ranges. Since clamping
        // keeps order, the new max stays at or above the new min and buildConstraints accepts it;
        // for example, other width 50..500 under 100..300 becomes 100..300.
        @JvmStatic
        fun constrain(constraints: Long, other: Long): Long =
            buildConstraints(
                coerceIn(Constraints(other).minWidth, Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                coerceIn(Constraints(other).maxWidth, Constraints(constraints).minWidth, Constraints(constraints).maxWidth),
                coerceIn(Constraints(other).minHeight, Constraints(constraints).minHeight, Constraints(constraints).maxHeight),
                coerceIn(Constraints(other).maxHeight, Constraints(constraints).minHeight, Constraints(constraints).maxHeight)
            )
    }
}
