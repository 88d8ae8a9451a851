/*
 * Standalone helpers that share no state. The Compose bodies each open a ComposerImpl restart
 * group, compare every argument the caller left unmarked, skip when every field reads same or
 * static, and register a restart block at the end. createChannel picks a channel class from
 * capacity and overflow policy. Image sizing runs resolveSize through dimensionToPx, and
 * computeScaleFactor derives a ratio. Subtitle output walks event indices and sends timed spans to
 * a Consumer, with emitAllCues calling emitCuesAt per event. The abstract part leaves valueType
 * and describe to subclasses.
 */
package app.clip.ui

// Members of ClipUiUtils as they stood in the first commit that copy library code: the class's own
// abstract members (jackson-core's ResolvedType: getReferencedType, isReferenceType, toCanonical), and, from its companion, Compose's Canvas (a Spacer drawing
// behind), kotlinx.coroutines' Channel() factory, Compose's Density(context), the lazy list layout
// and its saveable item (Compose foundation), Coil's decode sizing (resolveSize, computeScaleFactor,
// dimensionToPx), androidx.core's inset type index, media3's subtitle cue output (LegacySubtitleUtil),
// CameraX's GL matrix helpers. Nothing in the app calls them;
// the libraries run their own. This file stays out of the build.

import app.actions.DelegatingAction
import android.content.Context
import android.opengl.Matrix
import avatar.Avatars
import app.onboarding.callbacks.ActionDispatcher
import channels.BufferOverflow
import channels.BufferedChannel
import channels.ChannelDefaults
import channels.ConflatedBufferedChannel
import clips.ClipData
import clips.PlayableMedia
import com.fasterxml.jackson.databind.JavaType
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.a2_2
import com.calvazo.android.common_networking.remote.common.Clip
import com.calvazo.android.common_networking.remote.common.RemoteClipReaction
import composeutil.NodeUpdater
import creator.CreatorRowRestart
import dates.DateParsing
import app.theme2.AppColors
import designsystem.AppTypography
import app.theme2.ThemeDefaults
import dialog.InvokeAction
import fontscaling.FontScaleConverterFactory
import functions.ClickCallback
import functions.SingleArgFunction
import functions.TwoArgFunction
import gestures.FlingBehavior
import gestures.Orientation
import graphics.Colors
import graphics.GraphicsContext
import graphics.RectangleShapes
import java.util.Date
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.RowMeasurePolicies
import layout.Spacers
import layout.VerticalArrangement
import lazycore.LazyLayouts
import lazylayout.LazyLayoutItemProvider
import lazylayout.SemanticState
import lazylist.LazyItemScopeImpl
import lazylist.LazyListBeyondBoundsState
import lazylist.LazyListMeasurePolicy
import lazylist.LazyListRestart
import lazylist.LazyListSemantics
import lazylist.LazyListState
import lists.ContentStateLambda
import app.ui.compose.ClipListRenderer
import app.ui.compose.ContentLambda2
import material.DerivedLambda
import material.IconComposables
import app.ui.compose.MaterialText
import material.ValueReference
import model.MediaType
import model.ReactionType
import node.NodeSetters
import platform.CompositionLocals
import reflect.PropertyProvider
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionScopedCoroutineScope
import runtime.RememberSentinel
import runtime.RuntimeHelpers
import runtime.SharedMarker
import runtime.ValueState
import saveable.SaveableStateHolder
import scrolling.Scrollables
import shape.Shapes
import size.Dimension
import size.PixelDimension
import size.Scale
import size.Size
import sizing.DimensionChecks
import subtitle.CuesWithTiming
import subtitle.OutputOptions
import subtitle.Subtitle
import theme.ModifierClips
import app.ui.common.TreeUtils
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.Modifier
import ui.VerticalAlignment
import unit.DensityImpl
import unit.LayoutDirection
import unit.LinearFontScaleConverter
import units.TextUnits
import util.Consumer

