/*
 * Standalone helpers that share no state except the three top-level trace fields. The trace
 * functions use TraceHelper on API 29 and above, and reflective calls into android.os.Trace below
 * it, caching the looked-up handles so a successful lookup is not repeated. logTraceFailure
 * decides whether a failed reflective call is rethrown or only logged. The arithmetic helpers work
 * only on their arguments and saturate, clamp or throw on overflow. The Compose helpers read the
 * layout, menu and snapshot objects their callers pass in and write back only through them.
 */
package app.ui.util

// The library members of the R8-merged ResultKt.kt as they stood in the first commit, kept apart from its app members
// (PromptScreen, TextBubble), which are built. This file stays out of the build: it holds copies of Kotlin standard
// library and Guava math (saturatedMultiply, checkedAdd, divideRounded, gcd, roundToInt), androidx.tracing,
// Compose internals (edge effects, snapshot observation, context-menu popup, node placement, alpha modifier,
// constraint layout's measurable binding, Rect.contains), lifecycle's view-model factory, Jackson's type registry and
// Play services Cast's resource lookup; and ViewModelContent, a welcome pager page with no caller whose holder
// (subscriptions.ViewModelHolder) exists nowhere.

import app.credits.ComposeScreenLambda
import builder.ContentBuilder
import app.callbacks.MultiCallback
import checks.ArgumentChecks
import config.ConfigBuilder
import constraints.LayoutState
import edgeeffect.EdgeEffectHelper
import edgeeffect.EdgeEffectHelper31
import ids.UniqueId
import loader.NotificationLoader
import menu.MenuGestureKey
import menu.MenuPopup
import menu.MenuPositionProvider
import menu.MenuState
import menu.OpenStatus
import menu.handleMenuGestures
import cache.DestinationProvider
import node.SyncHandle
import owner.ObserverNode
import owner.ObserverScope
import owner.SnapshotHolder
import app.paywall.SubscriptionPagerLambda
import placement.LayoutPlaceScope
import placement.LayoutPlaceable
import player.ContentPager
import app.songs.ClearSnackBarCoroutine
import app.songs.LogIfEnabled
import prompt.MviReducer
import prompt.MviStore
import app.songs.OfflineViewModel
import app.songs.RefreshIfEnabled
import app.songs.SyncFlag
import registry.RegistryBuilder
import result.Failure
import app.playlist.ui.ComposeContentLambda
import app.clip.SongSheetContent
import strategies.CyclicReferenceDetector
import strategies.RelationshipAssociator
import strategies.TranslationStrategy
import subscriptions.ViewModelHolder
import subscriptions.trackCurrentPage
import app.theme2.ThemeDefaults
import tracing.TraceHelper
import view.OwnerView
import widgets.NodeState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.os.Build
import android.os.Trace
import android.util.Log
import android.widget.EdgeEffect
import kotlinx.coroutines.flow.asStateFlow
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.min
const val DEFAULT_FLAGS = 0

/**
 * These are reflective handles into android.os.Trace, filled lazily below API 29 and then reused.
 * traceTagApp is read from TRACE_TAG_APP inside isTraceEnabled, and traceCounter passes whatever
 * value it holds at the time.
 */
var isTagEnabledMethod: Method? = null
var traceCounterMethod: Method? = null
var traceTagApp: Long = 0L

