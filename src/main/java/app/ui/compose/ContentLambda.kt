/*
 * Packs many different two-argument callbacks into one class. The kind field picks a branch in
 * invoke, and captured and secondArg carry what that branch needs, cast to the expected type only
 * when the branch runs. Most branches are composable bodies called with a Composer and a
 * changed-flags Int: they skip when the composer allows it, emit a layout node (measure policy,
 * composition locals, key hash, materialized modifier), call the captured content inside it and
 * close the node. Kinds 12, 14 and 16 are not composable: one feeds pointer changes to a velocity
 * tracker and a drag channel, the other two measure inside a subcompose scope. Kind 14 builds a
 * kind-13 instance to hand its box scope to the content.
 */
package app.ui.compose

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import async.TaskScope
import callbacks.InsetsCallback
import callbacks.ScopeCallback
import changes.OperationKinds
import components.ScopeRenderer
import components.ScopeState
import components.ScopedContent
import constraints.Constraints
import content.ContentHelpers
import content.StateLambda
import defaults.DefaultLambdas
import draw.DrawModifiers
import effects.DisposeCallback
import gestures.DragDelta
import gestures.DragState
import geometry.Offset
import input.PointerChange
import items.ItemContents
import keys.KeyHashUpdater
import kotlin.jvm.internal.Lambda
import lambda.ComposableLambda
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScopeImpl
import layout.Insets
import layout.LayoutLocals
import layout.Padding
import layout.RowLayout
import layout.RowScopeImpl
import lazy.CachedItemContent
import lazy.ItemContentFactory
import lazy.ItemProvider
import lazy.LayoutMeasureScope
import lazy.SaveableHolder
import measure.ActiveState
import measure.MeasurePolicy
import measure.MeasureResult
import measure.SubcomposeScope
import node.NodeSetters
import platform.OwnerView
import platform.PlatformFlags
import popup.PopupCallback
import popup.PopupLambdas
import popup.PopupLayout
import popup.PopupMeasurePolicy
import runtime.Composer
import runtime.ComposerChecks
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeHelpers
import runtime.State
import saveable.SaveableHelpers
import scroll.ScrollModifiers
import semantics.SemanticsModifiers
import state.ScrollState
import tokens.Tokens
import tracking.VelocityTracker
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierTools
import velocity.VelocityTracking

/**
 * Each instance is fixed to one branch by kind; if captured or secondArg has the wrong type for
 * that branch, the ClassCastException only appears when invoke runs, not at construction.
 */
class ContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Branch selector for invoke. Values 0 to 18 have their own branch, and any other value goes
     * to the else branch that passes the OwnerView and content on to
     * AndroidCompositionLocals_androidKt.a.
     */
    @JvmField
    val kind: Int
    /**
     * First payload. By kind it is content to call, a State, a ScrollState, a tracker, a policy or
     * a factory. Kinds 0 and 4 also accept null and test it to choose alignment or start padding.
     */
    @JvmField
    val captured: Any?
    @JvmField
    val secondArg: Any?

    constructor(kind: Int, captured: Any?, secondArg: Any?) : super(2) {
        this.kind = kind
        this.captured = captured
        this.secondArg = secondArg
    }
    /**
     * Same three fields with the argument order swapped; captured is typed as a nullable
     * two-argument function here.
     */
    constructor(secondArg: Any?, captured: Function2<Any?, Any?, Any?>?, kind: Int) : super(2) {
        this.kind = kind
        this.secondArg = secondArg
        this.captured = captured
    }

    /**
     * The Int between the payloads and kind is not stored; only kind decides the branch.
     */
    constructor(captured: Any?, secondArg: Any?, unused: Int, kind: Int) : super(2) {
        this.kind = kind
        this.captured = captured
        this.secondArg = secondArg
    }

    /**
     * Fixes kind 3: a vertically scrolling column driven by this ScrollState, with secondArg as
     * the column content.
     */
    constructor(captured: ScrollState?, secondArg: ComposableLambda?) : super(2) {
        this.kind = 3
        this.captured = captured
        this.secondArg = secondArg
    }

    /**
     * Fixes kind 11: content under this ScopeState, with the TaskScope handed to a ScopeCallback
     * built on each pass.
     */
    constructor(captured: ScopeState?, secondArg: TaskScope?) : super(2) {
        this.kind = 11
        this.captured = captured
        this.secondArg = secondArg
    }

    /**
     * p1 and p2 mean different things per kind. For composable kinds they are the Composer and the
     * changed-flags Int. For kind 12 they are a PointerChange and an Offset. For kinds 14 and 16
     * they are a SubcomposeScope and Constraints. Kinds 14 and 16 return a measure result, and
     * every other path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Values shared by several branches: hiddenAlpha hides an unplaced popup in kind 8, empty
        // is the marker for a slot that was never remembered, and modifier is the empty start that
        // each modifier chain grows from.
        val rowScope = RowScopeImpl.instance
        val hiddenAlpha = 0.0f
        val fullWeight = 1.0f
        val empty = ComposerDefaults.empty
        val modifier = EmptyModifier.instance
        val one = 1
        val unit = Unit
        return when (kind) {
            // Box whose modifier chain ends with a horizontal-align element; secondArg is called
            // with no receiver inside the node.
            0 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val weightModifier = androidx.compose.foundation.layout.a_2.k(modifier, SlotSizes.padding)
                val isEnd = captured as Function2<Any?, Any?, Any?>?
                val verticalAlignment = if (isEnd == null) Alignments.start else Alignments.end
                // Null captured gives Alignments.start and non-null gives Alignments.end; the
                // alignment element is added after the padded chain.
                val aligned = weightModifier.then(HorizontalAlignElement(verticalAlignment))
                val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val composerImpl = composer as ComposerImpl
                // The key hash and locals are read before startReusableNode opens the node group.
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierTools.materialize(composer, aligned)
                val factory = NodeSetters.factory
                // Emits a layout node holding the measure policy, locals and modifier.
                composerImpl.startReusableNode()
                // While inserting, the node is created from the factory. On recomposition the
                // existing node is reused, so the setters below update it in place.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // RuntimeHelpers.set is called on every non-skipped pass for the measure policy,
                // locals and modifier. The key hash is written only on insert or when it differs
                // from the remembered value.
                RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // Example: on a recomposition where the remembered value equals keyHash, the
                // update is skipped; a new node or a different hash is written through
                // KeyHashUpdater.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized)
                (secondArg as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                // Closes the node group opened by startReusableNode after the child content has
                // been emitted into it.
                composerImpl.end(true)
                unit
            }
            // Row with centered arrangement and vertical centering. It is sized from
            // ButtonSizes.minWidth and ButtonSizes.minHeight, takes the captured Padding, and
            // calls secondArg with the row scope as receiver.
            1 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val sized = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.d_2.a(modifier, ButtonSizes.minWidth, ButtonSizes.minHeight),
                    captured as Padding
                )
                val measurePolicy = RowLayout.measurePolicy(Arrangements.center, Alignments.centerVertically, composer, 54)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierTools.materialize(composer, sized)
                val factory = NodeSetters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized)
                (secondArg as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composer, 6)
                composerImpl.end(true)
                unit
            }
            // Provides secondArg's text style to the captured content; no layout node is emitted
            // by this branch.
            2 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                TextStyles.provideTextStyle(
                    (secondArg as TextContent).textStyle,
                    captured as Function2<Any?, Any?, Any?>,
                    composer,
                    0
                )
                unit
            }
            // Top-arranged, start-aligned column whose modifier is built from ContentSizes.maxSize
            // and then scrolled vertically by the captured ScrollState; secondArg receives the
            // column scope.
            3 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val scrolled = ScrollModifiers.verticalScroll(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, ContentSizes.maxSize, 1)
                    ),
                    captured as ScrollState
                )
                val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierTools.materialize(composer, scrolled)
                val factory = NodeSetters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized)
                // The ColumnScopeImpl instance is the receiver passed to the content together with
                // the composer.
                val columnScope = ColumnScopeImpl.instance
                (secondArg as ComposableLambda).invoke(columnScope, composer, 6)
                composerImpl.end(true)
                unit
            }
            // Box holding secondArg inside a weighted parent slot, with a start offset that
            // depends on whether captured is present.
            4 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                if (!(1.0f > 0.0)) {
                    val message = android.support.v4.media.c_2.n(
                        "invalid weight ", 1.0f,
                        "; must be greater than zero"
                    ).toString()
                    throw IllegalArgumentException(message)
                }
                // The weight is clamped to Float.MAX_VALUE, so the constant 1.0 passes through
                // unchanged as a weight of 1.0.
                val weight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight
                // With captured non-null, the first padding value is ContentSizes.iconSpacing;
                // with null it is 0. The other three values are always 0.
                val padded = androidx.compose.foundation.layout.a_2.p(
                    LayoutWeightElement(weight, true),
                    if ((captured as ComposableLambda?) != null) ContentSizes.iconSpacing else 0f,
                    0.0f,
                    0f,
                    0.0f,
                    10
                )
                val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierTools.materialize(composer, padded)
                val factory = NodeSetters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized)
                (secondArg as ComposableLambda).invoke(composer, 0)
                composerImpl.end(true)
                unit
            }
            // Row spaced by RowSizes.spacing and centered vertically. Its modifier is built from a
            // 1.0 fraction, the captured Insets through InsetsCallback, RowSizes.minHeight and
            // empty semantics, and secondArg is called with the row scope as receiver.
            5 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val filled = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                val modifierLocal = LayoutLocals.modifierLocal
                val platformValue = PlatformFlags.value
                val insets = captured as Insets
                // The composed modifier holding the insets callback is turned into concrete
                // modifiers only when materialize runs below for this composer.
                val rowModifier = SemanticsModifiers.semantics(
                    androidx.compose.foundation.layout.d_2.b(
                        ModifierTools.composed(filled, InsetsCallback(insets, 7)),
                        0.0f, RowSizes.minHeight, 1
                    ),
                    false,
                    DefaultLambdas.emptySemantics
                )
                val startArrangement = Arrangements.start
                val measurePolicy = RowLayout.measurePolicy(
                    Arrangements.spacedBy(RowSizes.spacing),
                    Alignments.centerVertically,
                    composer,
                    54
                )
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierTools.materialize(composer, rowModifier)
                val factory = NodeSetters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                RuntimeHelpers.set(NodeSetters.setCompositionLocals, composer, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(NodeSetters.setModifier, composer, materialized)
                (secondArg as ComposableLambda).invoke(rowScope, composer, 6)
                composerImpl.end(true)
                unit
            }
            // Indicator box tagged "indicator", filled with the colors' indicator color in a shape
            // from ShapeTokens. A graphics modifier is driven by a StateLambda over the captured
            // State.
            6 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val tagged = androidx.compose.ui.layout.a_2.c(modifier, "indicator")
                val composerImpl = composer as ComposerImpl
                val indicatorState = captured as State
                // The StateLambda is rebuilt only when the State changes or nothing was remembered
                // yet; otherwise the same lambda object is reused on recomposition.
                val changed = composerImpl.changed(indicatorState)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = StateLambda(indicatorState, 10)
                    composerImpl.updateRememberedValue(remembered)
                }
                val layered = androidx.compose.ui.graphics.a_2.a(tagged, remembered as Function1<Any?, Any?>)
                val colors = secondArg as IndicatorColors
                val indicatorSize = Tokens.size
                val shape = ShapeTokens.shapeFor(composerImpl, 5)
                BoxLayout.box(androidx.compose.foundation.a_2.c(layered, colors.indicatorColor, shape), composerImpl, 0)
                unit
            }
            7 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // item!! throws NullPointerException when secondArg is null. Otherwise the
                // captured three-argument content receives the item as its first argument.
                val item = secondArg as ItemHolder?
                (captured as Function3<Any?, Any?, Any?, Any?>).invoke(item!!, composer, 0)
                unit
            }
            8 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val popupModifier = SemanticsModifiers.semantics(modifier, false, PopupLambdas.emptySemantics)
                val composerImpl = composer as ComposerImpl
                val popupLayout = captured as PopupLayout
                // changedInstance compares by identity, so a new PopupLayout object rebuilds the
                // PopupCallback while the same object keeps the remembered one.
                val changed = composerImpl.changedInstance(popupLayout)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = PopupCallback(popupLayout, 1)
                    composerImpl.updateRememberedValue(remembered)
                }
                // Stays invisible until the popup position can be calculated.
                val positioned = DrawModifiers.alpha(
                    androidx.compose.ui.layout.a_2.f(popupModifier, remembered as Function1<Any?, Any?>),
                    if (popupLayout.getCanCalculatePosition()) 1.0f else hiddenAlpha
                )
                val contentState = secondArg as MutableState
                // The popup body is a composable lambda around StateContentLambda, so the content
                // reading the MutableState lives in its own lambda.
                val popupContent = ComposableLambdas.composableLambda(
                    606497925,
                    StateContentLambda(contentState, 4),
                    composerImpl
                )
                val measurePolicy = PopupMeasurePolicy.instance
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = ModifierTools.materialize(composerImpl, positioned)
                val factory = NodeSetters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(NodeSetters.setMeasurePolicy, composerImpl, measurePolicy)
                RuntimeHelpers.set(NodeSetters.setCompositionLocals, composerImpl, locals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(NodeSetters.setModifier, composerImpl, materialized)
                // Here the content call and the close of the node opened above both go through
                // ContentHelpers.invokeAndEnd, with no separate end(true).
                ContentHelpers.invokeAndEnd(6, popupContent, composerImpl, true)
                unit
            }
            // Forwards to the captured ScopeRenderer with no skip check; the incoming Int is read
            // but ignored, and the flags come from updateChangedFlags(1).
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(1)
                (captured as ScopeRenderer).render(secondArg as ScopeState, composer, flags)
                unit
            }
            // Forwards the ScopeState and secondArg lambda to ScopedContent.content with no skip
            // check; the flags come from updateChangedFlags(385).
            10 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(385)
                val scopedLambda = secondArg as ComposableLambda
                ScopedContent.content(captured as ScopeState, scopedLambda, composer, flags)
                unit
            }
            // Builds a new ScopeCallback over the TaskScope and ScopeState on each non-skipped
            // pass, wraps it in a composable lambda and passes it with fixed flags to
            // ScopedContent.content.
            11 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val taskScope = secondArg as TaskScope
                val scopeState = captured as ScopeState
                ScopedContent.content(
                    scopeState,
                    ComposableLambdas.composableLambda(1156688164, ScopeCallback(5, taskScope, scopeState), composer),
                    composer,
                    384
                )
                unit
            }
            // Drag callback: records each pointer change in the VelocityTracker first, then sends
            // the packed Offset to the DragState channel as a DragDelta.
            12 -> {
                val change = p1 as PointerChange
                val offset = (p2 as Offset).packedValue
                VelocityTracking.addPointerInputChange(captured as VelocityTracker, change)
                val channel = (secondArg as DragState).channel
                // A null channel means no delta is sent, and the result of trySend is not checked.
                if (channel != null) {
                    channel.trySend(DragDelta(offset))
                }
                unit
            }
            // Calls the captured box content with secondArg as its receiver; kind 14 creates
            // instances of this branch.
            13 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val boxScope = secondArg as androidx.compose.foundation.layout.c_2
                (captured as ComposableLambda).invoke(boxScope, composer, 0)
                unit
            }
            // Measure block for a subcomposed box. It wraps scope and constraints in a box-scope
            // object, subcomposes the content under the slot id Unit, then returns what the
            // captured MeasurePolicy measures from those measurables.
            14 -> {
                val scope = p1 as SubcomposeScope
                val constraints = (p2 as Constraints).value
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints)
                val boxContent = secondArg as ComposableLambda
                val wrapped = ContentLambda(13, boxContent, boxScope)
                // Unit is the same slot id on every measure pass, so each pass updates the same
                // subcomposition rather than adding another.
                val measurables = scope.subcompose(unit, ComposableLambda(true, -1945019079, wrapped))
                (captured as MeasurePolicy).measure_3p2s80s(scope, measurables, constraints)
            }
            // Lazy item content: resolves the cached item's current index by key, composes the
            // item if the key still exists, and ties a disposable effect to the key.
            15 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val contentFactory = captured as ItemContentFactory
                val provider = contentFactory.itemProvider.invoke() as ItemProvider
                val cached = secondArg as CachedItemContent
                var index = cached.lastKnownIndex
                val itemCount = provider.getItemCount()
                val key = cached.key
                // The remembered index is stale when it no longer points at this key.
                if (index >= itemCount || provider.getKey(index) != key) {
                    // Falls back to a lookup by key, where -1 means the key is gone. Example:
                    // lastKnownIndex 5 with 3 items fails the bound check, getIndex returns 1, and
                    // 1 is stored for the next pass.
                    index = provider.getIndex(key)
                    if (index != -1) {
                        cached.lastKnownIndex = index
                    }
                }
                // The found and missing cases open replace groups with different keys, so
                // switching between them replaces the group rather than reusing the item's slots.
                if (index != -1) {
                    val groupComposer = composer as ComposerImpl
                    groupComposer.startReplaceGroup(-660479623)
                    ItemContents.skippableItem(provider, contentFactory.stateHolder, index, cached.key, groupComposer, 0)
                    groupComposer.end(false)
                } else {
                    val groupComposer = composer as ComposerImpl
                    groupComposer.startReplaceGroup(-660272047)
                    groupComposer.end(false)
                }
                val composerImpl = composer as ComposerImpl
                // The DisposeCallback is remembered per CachedItemContent instance and handed to
                // the effect with the item key as its key.
                val changed = composerImpl.changedInstance(cached)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = DisposeCallback(cached, 17)
                    composerImpl.updateRememberedValue(remembered)
                }
                RuntimeHelpers.disposableEffect(key, remembered as Function1<Any?, Any?>, composerImpl)
                unit
            }
            // Lazy-layout measure block: wraps the item factory and the subcompose scope in
            // LayoutMeasureScope and returns the captured function's MeasureResult; the cast fails
            // if that function returns anything else.
            16 -> {
                val scope = p1 as SubcomposeScope
                val constraints = (p2 as Constraints).value
                val contentFactory = secondArg as ItemContentFactory
                val measureScope = LayoutMeasureScope(contentFactory, scope)
                // The raw constraints value is boxed again because the captured function takes
                // untyped arguments.
                val boxedConstraints = Constraints(constraints)
                (captured as Function2<Any?, Any?, Any?>).invoke(measureScope, boxedConstraints) as MeasureResult
            }
            // Remembers a state holder, stores it into the captured SaveableHolder, then calls
            // secondArg with that holder as receiver.
            17 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val stateHolder = SaveableHelpers.rememberStateHolder(composer)
                val saveableHolder = captured as SaveableHolder
                // setValue runs on each non-skipped pass before the content is called, so the
                // content sees the holder remembered in this composition.
                saveableHolder.wrappedHolder.setValue(stateHolder)
                (secondArg as ComposableLambda).invoke(saveableHolder, composer, 0)
                unit
            }
            // Content that is composed while active and kept but deactivated while inactive. The
            // Boolean from ActiveState chooses which, and a reusable group keyed by that Boolean
            // wraps both paths.
            18 -> {
                val composer = p1 as Composer
                val maskFlag = (p2 as Number).toInt()
                if ((maskFlag and 3) == 2) {
                    val skipping = composer as ComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val value = (secondArg as ActiveState).active.getValue() as Boolean
                val booleanValue = value
                val composerImpl = composer as ComposerImpl
                // Keying the reusable group by the Boolean gives true and false different group
                // keys, so flipping the state changes the group.
                composerImpl.startReusableGroup(value)
                val changed = composerImpl.changedBoolean(booleanValue)
                composerImpl.startReplaceGroup(-869707859)
                if (booleanValue) {
                    (captured as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                } else {
                    // Inactive content: its group is deactivated instead of being composed.
                    if ((if (composerImpl.groupNodeCount != 0) 0 else one) == 0) {
                        ComposerChecks.fail("No nodes can be emitted before calling dactivateToEndGroup")
                    }
                    // While inserting, this branch does nothing. When recomposing with an
                    // unchanged flag, the reader skips the group. When the flag changed, a
                    // deactivate-current-group operation is queued, invalidations inside the
                    // group's range are removed, and the reader moves past the group.
                    if (!composerImpl.inserting) {
                        if (!changed) {
                            composerImpl.skipReaderToGroupEnd()
                        } else {
                            val reader = composerImpl.reader
                            val start = reader.currentGroup
                            val end = reader.currentEnd
                            val writer = composerImpl.changeListWriter
                            // The operation location is realized before the push so the deactivate
                            // operation is applied at the current group.
                            writer.realizeOperationLocation(false)
                            val changeList = writer.changeList
                            val operation = OperationKinds.deactivateCurrentGroup
                            changeList.operations.push(operation)
                            // Removing invalidations between start and end keeps the deactivated
                            // content from being scheduled for recomposition.
                            ComposerChecks.removeRange(composerImpl.invalidations, start, end)
                            composerImpl.reader.skipToGroupEnd()
                        }
                    }
                }
                composerImpl.end(false)
                // Leaves reuse mode once the reader is back at the group where reuse began; -1
                // marks that there is no reusing group.
                if (composerImpl.reusing && composerImpl.reader.parent == composerImpl.reusingGroup) {
                    composerImpl.reusingGroup = -1
                    composerImpl.reusing = false
                }
                // This second end closes the reusable group; the one before it closed the replace
                // group.
                composerImpl.end(false)
                unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = RuntimeHelpers.updateChangedFlags(1)
                AndroidCompositionLocals_androidKt.a(captured as OwnerView, secondArg as ComposableLambda, composer, flags)
                unit
            }
        }
    }
}
