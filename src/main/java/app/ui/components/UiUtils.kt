/*
 * Provides shared Compose building blocks and plain helpers for the UI: three fixed-layout panels
 * and cards styled from the app theme and resource ids, a lifecycle-aware StateFlow collector,
 * thin pager wrappers, and small helpers for spans, random longs, compact counts and sets. The
 * composables hold no state of their own, and every click is passed on to a lambda from the
 * caller. Of the non-UI functions, only applySpan changes its input, and prefs is a shared global
 * that stays null until something assigns it. The file-level JvmName makes Java callers see these
 * functions as static members of UiUtils.
 */
@file:JvmName("UiUtils")

package app.ui.components

import android.content.Context
import android.content.SharedPreferences
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.view.allViews
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.ParserException
import com.calvazo.android.R
import button.RoundedButton
import coil.compose.AsyncImage
import com.segment.analytics.kotlin.core.Settings
import kotlinx.coroutines.flow.StateFlow
import theme.AppTheme
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

// ---- Composables ----

@Composable
fun ShowActionPanel(
    modifier: Modifier,
    label1: String,
    label2: String,
    label3: String,
    enabled: Boolean = false,
    onAction1: () -> Unit = {},
    onAction2: () -> Unit = {},
    onAction3: () -> Unit = {},
    hazeState: Any?
) {
    // Tapping anywhere on the panel calls onAction3. Clip comes before clickable so the ripple
    // stays inside the rounded top corners, and before background so the fill is rounded. Padding
    // comes last, so the tinted area includes it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .clickable { onAction3() }
            .background(if (isSystemInDarkTheme()) Color(0xEE333333) else Color(0xEEDDDDDD))
            .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 4.dp)
    ) {
        // label3 sits top-left as a heading, and the two action labels share the row below it:
        // label1 pinned to the start and label2 to the end.
        val (titleRef, firstActionRef, secondActionRef) = createRefs()
        Text(
            text = label3,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )
        // The action labels respond to taps only when enabled is true, and it defaults to false.
        Text(
            text = label1,
            modifier = Modifier
                .constrainAs(firstActionRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                }
                .clickable(enabled = enabled) { onAction1() }
        )
        Text(
            text = label2,
            modifier = Modifier
                .constrainAs(secondActionRef) {
                    top.linkTo(titleRef.bottom)
                    end.linkTo(parent.end)
                }
                .clickable(enabled = enabled) { onAction2() }
        )
    }
}

@Composable
@JvmName("ChipButton")
fun ChipButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    text: String,
    onClick: () -> Unit = {},
    background: Color? = null,
    tint: Color? = null,
    contentDescription: String? = null
) {
    // The theme defaults are read on every call, even when the caller passes background and tint
    // overrides.
    val defaultBackground = AppTheme.colors.chipBackground
    val defaultTint = AppTheme.colors.iconTint
    // The button is always a 48dp circle. The text argument is never drawn and only serves as the
    // icon's content description when none is given.
    IconButton(
        onClick = { onClick() },
        modifier = modifier.size(48.dp).background(background ?: defaultBackground, CircleShape)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription ?: text,
            tint = tint ?: defaultTint
        )
    }
}

@Composable
fun TopBarWithActions(
    modifier: Modifier = Modifier,
    leftActionTitle: String,
    onLeftActionClick: () -> Unit,
    rightActionTitle: String,
    onRightActionClick: () -> Unit,
    topDisplayContent: @Composable () -> Unit
) {
    // The card has a fixed size of 310 by 410 dp, whatever the caller's modifier asks for, because
    // the size is applied after it.
    Box(modifier = modifier.width(310.dp).height(410.dp).clip(RoundedCornerShape(8.dp))) {
        Image(
            painter = painterResource(2131230858),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The gradient fades from fully transparent Color(0) at the top to a dark translucent
        // black at the bottom, so the buttons at the bottom stay readable over the cropped image.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color(0), Color(0xAA000000))))
        ) {
            // weight(1f) gives the caller's content all the height left over after the fixed 64dp
            // action row.
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                topDisplayContent()
            }
            Row(
                modifier = Modifier.height(64.dp).fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                TextButton(onClick = { onLeftActionClick() }) {
                    Text(leftActionTitle)
                }
                RoundedButton(onClick = { onRightActionClick() }, color = Color.White) {
                    Text(rightActionTitle)
                }
            }
        }
    }
}