abstract class ClipUiUtilsLibraryCopies() {

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    abstract fun valueType(): JavaType?

    open fun hasValueType(): Boolean {
        // True exactly when valueType returns non-null, so a subclass that keeps this default
        // stays consistent with valueType.
        return valueType() != null
    }

    abstract fun describe(): String?

    companion object {

        // Empty box that draws its content behind the given modifier.
        @JvmStatic
        fun renderDrawBehind(modifier: Modifier?, onDraw: SingleArgFunction?, composer: Composer?, changed: Int) {
            // Each parameter owns a field in changed. A field of 0 means the caller gave no
            // answer, so the composer compares the argument and writes 4 (different) or 2 (same)
            // for modifier, and 32 or 16 for onDraw.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-932836462)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val fullDirty = if ((changed and 0x30) == 0) {
                dirty or (if (composerImpl.changedInstance(onDraw)) 32 else 16)
            } else {
                dirty
            }
            // 0x13 keeps bit 0 and each field's low bit. 18 means both fields are same or static
            // and bit 0 is clear, e.g. modifier 2 plus onDraw 16, so the body is skipped if the
            // composer allows it.
            if ((fullDirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // Otherwise composes a Spacer whose modifier is built from modifier and onDraw.
                Spacers.spacer(composerImpl, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            }
            // A non-null scope gets a block holding the original arguments and changed value, used
            // to re-run this group.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ClipListRenderer(modifier, onDraw, changed, 6)
            }
        }

        // Bit 1 of defaultsMask forces capacity 0 and bit 2 forces BufferOverflow.SUSPEND,
        // overriding whatever was passed.
        @JvmStatic
        fun createChannel(capacity: Int, defaultsMask: Int, onBufferOverflow: BufferOverflow?): BufferedChannel {
            var resolvedCapacity = capacity
            var overflow = onBufferOverflow
            if ((defaultsMask and 1) != 0) {
                resolvedCapacity = 0
            }
            if ((defaultsMask and 2) != 0) {
                overflow = BufferOverflow.SUSPEND
            }
            // Special capacities follow kotlinx.coroutines: -2 takes
            // ChannelDefaults.DEFAULT_CAPACITY, -1 is conflated, 0 is rendezvous and Int.MAX_VALUE
            // is unbounded. Any other value is the buffer size, e.g. 5 with SUSPEND gives
            // BufferedChannel(5).
            if (resolvedCapacity != -2) {
                if (resolvedCapacity != -1) {
                    if (resolvedCapacity != 0) {
                        if (resolvedCapacity != Int.MAX_VALUE) {
                            // Any overflow other than SUSPEND selects ConflatedBufferedChannel
                            // with the same capacity.
                            if (overflow == BufferOverflow.SUSPEND) {
                                return BufferedChannel(resolvedCapacity)
                            }
                            return ConflatedBufferedChannel(resolvedCapacity, overflow)
                        }
                        // Int.MAX_VALUE ignores onBufferOverflow entirely.
                        return BufferedChannel(Int.MAX_VALUE)
                    }
                    // Rendezvous with a dropping policy becomes a one-slot channel, e.g. (0,
                    // DROP_OLDEST) gives ConflatedBufferedChannel(1, DROP_OLDEST).
                    if (overflow == BufferOverflow.SUSPEND) {
                        return BufferedChannel(0)
                    }
                    return ConflatedBufferedChannel(1, overflow)
                }
                // Conflated capacity accepts only SUSPEND, the default, and then builds a one-slot
                // channel with DROP_OLDEST.
                if (overflow != BufferOverflow.SUSPEND) {
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                }
                val dropOldest = BufferOverflow.DROP_OLDEST
                return ConflatedBufferedChannel(1, dropOldest)
            }
            // -2 with a dropping policy also becomes a one-slot ConflatedBufferedChannel instead
            // of using the default capacity.
            if (overflow == BufferOverflow.SUSPEND) {
                val defaultCapacity = ChannelDefaults.DEFAULT_CAPACITY
                return BufferedChannel(defaultCapacity)
            }
            return ConflatedBufferedChannel(1, overflow)
        }

        @JvmStatic
        fun createDensity(context: Context): DensityImpl {
            // Density comes from displayMetrics and font scale from the configuration. When
            // FontScaleConverterFactory has no converter for this scale, a linear one with the
            // same factor is used.
            val fontScale = context.resources.configuration.fontScale
            return DensityImpl(
                context.resources.displayMetrics.density, fontScale,
                FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
            )
        }

        // Lazy list layout: wires the item provider, semantics, measure policy and scrolling together.
        @JvmStatic
        fun renderLazyList(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues?,
            isVertical: Boolean,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            horizontalAlignment: HorizontalAlignment?,
            verticalArrangement: VerticalArrangement?,
            verticalAlignment: VerticalAlignment?,
            horizontalArrangement: HorizontalArrangement?,
            content: SingleArgFunction?,
            composer: Composer?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // Fields in changed, three bits each from bit 1, are: modifier 0x6, state 0x30,
            // contentPadding 0x180, constant false 0xc00, isVertical 0x6000, flingBehavior
            // 0x30000, userScrollEnabled 0x180000, horizontalAlignment 0x6000000 and
            // verticalArrangement 0x30000000. In changed1 they are verticalAlignment 0x6,
            // horizontalArrangement 0x30 and content 0x180.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(620764179)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isVertical)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 1048576 else 524288)
            }
            // The 0xc00000 field is never compared and always gets both bits set.
            var dirtyFull = dirty or 0xc00000
            // Bits 0x100, 0x200, 0x400 and 0x800 of defaults mark horizontalAlignment,
            // verticalArrangement, verticalAlignment and horizontalArrangement as defaulted. A
            // defaulted field is filled with both bits without any comparison.
            val defaultHorizontalAlignment = defaults and 0x100
            if (defaultHorizontalAlignment != 0) {
                dirtyFull = dirty or 0x6c00000
            } else if ((changed and 0x6000000) == 0) {
                dirtyFull = dirtyFull or (if (composerImpl.changed(horizontalAlignment)) 67108864 else 33554432)
            }
            val defaultVerticalArrangement = defaults and 0x200
            var resolvedVerticalArrangement: VerticalArrangement?
            if (defaultVerticalArrangement != 0) {
                dirtyFull = dirtyFull or 0x30000000
                resolvedVerticalArrangement = verticalArrangement
            } else {
                resolvedVerticalArrangement = verticalArrangement
                if ((changed and 0x30000000) == 0) {
                    dirtyFull = dirtyFull or (if (composerImpl.changed(verticalArrangement)) 536870912 else 268435456)
                }
            }
            val defaultVerticalAlignment = defaults and 0x400
            var dirty1: Int
            if (defaultVerticalAlignment != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composerImpl.changed(verticalAlignment)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val defaultHorizontalArrangement = defaults and 0x800
            if (defaultHorizontalArrangement != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(horizontalArrangement)) 32 else 16)
            }
            val fullDirty1 = if ((changed1 and 0x180) == 0) {
                dirty1 or (if (composerImpl.changedInstance(content)) 256 else 128)
            } else {
                dirty1
            }
            val resolvedVerticalAlignment: VerticalAlignment?
            val resolvedHorizontalArrangement: HorizontalArrangement?
            val resolvedHorizontalAlignment: HorizontalAlignment?
            if ((dirtyFull and 0x12492493) == 306783378 && (fullDirty1 and 0x93) == 146 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                // When the body is skipped, the raw arguments are kept so the restart block below
                // receives them unchanged.
                resolvedVerticalAlignment = verticalAlignment
                resolvedHorizontalArrangement = horizontalArrangement
                resolvedHorizontalAlignment = horizontalAlignment
            } else {
                // In the body, each defaulted parameter resolves to null whatever was passed.
                resolvedHorizontalAlignment = if (defaultHorizontalAlignment != 0) null else horizontalAlignment
                if (defaultVerticalArrangement != 0) {
                    resolvedVerticalArrangement = null
                }
                resolvedVerticalAlignment = if (defaultVerticalAlignment != 0) null else verticalAlignment
                resolvedHorizontalArrangement = if (defaultHorizontalArrangement == 0) horizontalArrangement else null
                // Moves state's field from bits 4-6 down to bits 1-3 so the same masks test it for
                // each remembered value. providerBits also carries content's field at 0x70.
                val stateBits = (dirtyFull shr 3) and 0xe
                val providerBits = stateBits or ((fullDirty1 shr 3) and 0x70)
                val latestContent = RuntimeHelpers.rememberUpdatedState(content, composerImpl)
                // A field of 0, or one with bit 3 set (xor 6 gives more than 4), asks the composer
                // to compare state. A field of 4 counts as changed without a call, and 2 or 6
                // count as unchanged. E.g. with field 0, changed(state) decides.
                val providerChanged = ((providerBits and 0xe) xor 6) > 4 && composerImpl.changed(state) ||
                    (providerBits and 6) == 4
                // Remembered values are handed out by position, so these five reads (item
                // provider, semantics, coroutine scope, measure policy, beyond-bounds state) must
                // keep this order on every pass.
                var itemProvider = composerImpl.rememberedValue()
                val empty = RememberSentinel.EMPTY
                // The provider is rebuilt only when state changed or nothing is remembered.
                // Content reaches it through latestContent, the updated-state holder, rather than
                // by forcing a rebuild.
                if (providerChanged || itemProvider === empty) {
                    val itemScope = LazyItemScopeImpl()
                    // Both max-size states start at Int.MAX_VALUE.
                    itemScope.maxWidthState = RuntimeHelpers.mutableIntStateOf(Int.MAX_VALUE)
                    itemScope.maxHeightState = RuntimeHelpers.mutableIntStateOf(Int.MAX_VALUE)
                    RuntimeHelpers.prepareDerivedState()
                    val policy = SharedMarker.STRUCTURAL_POLICY
                    val intervalContent = RuntimeHelpers.derivedStateOf(ContentStateLambda(latestContent, 1), policy)
                    RuntimeHelpers.prepareDerivedState()
                    val itemProviderState = RuntimeHelpers.derivedStateOf(DerivedLambda(6, intervalContent, state, itemScope), policy)
                    // What gets remembered is a reference to itemProviderState's value property,
                    // not a provider instance.
                    itemProvider = ValueReference(0, itemProviderState, ValueState::class.java, "value", "getValue()Ljava/lang/Object;", 2)
                    composerImpl.updateRememberedValue(itemProvider)
                }
                val itemProviderProperty = itemProvider as PropertyProvider
                // Places isVertical's field (bits 13-15, shifted right by 9) at 0x70, beside
                // state's field at 0xe.
                val semanticsBits = stateBits or ((dirtyFull shr 9) and 0x70)
                val stateChanged = ((semanticsBits and 0xe) xor 6) > 4 && composerImpl.changed(state) ||
                    (semanticsBits and 6) == 4
                // Same test as for state, one field higher: the semantics object is replaced when
                // isVertical or state changed.
                val semanticsChanged = (((semanticsBits and 0x70) xor 0x30) > 32 && composerImpl.changed(isVertical) ||
                    (semanticsBits and 0x30) == 32) || stateChanged
                var semanticState = composerImpl.rememberedValue()
                if (semanticsChanged || semanticState === empty) {
                    semanticState = LazyListSemantics(state, isVertical, 0)
                    composerImpl.updateRememberedValue(semanticState)
                }
                val lazySemanticState = semanticState as SemanticState
                val rememberedScope = composerImpl.rememberedValue()
                // The composition coroutine scope is created only when nothing is remembered.
                // Later passes reuse it whatever changed, and only its coroutineScope is kept.
                val coroutineScope = ((if (rememberedScope === empty) {
                    android.support.v4.media.c_2.g(RuntimeHelpers.createCompositionCoroutineScope(composerImpl), composerImpl)
                } else {
                    rememberedScope
                }) as CompositionScopedCoroutineScope).coroutineScope
                val graphicsContext = composerImpl.consume(CompositionLocals.LOCAL_GRAPHICS_CONTEXT) as GraphicsContext
                // True unless the scroll-capture composition local reports a capture in progress.
                val notCapturing = !(composerImpl.consume(CompositionLocals.LOCAL_SCROLL_CAPTURE_IN_PROGRESS) as Boolean)
                val shifted6 = dirtyFull shr 6
                val shiftedContent = fullDirty1 shl 21
                val reverseBits = dirtyFull and 0x1c00
                // Builds one field per measure-policy input. Bits 4-15 keep state, contentPadding,
                // the false constant and isVertical. horizontalAlignment moves from bits 25-27 to
                // 19-21 and the constant field to 16-18. verticalAlignment and
                // horizontalArrangement come from fullDirty1 at 22-24 and 25-27,
                // verticalArrangement stays at 28-30, and modifier's field is dropped.
                val policyBits = (dirtyFull and 0xfff0) or (shifted6 and 0x70000) or (shifted6 and 0x380000) or
                    (shiftedContent and 0x1c00000) or (shiftedContent and 0xe000000) or (dirtyFull and 0x70000000)
                val stateChangedForPolicy = ((policyBits and 0x70) xor 0x30) > 32 && composerImpl.changed(state) ||
                    (policyBits and 0x30) == 32
                // Boolean or evaluates both sides, so no later check is skipped because an earlier
                // one returned true. Only the && and || inside each group short-circuit.
                val inputsChanged = (((policyBits and 0x380) xor 0x180) > 256 && composerImpl.changed(contentPadding) ||
                    (policyBits and 0x180) == 256) or stateChangedForPolicy or
                    (((policyBits and 0x1c00) xor 0xc00) > 2048 && composerImpl.changed(false) ||
                        (policyBits and 0xc00) == 2048) or
                    (((0xe000 and policyBits) xor 0x6000) > 16384 && composerImpl.changed(isVertical) ||
                        (policyBits and 0x6000) == 16384) or
                    (((policyBits and 0x380000) xor 0x180000) > 1048576 && composerImpl.changed(resolvedHorizontalAlignment) ||
                        (policyBits and 0x180000) == 1048576) or
                    (((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.changed(resolvedVerticalAlignment) ||
                        (policyBits and 0xc00000) == 8388608) or
                    (((policyBits and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.changed(resolvedHorizontalArrangement) ||
                        (policyBits and 0x6000000) == 67108864)
                val policyChanged = (((0x70000000 and policyBits) xor 0x30000000) > 536870912 &&
                    composerImpl.changed(resolvedVerticalArrangement) || (policyBits and 0x30000000) == 536870912) or
                    // graphicsContext and notCapturing have no field, so they are compared on
                    // every pass through the body.
                    inputsChanged or composerImpl.changed(graphicsContext) or composerImpl.changed(notCapturing)
                val rememberedPolicy = composerImpl.rememberedValue()
                val measurePolicy: Any?
                if (!policyChanged && rememberedPolicy !== empty) {
                    measurePolicy = rememberedPolicy
                } else {
                    measurePolicy = LazyListMeasurePolicy(
                        state, isVertical, contentPadding, itemProviderProperty, resolvedVerticalArrangement,
                        resolvedHorizontalArrangement, notCapturing, coroutineScope, graphicsContext,
                        resolvedHorizontalAlignment, resolvedVerticalAlignment
                    )
                    composerImpl.updateRememberedValue(measurePolicy)
                }
                val measure = measurePolicy as TwoArgFunction
                val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
                // The caller's modifier comes first in the chain, followed by state's
                // remeasurementModifier and awaitLayoutModifier.
                val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                    itemProviderProperty, lazySemanticState, orientation, userScrollEnabled
                )
                // Pulls the 0xc00000 field down to 0x70. When that field is 0x30 the xor below
                // gives 0 and composerImpl.changed(0) is not called, so state's field alone
                // decides whether the beyond-bounds state is rebuilt.
                val beyondBoundsBits = stateBits or ((dirtyFull shr 18) and 0x70)
                val beyondStateChanged = ((beyondBoundsBits and 0xe) xor 6) > 4 && composerImpl.changed(state) ||
                    (beyondBoundsBits and 6) == 4
                val reverseChanged: Boolean
                if (((beyondBoundsBits and 0x70) xor 0x30) > 32) {
                    reverseChanged = composerImpl.changed(0)
                } else {
                    reverseChanged = false
                }
                var beyondBounds = composerImpl.rememberedValue()
                if ((beyondStateChanged || reverseChanged) || beyondBounds === empty) {
                    beyondBounds = LazyListBeyondBoundsState(state)
                    composerImpl.updateRememberedValue(beyondBounds)
                }
                val beyondBoundsState = beyondBounds as LazyListBeyondBoundsState
                val layoutDirection = composerImpl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
                // The beyond-bounds step wraps layoutModifier and the item animator's modifier
                // follows. Scrollables.scrollable wraps both using state, orientation,
                // flingBehavior and state's interactionSource. The flags pass the reverseBits and
                // userScrollEnabled fields on.
                LazyLayouts.lazyLayout(
                    itemProviderProperty,
                    Scrollables.scrollable(
                        C1_2.k(
                            layoutModifier, beyondBoundsState, state.beyondBoundsInfo, layoutDirection, orientation,
                            userScrollEnabled, composerImpl, 0x200 or reverseBits or (dirtyFull and 0x380000)
                        ).then(state.itemAnimator.modifier),
                        state, orientation, userScrollEnabled, flingBehavior, state.interactionSource, null, composerImpl, 64
                    ),
                    state.prefetchState, measure, composerImpl, 0
                )
            }
            // After a full pass, the restart block gets null for each defaulted parameter plus the
            // original changed, changed1 and defaults, so a re-run resolves those defaults again.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LazyListRestart(
                    modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled,
                    resolvedHorizontalAlignment, resolvedVerticalArrangement, resolvedVerticalAlignment,
                    resolvedHorizontalArrangement, content, changed, changed1, defaults
                )
            }
        }