// Multiplies two longs, saturating to Long.MAX_VALUE or Long.MIN_VALUE on overflow.
public inline fun saturatedMultiply(a: Long, b: Long): Long {
    val minValue = Long.MIN_VALUE
    // The leading zeros of a, ~a, b and ~b are summed to bound the product's bit length. Example:
    // a = 3, b = 4 gives 62 + 0 + 61 + 0 = 123.
    val numberOfLeadingZeros = a.countLeadingZeroBits()
    val zerosWithInverseA = (a.inv()).countLeadingZeroBits() + numberOfLeadingZeros
    val zerosWithB = b.countLeadingZeroBits() + zerosWithInverseA
    val leadingZeros = (b.inv()).countLeadingZeroBits() + zerosWithB
    // Above 65 the product always fits, so it is returned without a check.
    if (leadingZeros > Long.SIZE_BITS + 1) {
        return a * b
    }
    // This is the saturation value. When the signs agree it is Long.MAX_VALUE. When they differ,
    // the added sign bit of a xor b wraps MAX_VALUE + 1 to Long.MIN_VALUE.
    val limit = (a xor b).ushr(Long.SIZE_BITS - 1) + Long.MAX_VALUE
    // Below 64 leading zeros the product cannot fit, so the limit is returned. At 64 or 65 it may
    // fit, so it is checked by dividing back.
    if (leadingZeros >= Long.SIZE_BITS) {
        // A negative a with b == Long.MIN_VALUE is excluded before multiplying, because such a
        // product always overflows (for example -1 * MIN_VALUE).
        val fitsSign = b != minValue || a >= 0
        if (fitsSign) {
            val product = a * b
            // a == 0 is tested first, so the division check never divides by zero.
            if (a == 0L || product / a == b) return product
        }
    }
    return limit
}

/**
 * Sets a named counter to value, cutting the name to 127 characters first. Below API 29 it calls
 * Trace.traceCounter(long, String, int) by reflection with the tag held in traceTagApp.
 */
fun traceCounter(value: Int, name: String) {
    if (Build.VERSION.SDK_INT >= 29) {
        TraceHelper.setCounter(value, truncateTraceName(name = name))
    } else {
        val truncatedName = truncateTraceName(name = name)
        try {
            if (traceCounterMethod == null) {
                traceCounterMethod = Trace::class.java.getMethod(
                    "traceCounter",
                    java.lang.Long.TYPE,
                    String::class.java,
                    Int::class.javaPrimitiveType
                )
            }
            // The receiver is null because traceCounter is static. Failures go to logTraceFailure,
            // which may rethrow.
            traceCounterMethod!!.invoke(null, traceTagApp, truncatedName, value)
        } catch (exception: Exception) {
            logTraceFailure("traceCounter", exception)
        }
    }
}

/**
 * Pairs with wrapFailure: a Failure throws its stored exception. Any other value, null included,
 * passes through.
 */
fun throwOnFailure(value: Any?) {
    if (value is Failure) throw value.exception
}

fun truncateTraceName(name: String): String {
    // Example: a 200-character name keeps its first 127 characters, and a 127-character name is
    // returned as is.
    return if (name.length <= 127) name
    else name.substring(startIndex = 0, endIndex = 127)
}

fun logTraceFailure(operation: String, exception: Exception) {
    // An InvocationTargetException means the called method itself threw. Its cause is rethrown,
    // unwrapped when it is a RuntimeException and wrapped otherwise. Any other exception, such as
    // a missing method, is only logged at verbose level.
    if (exception is InvocationTargetException) {
        val cause = exception.cause
        if (cause is RuntimeException) {
            throw cause
        } else {
            throw RuntimeException(cause)
        }
    } else Log.v(TAG, "Unable to call $operation via reflection", exception)
}

private const val TAG = "Trace"

fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return TraceHelper.isEnabled()
    }
    return try {
        // The tag and the method are loaded together on first use. If the lookup fails, the method
        // stays null and the next call tries again.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
        }
        isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (exception: Exception) {
        logTraceFailure("isTagEnabled", exception)
        // A logged failure reports tracing as off. A cause rethrown by logTraceFailure leaves this
        // function by exception instead.
        false
    }
}

fun findResourceIdByName(name: String): Int {
    try {
        // The Cast framework's ResourceProvider is reached by reflection, so there is no
        // compile-time link to it. Nothing is cached, so each call repeats the lookup.
        val providerClazz = Class.forName("com.google.android.gms.cast.framework.media.internal.ResourceProvider")
        val methodToCall = providerClazz.getMethod("findResourceByName", String::class.java)
        val res = methodToCall.invoke(null, name) as Int?
        if (res != null) return res
    } catch (e: ClassNotFoundException) {
        // The class is absent, handle normally
    } catch (e: NoSuchMethodException) {
        // The method was not found, handle normally
    } catch (e: IllegalAccessException) {
        // Handle normally
    } catch (e: InvocationTargetException) {
    }
    // 0 comes back for a missing class or method, an access or invocation failure, or a null
    // result.
    return 0
}

