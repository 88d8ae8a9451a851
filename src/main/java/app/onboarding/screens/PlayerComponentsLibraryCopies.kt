/*
 * Holds unrelated top-level helpers: two pager wrappers that fix the orientation and forward to
 * MediaSurface.Pager, argument and close utilities, lazily created executor singletons, a mapping
 * from font weight and style to Typeface flags, a Crashlytics accessor, and a merge of
 * CascadingStyle entries. The functions share no state with each other. Each executor getter owns
 * its class's static instance field and creates that instance under a class lock only when the
 * field is still null.
 */
package app.onboarding.screens

// Top-level functions of PlayerComponents.kt as they stood in the first commit that copy library
// code: Compose foundation's HorizontalPager and VerticalPager (over its internal Pager), the
// Kotlin standard library's window-size check and closeFinally, CameraX's shared executors,
// Compose text's Typeface style mapping, Firebase Crashlytics' `Firebase.crashlytics` and media3's
// TTML style resolution. Nothing in the app calls them; the libraries run their own. This file
// stays out of the build.

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.executors.DirectExecutor
import app.executors.HandlerScheduledExecutor
import app.executors.IoExecutor
import app.executors.MainThreadExecutor
import app.settings.MediaSurface
import app.style.CascadingStyle
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Orientation is fixed to Horizontal and horizontal alignment to CenterHorizontally, so only the
 * caller's vertical alignment (arrangement) has an effect. The default fling and nested-scroll
 * connection are both built from pagerState.
 */
@Composable
fun HorizontalSection(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageConfig: PageSize = PageSize.Fill,
    pageSpacing: Int = 0,
    fraction: Dp = 0.dp,
    arrangement: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = pagerState),
    userScrollEnabled: Boolean = true,
    snapBehavior: NestedScrollConnection =
        PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Horizontal),
    overscroll: SnapPosition = SnapPosition.Start,
    content: @Composable PagerScope.(page: Int) -> Unit
) {
    // This call is positional, so its argument order must stay in step with MediaSurface.Pager's
    // parameter list.
    MediaSurface.Pager(
        modifier,
        pagerState,
        contentPadding,
        Orientation.Horizontal,
        flingBehavior,
        userScrollEnabled,
        pageSpacing,
        fraction,
        pageConfig,
        snapBehavior,
        Alignment.CenterHorizontally,
        arrangement,
        overscroll,
        content
    )
}

/**
 * This mirrors HorizontalSection: Vertical orientation, the caller's horizontal alignment, and
 * vertical alignment fixed at CenterVertically.
 */
@Composable
fun VerticalSection(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageConfig: PageSize = PageSize.Fill,
    pageSpacing: Int = 0,
    fraction: Dp = 0.dp,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = pagerState),
    userScrollEnabled: Boolean = true,
    snapBehavior: NestedScrollConnection =
        PagerDefaults.pageNestedScrollConnection(pagerState, Orientation.Vertical),
    overscroll: SnapPosition = SnapPosition.Start,
    content: @Composable PagerScope.(page: Int) -> Unit
) {
    MediaSurface.Pager(
        modifier,
        pagerState,
        contentPadding,
        Orientation.Vertical,
        flingBehavior,
        userScrollEnabled,
        pageSpacing,
        fraction,
        pageConfig,
        snapBehavior,
        alignment,
        Alignment.CenterVertically,
        overscroll,
        content
    )
}

fun requirePositiveSizeAndStep(size: Int, step: Int) {
    // The message lambda runs only when the check fails. For example, size 4 with step 4 passes,
    // while size 3 with step -1 fails with the "Both size…" message.
    require(size > 0 && step > 0) {
        // Equal values get the shorter message. For example, size 0 with step 0 reads "size 0 must
        // be greater than zero."
        if (size != step) {
            "Both size $size and step $step must be greater than zero."
        } else {
            "size $size must be greater than zero."
        }
    }
}

/** Closes [closeable]; a failure while closing is added as suppressed to [cause] when there is one. */
fun closeWithCause(closeable: AutoCloseable?, cause: Throwable?) {
    // A null closeable does nothing. With no cause, an exception from close propagates. Otherwise
    // it is only attached to cause, which stays the primary failure.
    when {
        closeable == null -> {}
        cause == null -> closeable.close()
        else ->
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}

/**
 * The unlocked read is the fast path. The recheck inside the lock keeps two first callers from
 * each creating an instance.
 */
fun directExecutor(): DirectExecutor {
    if (DirectExecutor.instance != null) {
        return DirectExecutor.instance
    }
    synchronized(DirectExecutor::class.java) {
        if (DirectExecutor.instance == null) {
            DirectExecutor.instance = DirectExecutor(0)
        }
    }
    return DirectExecutor.instance
}

/** Maps a font weight and style to the matching [Typeface] style flags. */
fun typefaceStyle(fontWeight: FontWeight, fontStyle: FontStyle): Int {
    // Weights from W600 up count as bold: W500 maps to NORMAL and W600 to BOLD.
    val isBold = fontWeight >= FontWeight.W600
    val isItalic = fontStyle == FontStyle.Italic
    if (isItalic && isBold) {
        return Typeface.BOLD_ITALIC
    }
    if (isBold) {
        return Typeface.BOLD
    }
    if (isItalic) {
        return Typeface.ITALIC
    }
    return Typeface.NORMAL
}

/**
 * This returns the same instance as getCrashlytics(), through the Firebase object's extension
 * syntax.
 */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

fun ioExecutor(): IoExecutor {
    if (IoExecutor.instance != null) {
        return IoExecutor.instance
    }
    synchronized(IoExecutor::class.java) {
        if (IoExecutor.instance == null) {
            IoExecutor.instance = IoExecutor()
        }
    }
    return IoExecutor.instance
}

/**
 * The Handler is bound to the main looper, so tasks scheduled through this executor run on the
 * main thread.
 */
fun mainThreadExecutor(): HandlerScheduledExecutor {
    if (MainThreadExecutor.instance != null) {
        return MainThreadExecutor.instance
    }
    synchronized(MainThreadExecutor::class.java) {
        if (MainThreadExecutor.instance == null) {
            MainThreadExecutor.instance = HandlerScheduledExecutor(Handler(Looper.getMainLooper()))
        }
    }
    return MainThreadExecutor.instance
}

/** Merges the styles named by [styleIds] into [style], or into a new style when [style] is null. */
fun resolveStyle(
    style: CascadingStyle?,
    styleIds: Array<String>?,
    styles: Map<String, CascadingStyle>
): CascadingStyle? {
    // With no style, the result is null for null or empty ids. A single id returns the map's own
    // entry, which is null if the id is missing. Several ids produce a fresh style.
    if (style == null) {
        if (styleIds == null) {
            return null
        }
        if (styleIds.size == 1) {
            return styles[styleIds[0]]
        }
        if (styleIds.size > 1) {
            val merged = CascadingStyle()
            // Styles are applied in array order, and missing ids pass null to inherit.
            for (id in styleIds) {
                merged.inherit(styles[id])
            }
            return merged
        }
    } else {
        // An existing style is changed in place and returned. With null or empty ids, it comes
        // back unchanged.
        if (styleIds != null && styleIds.size == 1) {
            style.inherit(styles[styleIds[0]])
            return style
        }
        if (styleIds != null && styleIds.size > 1) {
            for (id in styleIds) {
                style.inherit(styles[id])
            }
        }
    }
    return style
}