        // Composes one lazy layout item inside the saveable state holder under the given key.
        @JvmStatic
        fun renderSaveableItem(
            itemProvider: LazyLayoutItemProvider?,
            stateHolder: Any?,
            index: Int,
            key: Any?,
            composer: Composer?,
            changed: Int
        ) {
            // Fields are itemProvider 0x6, stateHolder 0x30, index 0x180 and key 0xc00. Each is
            // set to 4/32/256/2048 when different and 2/16/128/1024 when the same.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1439843069)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(itemProvider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(stateHolder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(index)) 256 else 128)
            }
            val fullDirty = if ((changed and 0xc00) == 0) {
                dirty or (if (composerImpl.changed(key)) 2048 else 1024)
            } else {
                dirty
            }
            // 0x493 keeps bit 0 and each field's low bit, and 1170 (0x492) means all four fields
            // are same or static.
            if ((fullDirty and 0x493) == 1170 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                (stateHolder as SaveableStateHolder).provide(
                    key,
                    ComposableLambdas.composableLambda(980966366, ClipListRenderer(index, key, itemProvider), composerImpl),
                    composerImpl, 48
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentLambda2(itemProvider, stateHolder, index, key, changed)
            }
        }

        // Packs the resolved width (high 32 bits) and height (low 32 bits) into one long.
        @JvmStatic
        fun resolveSize(width: Int, height: Int, size: Size, scale: Scale, maxSize: Size): Long {
            var resolvedWidth = width
            var resolvedHeight = height
            // With any size other than ORIGINAL, the passed width and height are ignored and each
            // side comes from dimensionToPx. E.g. a non-pixel side with the ordinal-0 scale gives
            // Int.MIN_VALUE.
            if (size != Size.ORIGINAL) {
                resolvedWidth = dimensionToPx(size.width, scale)
                resolvedHeight = dimensionToPx(size.height, scale)
            }
            val maxWidth = maxSize.width
            // Only a pixel maximum clamps, and only a side that DimensionChecks does not call
            // unbounded. Width 4000 with a 1080 px max becomes 1080, and smaller values stay as
            // they are.
            if (maxWidth is PixelDimension && !DimensionChecks.isUnbounded(resolvedWidth)) {
                val px = maxWidth.px
                if (resolvedWidth > px) {
                    resolvedWidth = px
                }
            }
            val maxHeight = maxSize.height
            if (maxHeight is PixelDimension && !DimensionChecks.isUnbounded(resolvedHeight)) {
                val px = maxHeight.px
                if (resolvedHeight > px) {
                    resolvedHeight = px
                }
            }
            // Masking height to 32 bits stops a negative height from sign-extending over the width
            // half. E.g. width 200 and height -1 give 200 in the high half and 0xffffffff in the
            // low half.
            return (resolvedHeight.toLong() and 0xffffffffL) or (resolvedWidth.toLong() shl 32)
        }