/**
 * Wraps content in a Box. When withTransforms is true, pointer input goes to handleMenuGestures
 * for sharedSong. ContentSection is composed after content, so the popup draws above it.
 */
@Composable
fun AppScaffold(
    sharedSong: MenuState,
    onConsumeSharedSong: () -> Unit,
    snackbarHostState: ContentBuilder,
    modifier: Modifier = Modifier,
    withTransforms: Boolean = true,
    content: @Composable () -> Unit,
) {

    // pointerInput restarts its handler only when its key changes, and MenuGestureKey is a
    // constant, so the handler runs as long as the Box stays composed.
    val transformable = modifier.pointerInput(MenuGestureKey) {
        handleMenuGestures(sharedSong)
    }

    // propagateMinConstraints passes the Box's minimum size on to both the content and the popup
    // section.
    Box(
        modifier = if (withTransforms) transformable else modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {

        content()
        ContentSection(
            sharedSong = sharedSong,
            onConsumeSharedSong = onConsumeSharedSong,
            snackbarHostState = snackbarHostState
        )
    }
}

@Composable
fun ContentSection(
    sharedSong: MenuState,
    onConsumeSharedSong: () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHostState: ContentBuilder
) {
    val status = sharedSong.state.value
    // Any status other than OpenStatus composes nothing, so the popup exists only for an
    // OpenStatus.
    if (status !is OpenStatus) return
    // The provider is rebuilt only when the status changes. The float offset is rounded to whole
    // pixels, so (10.6, 3.2) becomes (11, 3).
    val positionProvider = remember(status) {
        MenuPositionProvider(status.offset.round())
    }

    MenuPopup(
        positionProvider,
        onConsumeSharedSong,
        snackbarHostState
    )
}



@Composable
fun ViewModelContent(vm: ViewModelHolder) {

    // collectAsStateWithLifecycle collects the holder's flow only while the lifecycle is at least
    // STARTED.
    val uiState = vm.stateFlow.asStateFlow().collectAsStateWithLifecycle().value
    val playlistNavigator = remember { DestinationProvider(2) }

    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = playlistNavigator,
    )

    // currentIndex starts at -1, below any page index, and is passed to every page together with
    // the holder's id.
    val currentIndex = remember { mutableStateOf(-1) }

    // Because it is keyed on the pager state, the tracking coroutine starts once and is cancelled
    // when this composable leaves composition.
    LaunchedEffect(pagerState) { trackCurrentPage(pagerState, currentIndex) }

    val viewModelId = vm.id

    ContentPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { page ->

        SubscriptionPagerLambda(
            1,
            viewModelId,
            currentIndex,
        )
    }
}

/**
 * Valid indices run from 0 to size - 1. With 3 elements, an index of 3 or -1 throws
 * IndexOutOfBoundsException.
 */