@Composable
fun CountCard(
    modifier: Modifier,
    image1: String?, image2: String?,
    image3: String?, name: String?, subtitle: Int,
    onClick: () -> Unit
) {
    // Only image1 is loaded. If it fails, the error painter is shown instead.
    Column(
        modifier = modifier.width(180.dp).clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.TopCenter) {
            AsyncImage(
                model = image1,
                contentDescription = null,
                modifier = Modifier.size(180.dp).clip(RoundedCornerShape(8.dp)),
                error = painterResource(2131231164)
            )
            // This badge is laid over the image at its bottom-start corner. It ignores the Box's
            // TopCenter alignment because it sets its own align.
            Row(
                modifier = Modifier
                    .padding(start = 4.dp, bottom = 8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.Black.copy(alpha = 0.3f))
                    .align(Alignment.BottomStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This badge shows subtitle (the song count); name is the text line below the image.
                Icon(
                    imageVector = ImageVector.vectorResource(2131231518),
                    contentDescription = "Songs in list",
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
                    tint = Color.White
                )
                Text(
                    text = subtitle.toString(),
                    modifier = Modifier.padding(end = 8.dp),
                    color = Color.White,
                    style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        Column(modifier = Modifier.width(180.dp), horizontalAlignment = Alignment.Start) {
            // A null or empty name falls back to a string resource. Long names are cut to one line
            // with an ellipsis.
            Text(
                text = if (name.isNullOrEmpty()) stringResource(2131887006) else name,
                modifier = Modifier.padding(top = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.copy(fontWeight = FontWeight(500))
            )
        }
    }
}

// ---- UI / Compose utilities ----

@Composable
fun <T> collectWithLifecycle(
    flow: StateFlow<T>
): State<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The state starts at flow.value, so the first frame already has a value. The producer
    // restarts if flow or lifecycle changes.
    return produceState(flow.value, flow, lifecycle, Lifecycle.State.STARTED, EmptyCoroutineContext) {
        // Collection runs only while the owner is at least STARTED. It is cancelled on stop and
        // restarted on start, and because a StateFlow hands its current value to each new
        // collector, the state catches up at once. While stopped, the last value is kept.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value = it }
        }
    }
}
@Composable
fun rememberFlingState(state: PagerState) : TargetedFlingBehavior
{
    // This only returns the pager's default fling behavior for the given state. Nothing is
    // remembered here beyond what the library does.
    return PagerDefaults.flingBehavior(state = state)
}

// ---- Span / SpannableStringBuilder ----

fun applySpan(spannable: SpannableStringBuilder, style: Any, start: Int, end: Int) {
    // An identical span on the same range is replaced instead of stacked.
    spannable.getSpans(start, end, style.javaClass).forEach { existingSpan ->
        if (spannable.getSpanStart(existingSpan) == start && spannable.getSpanEnd(existingSpan) == end && spannable.getSpanFlags(existingSpan) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
            // The check is on class, exact bounds and flags, not on the span's own settings. Spans
            // of this class that only overlap the range, or carry other flags, stay in place.
            spannable.removeSpan(existingSpan)
        }
    }
    // Exclusive-exclusive means text inserted right at start or end is not covered by the span.
    spannable.setSpan(style, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

// ---- Operation arguments / builders ----

fun <T> toIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    // The result is lazy: block runs only up to its next yield each time hasNext or next is
    // called.
    return iterator(block)
}

// ---- Random / ranges ----

fun nextLongInRange(range: LongRange): Long {
    // A reversed range such as 5..3 throws IllegalArgumentException here.
    require(range.first <= range.last) { "Cannot get random in empty range: $range" }
    return when {
        // The upper bound of nextLong is exclusive, so last + 1 is used. It cannot overflow in
        // this branch, because last is below Long.MAX_VALUE.
        range.last < Long.MAX_VALUE -> Random.nextLong(range.first, range.last + 1)
        // When last is Long.MAX_VALUE, the window is shifted down one step instead. For
        // 5..Long.MAX_VALUE, nextLong(4, MAX) gives 4..MAX−1, and adding 1 gives 5..MAX.
        range.first > Long.MIN_VALUE -> Random.nextLong(range.first - 1, range.last) + 1
        else -> Random.nextLong()
    }
}

/**
 * Writes a half-open interval: (3, 3) gives "Random range is empty: [3, 3).".
 */
fun emptyRangeMessage(from: Number, until: Number): String = "Random range is empty: [$from, $until)."


// ---- Compose state helper ----

@Composable
fun rememberPairState(
    state: PagerState, orientation: Orientation
): NestedScrollConnection {
    // A direct pass-through to the pager's default nested-scroll connection for this state and
    // orientation.
    return PagerDefaults.pageNestedScrollConnection(state, orientation)
}

// ---- SharedPreferences helpers ----

const val DEFAULT_FLAGS = Context.MODE_PRIVATE
const val DEFAULT_MODE = Context.MODE_PRIVATE
/**
 * Shared across the process and null until assigned, so every reader must handle null.
 */
var prefs: SharedPreferences? = null

// ---- Misc ----

fun formatCompactCount(count: Int): String {
    // Division truncates rather than rounds: 999 gives "999", 1999 gives "1k", 2500000 gives "2m",
    // and Int.MAX_VALUE gives "2b".
    return when (count) {
        in 0..999 -> "$count"
        in 1000..999999 -> "${count / 1000}k"
        in 1000000..999999999 -> "${count / 1000000}m"
        else -> "${count / 1000000000}b"
    }
}

// ---- WAV chunk skipping ----
// ---- Collections ----

fun <T> singletonSet(instance: T): Set<T> {
    // Returns a read-only set holding exactly this one element.
    return setOf(instance)
}

// ---- WAV / parsing helpers ----

// ---- Analytics registry ----