        @JvmStatic
        fun computeScaleFactor(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
            // Division is in doubles, so a zero source side gives Infinity (or NaN when the target
            // side is also zero) instead of throwing.
            val widthPercent = dstWidth.toDouble() / srcWidth
            val heightPercent = dstHeight.toDouble() / srcHeight
            // Ordinal 0 takes the larger ratio so the scaled source covers the target, and ordinal
            // 1 takes the smaller so it fits inside. For 100x50 to 200x200 the ratios are 2.0 and
            // 4.0, giving 4.0 and 2.0 respectively.
            val ordinal = scale.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                return Math.min(widthPercent, heightPercent)
            }
            return Math.max(widthPercent, heightPercent)
        }

        // Maps a single inset type bit to its index.
        @JvmStatic
        fun insetTypeIndex(type: Int): Int {
            // Each single bit from 1 to 256 maps to its bit position, e.g. 8 gives 3. Zero,
            // combined bits such as 3, and larger values throw IllegalArgumentException.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException(
                    android.support.v4.media.c_2.k(type, "type needs to be >= FIRST and <= LAST, type=")
                )
            }
        }

        @JvmStatic
        fun emitCuesAt(subtitle: Subtitle, index: Int, consumer: Consumer) {
            // A span runs from this event's time to the next event's time. Empty cues at this time
            // produce nothing.
            val eventTime = subtitle.eventTime(index)
            val cues = subtitle.cuesAt(eventTime)
            if (!cues.isEmpty()) {
                // Non-empty cues at the last event have no next time to end on, so this throws
                // IllegalStateException.
                if (index == subtitle.eventTimeCount() - 1) {
                    throw IllegalStateException()
                }
                val duration = subtitle.eventTime(index + 1) - subtitle.eventTime(index)
                // Zero or negative gaps are dropped. Events at 0 and 500 give CuesWithTiming(0,
                // 500, cues).
                if (duration > 0L) {
                    consumer.accept(CuesWithTiming(eventTime, duration, cues))
                }
            }
        }

        @JvmStatic
        fun rotateAroundCenter(angle: Float, matrix: FloatArray) {
            // android.opengl.Matrix multiplies each new transform on the right, so a point is
            // moved by -0.5, rotated about the z axis, then moved back. The result is a rotation
            // around (0.5, 0.5) rather than the origin.
            Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
            Matrix.rotateM(matrix, 0, angle, 0.0f, 0.0f, 1.0f)
            Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
        }

        @JvmStatic
        fun flipVertically(matrix: FloatArray) {
            // The same sandwich with scale -1 on y mirrors about y = 0.5: y 0 maps to 1, 0.25 maps
            // to 0.75, and x is unchanged.
            Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
            Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
            Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
        }

        // Emits cues from the start time onwards, then optionally the ones before it.
        @JvmStatic
        fun emitAllCues(subtitle: Subtitle, options: OutputOptions, consumer: Consumer) {
            val startTimeUs = options.startTimeUs
            var index = 0
            var startIndex: Int
            // -9223372036854775807 marks an unset start time.
            if (startTimeUs == -9223372036854775807L) {
                startIndex = 0
            } else {
                // A result of -1 means no event comes after the start, so startIndex points past
                // the end and the main loop emits nothing.
                startIndex = subtitle.nextEventTimeIndex(startTimeUs)
                if (startIndex == -1) {
                    startIndex = subtitle.eventTimeCount()
                }
                // An event exactly at the start time is pulled back in: if startIndex is 2 and
                // event 1 sits at the start time, startIndex becomes 1.
                if (startIndex > 0 && subtitle.eventTime(startIndex - 1) == startTimeUs) {
                    startIndex--
                }
            }
            val emittedPartial: Boolean
            // When the start falls inside a cue span, only the part from the start to the next
            // event is emitted first. E.g. events at 0, 1000 and 2000 with start 1500 give
            // startIndex 2 and a span (1500, 500).
            if (startTimeUs != -9223372036854775807L && startIndex < subtitle.eventTimeCount()) {
                val cues = subtitle.cuesAt(startTimeUs)
                val nextEventTime = subtitle.eventTime(startIndex)
                if (!cues.isEmpty()) {
                    val start = options.startTimeUs
                    // A start equal to the next event, as after the step back above, emits no
                    // partial span.
                    if (start < nextEventTime) {
                        consumer.accept(CuesWithTiming(start, nextEventTime - start, cues))
                        emittedPartial = true
                    } else {
                        emittedPartial = false
                    }
                } else {
                    emittedPartial = false
                }
            } else {
                emittedPartial = false
            }
            var eventIndex = startIndex
            // Full spans from startIndex onward, in order, through emitCuesAt.
            while (eventIndex < subtitle.eventTimeCount()) {
                emitCuesAt(subtitle, eventIndex, consumer)
                eventIndex++
            }
            if (options.outputAllCues) {
                // The split event sits just before startIndex, so startIndex steps back to keep it
                // out of the earlier-events loop. In the example startIndex becomes 1 and index 0
                // is emitted whole.
                if (emittedPartial) {
                    startIndex--
                }
                while (index < startIndex) {
                    emitCuesAt(subtitle, index, consumer)
                    index++
                }
                if (emittedPartial) {
                    // The cut-off head reuses the cues active at the start time and runs from that
                    // event to the start. In the example this is (1000, 500).
                    val cues = subtitle.cuesAt(startTimeUs)
                    val eventTime = subtitle.eventTime(startIndex)
                    val duration = startTimeUs - subtitle.eventTime(startIndex)
                    consumer.accept(CuesWithTiming(eventTime, duration, cues))
                }
            }
        }

        @JvmStatic
        fun dimensionToPx(dimension: Dimension, scale: Scale): Int {
            // Pixel dimensions pass through. Any other dimension becomes an extreme value chosen
            // by scale: ordinal 0 gives Int.MIN_VALUE, ordinal 1 gives Int.MAX_VALUE, and other
            // ordinals throw.
            if (dimension is PixelDimension) {
                return dimension.px
            }
            val ordinal = scale.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                return Int.MAX_VALUE
            }
            return Int.MIN_VALUE
        }
    }
}