fun checkElementIndex(index: Int, list: List<*>) {
    val size = list.size

    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

fun checkRangeBounds(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size

    // Order is checked before bounds, so (5, 2) throws IllegalArgumentException on any list.
    // toIndex is exclusive and may equal size, so (0, 3) passes for 3 elements.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    } else if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    } else if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Full opacity returns the receiver unchanged, so no graphics layer is added. Any other alpha adds
 * a clipping layer.
 */
@Stable
inline fun Modifier.applyAlpha(alpha: Float): Modifier =
    if (alpha == 1f) this else graphicsLayer(alpha = alpha, clip = true)

// Links every measurable to the constraint reference registered under its layout id.
fun bindMeasurables(state: LayoutState, measurables: List<Measurable>) {
    for (index in 0 until measurables.size) {
        val measurable = measurables[index]
        var id: Any? = measurable.layoutId
        // A measurable without a layoutId falls back to UniqueId(5). Ids are always looked up by
        // their toString(), so layoutId 1 and "1" find the same reference.
        if (id == null) {
            measurable.parentData
            id = UniqueId(5)
        }
        val reference = state.findReference(id.toString())
        // A measurable with no reference registered under its id is left unbound. A bound
        // reference's widget, when present, also records the measurable.
        if (reference != null) {
            reference.view = measurable
            val widget = reference.widget
            if (widget != null) {
                widget.companion = measurable
            }
        }
        // parent data is read but not used
        measurable.parentData
    }
}

fun checkedAdd(a: Long, b: Long): Long {
    val result = a + b
    // Overflow is possible only when a and b share a sign and the sum's sign differs from a's.
    // Example: Long.MAX_VALUE + 1 has matching signs but a negative result, so it throws.
    if (a xor b < 0 || a xor result >= 0) {
        return result
    }
    throw ArithmeticException("overflow: checkedAdd($a, $b)")
}

/**
 * All four edges count as inside, so a point exactly on the right or bottom edge is contained.
 */
@Suppress("NOTHING_TO_INLINE")
@Stable
public inline fun Rect.contains(x: Float, y: Float): Boolean =
    x <= right && left <= x && y <= bottom && top <= y

/**
 * The Failure is the value throwOnFailure recognises and rethrows.
 */
fun wrapFailure(exception: Throwable): Failure = Failure(exception)

fun createViewModel(modelClass: Class<*>): ViewModel {

    return try {
        // The no-argument constructor must exist and be accessible. The three reflection failures
        // are rethrown as RuntimeException naming the class.
        modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/**
 * Puts one strategy under each of the loader's translation, relation and cycle keys in a
 * ConfigBuilder's options. The NotificationLoader is then built from RegistryBuilder.copyOf of
 * those options.
 */
fun createTypeRegistry(): NotificationLoader {
    val translationStrategy = TranslationStrategy()
    val relationshipAssociator = RelationshipAssociator()
    val cyclicReferenceDetector = CyclicReferenceDetector()
    val registryBuilder = ConfigBuilder(1)
    registryBuilder.options.apply {
        put(
            NotificationLoader.TRANSLATION_KEY,
            translationStrategy
        )
        put(
            NotificationLoader.RELATION_KEY,
            relationshipAssociator
        )
        put(
            NotificationLoader.CYCLE_KEY,
            cyclicReferenceDetector
        )
    }
    return NotificationLoader(RegistryBuilder.copyOf(registryBuilder.options))
}

fun divideRounded(a: Long, b: Long, rounding: RoundingMode): Long {
    // Division truncates toward zero, and b == 0 throws ArithmeticException here. The quotient
    // later moves one step by signum when the rounding mode asks for it.
    val div = a / b
    val rem = a - b * div
    if (rem == 0L) return div
    // signum is +1 when a and b share a sign and -1 otherwise, which is the direction of the true
    // quotient.
    val signum = 1 or ((a xor b) shr (Long.SIZE_BITS - 1)).toInt()
    val increment = when(rounding) {
        RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absrem = abs(rem)
            // Half modes compare |rem| with |b| - |rem|, which is 2|rem| against |b| without
            // overflow, and 0 means an exact tie. Example: 7 / 2 with HALF_EVEN gives div 3 and
            // rem 1, a tie with odd 3, so the result is 4. Likewise -7 / 2 with FLOOR gives div -3
            // and signum -1, so the result is -4.
            val cmpRemToR = absrem - (abs(b) - absrem)
            if (cmpRemToR == 0L) rounding == RoundingMode.HALF_UP || rounding == RoundingMode.HALF_EVEN && div and 1.toLong() != 0L
            else cmpRemToR > 0L
        }
    }
    return if (increment) div + signum else div
}

public inline fun gcd(a: Long, b: Long): Long {
    ArgumentChecks.checkNonNegative(a, "a")
    ArgumentChecks.checkNonNegative(b, "b")
    // Both arguments must be non-negative, and gcd(x, 0) is x, so gcd(0, 0) is 0.
    if (a == 0L) return b
    if (b == 0L) return a

    // Common factors of two are stripped here and restored at the end by shifting by the smaller
    // count.
    val aTwos = a.countTrailingZeroBits()
    var a = a shr aTwos
    val bTwos = b.countTrailingZeroBits()
    var b = b shr bTwos
    while (a != b) {

        val delta = a - b

        // minDeltaOrZero is delta when negative and 0 otherwise, so a becomes |a - b| and b
        // becomes min(a, b) without branching.
        val minDeltaOrZero = delta and (delta shr (Long.SIZE_BITS - 1))

        a = delta - minDeltaOrZero - minDeltaOrZero

        b += minDeltaOrZero
        // The difference of two odd values is even, so its twos are removed to keep a odd.
        // Example: gcd(12, 18) starts with a = 3 and b = 9, reaches a = 3 and b = 3, and 3 shl 1
        // gives 6.
        a = a shr a.countTrailingZeroBits()
    }
    return a shl min(aTwos, bTwos)
}

val EdgeEffect.edgeDistance: Float
    get() =
        if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectHelper31.getDistance(this)
        } else {
            0f
        }

fun RoundRect.hasUniformCorners(): Boolean {
    // Every x and y radius of all four corners must equal the top-left x radius, so elliptical
    // corners such as x 8, y 4 give false.
    val radiusX = topLeftCornerRadius.x
    return radiusX == topLeftCornerRadius.y &&
        radiusX == topRightCornerRadius.x && radiusX == topRightCornerRadius.y &&
        radiusX == bottomRightCornerRadius.x && radiusX == bottomRightCornerRadius.y &&
        radiusX == bottomLeftCornerRadius.x && radiusX == bottomLeftCornerRadius.y
}

fun observeSnapshotChanges(node: SyncHandle, block: () -> Unit) {
    // The observer scope is created on first use and stored on the node, so later calls reuse it.
    // Creating it casts the node to ObserverNode, and the owner is cast to OwnerView; either cast
    // throws on a mismatch.
    val scope = node.observerScope ?: ObserverScope(node as ObserverNode).also { node.observerScope = it }
    (SnapshotHolder.requireOwner(node) as OwnerView).snapshotObserver.observeReads(
        scope, ObserverScope.onReadsChanged, block
    )
}

fun EdgeEffect.onPull(deltaDistance: Float, displacement: Float): Float =
    if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectHelper31.onPullDistance(this, deltaDistance, displacement)
    } else {
        EdgeEffectHelper.onPull(this, deltaDistance, displacement)
        deltaDistance
    }

fun placeNode(
    scope: LayoutPlaceable,
    target: LayoutPlaceScope,
    frame: NodeState
) {
    // 8 marks a frame that is not laid out
    if (frame.visibility == 8) {
        return
    }
    // When every transform field is NaN, the frame is placed directly at (left, top) with no layer
    // block.
    if (frame.pivotX.isNaN() &&
        frame.pivotY.isNaN() &&
        frame.rotationX.isNaN() &&
        frame.rotationY.isNaN() &&
        frame.rotationZ.isNaN() &&
        frame.translationZ.isNaN() &&
        frame.translationX.isNaN() &&
        frame.translationY.isNaN() &&
        frame.scaleX.isNaN() &&
        frame.scaleY.isNaN() &&
        frame.alpha.isNaN()
    ) {
        LayoutPlaceable.place(scope, target, IntOffset(frame.left - 0, frame.top - 0))
        return
    }

    // Otherwise a MultiCallback over the frame goes to placeAt as the layer argument.
    val placeable = MultiCallback(frame, 21)

    val x = frame.left - 0
    val y = frame.top - 0

    // translationZ falls back to 0 when NaN and is passed in placeAt's rotation slot.
    val rotation = if (frame.translationZ.isNaN()) 0f else frame.translationZ
    val graphicsLayerScopeAndOffset = IntOffset(x, y)
    // prepare runs on the same scope and target before placeAt.
    LayoutPlaceable.prepare(scope, target)
    with (target) {
        // offsetCorrection from the placement scope is added to the frame's left and top.
        val offset = graphicsLayerScopeAndOffset + offsetCorrection
        placeAt(
            offset,
            rotation,
            placeable,
        )
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Double.roundToInt(): Int {

    // NaN throws. Values beyond the Int range clamp to its bounds, so 3e9 gives Int.MAX_VALUE.
    // Other values use Math.round, which rounds half up, so 2.5 gives 3 and -2.5 gives -2.
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return when {
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(this).toInt()
    }
}

inline fun Float.roundToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round(Float) already returns an Int and clamps out-of-range values itself.
    return Math.round(this)
}

inline fun Double.roundToLong(): Long {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round(Double) returns a Long and clamps to the Long range itself.
    return Math.round(this)
}
