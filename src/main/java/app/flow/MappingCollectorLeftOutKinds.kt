package app.flow

// Modes of MappingCollector as they stood in the first commit that the built class leaves out. Library
// code, which those libraries run themselves: mode 0 and rethrowOrForward are DataStore's unwrapping of
// its states in DataStoreImpl.data (androidx.datastore.core: Data, ReadException, Final, UnInitialized),
// mode 2 and collectUpstream kotlinx.coroutines' flattening of an inner flow, mode 3 its filterNotNull,
// modes 4 and 5 Coil 3 compose's conversion of a Compose Size and of Constraints into Coil's Size.
// Modes 1 and 6 name classes that exist nowhere (app.network.ResponseItems, ClipItem,
// ui.compose3.ComposeFlag), and no code builds them. This file stays out of the build.

import app.flow.internal.FlowLauncher
import app.network.ClipItem
import app.network.ResponseItems
import app.geometry.CornerRadii
import app.geometry.CornerSizes
import app.geometry.PackedCornerRadius
import app.geometry.PxCornerSize
import app.geometry.SizeKt
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.compose3.ComposeFlag

internal class MappingCollectorLeftOutKinds(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A mode outside 0..6 matches no branch, so the value is dropped without any error.
        when (mode) {
            // Failures reach the collecting coroutine as exceptions, which ends the flow there.
            0 -> rethrowOrForward(value)
            1 -> {
                // Keeps only ClipItem entries and emits the filtered list, which may be empty.
                val items = (value as ResponseItems).items
                // filterIsInstance builds a new list, so the response's own list is left as it is.
                downstream.emit(items.filterIsInstance<ClipItem>())
            }
            // The cast is unchecked: a value that is not a Flow fails here with
            // ClassCastException.
            2 -> collectUpstream(value as Flow<Any?>)
            // Null values are dropped rather than forwarded.
            3 -> if (value != null) downstream.emit(value)
            4 -> {
                // Either side under half a pixel, negative or NaN emits nothing. Example: 10.4 x
                // 0.3 gives nothing, while 10.4 x 20.6 gives 10 and 21 px. An infinite side
                // becomes CornerSizes.Default.
                val radii = (value as SizeKt).packed.let { packed ->
                    // both dimensions unspecified
                    if (packed == 0x7fc000007fc00000L) CornerRadii.Empty
                    else if (!(SizeKt.width(packed) >= 0.5f && SizeKt.height(packed) >= 0.5f)) null
                    else CornerRadii(
                        SizeKt.width(packed).let { if (it.isInfinite() || it.isNaN()) CornerSizes.Default else PxCornerSize(it.roundToInt()) },
                        SizeKt.height(packed).let { if (it.isInfinite() || it.isNaN()) CornerSizes.Default else PxCornerSize(it.roundToInt()) }
                    )
                }
                // Rejected sizes produce no emission at all, rather than a null.
                if (radii != null) downstream.emit(radii)
            }
            5 -> {
                // The value must be a PackedCornerRadius, or the cast throws.
                val packed = (value as PackedCornerRadius).packed
                // A null-marked packed value emits nothing; otherwise each missing half falls back
                // to the default size.
                val radii = if (PackedCornerRadius.isNull(packed)) null
                else CornerRadii(
                    if (PackedCornerRadius.hasFirst(packed)) PxCornerSize(PackedCornerRadius.first(packed)) else CornerSizes.Default,
                    if (PackedCornerRadius.hasSecond(packed)) PxCornerSize(PackedCornerRadius.second(packed)) else CornerSizes.Default
                )
                if (radii != null) downstream.emit(radii)
            }
            // The wrapped value is forwarded, not the ComposeFlag itself.
            6 -> downstream.emit((value as ComposeFlag).value)
        }
    }

    /**
     * Any other value type throws NoWhenBranchMatchedException instead of being forwarded.
     */
    private suspend fun rethrowOrForward(value: Any?) {
        // Failed values throw their stored error. ErrorResult and EmptyState are treated as states
        // that can never occur and fail at once.
        when (value) {
            is FailedValue -> throw value.error
            is DataValue -> downstream.emit(value.value)
            is ErrorResult, is EmptyState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun collectUpstream(flow: Flow<Any?>) {
        // Hands the inner flow and the downstream collector to the launcher; whatever the launcher
        // emits goes straight downstream.
        FlowLauncher.launch(flow, downstream)
    }
}
