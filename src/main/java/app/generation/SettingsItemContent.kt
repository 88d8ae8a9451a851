/*
 * Renders two settings sections of the creation screen as lazy-list items, chosen by kind. Kind 0
 * shows a header row with a title and a switch bound to state.isInstrumental. While that is false,
 * it also shows a lyrics input and a trailing length counter out of 3000. Any other kind shows a
 * header row with a title and a collapsible model chooser driven by a remembered expanded state,
 * then a styles input with a counter out of 200. Layout nodes are emitted by hand: each
 * startReusableNode is paired with an end(true) after its children, and that nesting decides which
 * composables sit inside which row or column.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.generation

import app.generation.UiState as CreateUiState
import app.generation.CreateScreenViewModel as CreateViewModel
import app.generation.ValueChangeHandler as CreateViewModelAction
import app.generation.ComposeContentLambda as TextFieldSlotContent
import runtime.*
import text.*

import actions.StateLambda
import androidx.compose.foundation.lazy.LazyItemScope
import animation.AnimationSpecs
import animation.Easings
import animation.FloatAnimations
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.u1_2
import components.SwitchRows
import composable.ComposableLambdas
import draw.DrawModifiers
import graphics.Colors
import graphics.TransformOrigins
import keyboard.KeyboardSettings
import keys.CompositeKeys
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import material.IconComposables
import material.TextComposables
import node.NodeSetters
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeHelpers
import shape.RoundedShapes
import text.TextStyle
import theme.AppTypography
import theme.ThemeLocals
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import widgets.ModelSelectors
import widgets.ShapeModifiers

/**
 * flag is nullable, and only true switches both counters to Colors.WARNING, so false and null look
 * the same. kind 0 selects the first body and every other value selects the second.
 */
class SettingsItemContent(
    @JvmField val state: CreateUiState,
    @JvmField val callbacks: CreateViewModel,
    @JvmField val flag: Boolean?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Arguments are cast as in the other item lambdas, and the result is always Unit. empty is
     * read once and compared by identity with remembered values to detect a first composition.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val empty = ComposerConstants.EMPTY
        when (kind) {
            0 -> {
                val itemScope = scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // With flags 16 the masked value is 16, and if the composer is skipping the item
                // returns early. Flags 17 give 17 and always recompose. Nothing has been emitted
                // before this point, so the early return leaves no group open.
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = EmptyModifier.INSTANCE
                val headerModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 0.0f, 24f, 0.0f, 0.0f, 13
                )
                val centerVertically = Alignments.CENTER_VERTICALLY
                // The title and the switch row are both emitted before the matching end(true), so
                // they are the two children this policy arranges.
                val headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, centerVertically, composer, 54)
                val impl = composer as ComposerImpl
                // The key hash, composition locals and materialized modifier are read before the
                // node is started, then written into it through the NodeSetters updaters.
                val headerKeyHash = impl.compoundKeyHash
                val headerLocals = impl.currentCompositionLocalMap()
                val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                // Emit the header row node.
                impl.startReusableNode()
                // On first composition inserting is true and a new node is built with CONSTRUCTOR.
                // On recomposition the node already at this position is reused, so its children
                // stay attached.
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeHelpers.update(setMeasurePolicy, composer, headerPolicy)
                val setLocals = NodeSetters.SET_COMPOSITION_LOCALS
                RuntimeHelpers.update(setLocals, composer, headerLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash is written only on insertion or when it differs from the value
                // remembered in this slot, so an unchanged hash causes no node update.
                if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
                    CompositeKeys.update(headerKeyHash, impl, headerKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeHelpers.update(setModifier, composer, headerMaterialized)
                val stylesTitle = C1_2.s(composer, 2131886534)
                impl.startReplaceGroup(1997692114)
                val typographyLocal = ThemeLocals.LOCAL_TYPOGRAPHY
                val typography = impl.consume(typographyLocal) as AppTypography
                impl.end(false)
                TextComposables.text(
                    stylesTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.introCopy, composer, 0, 0, 65534
                )
                val customLabel = C1_2.s(composer, 2131886498)
                val isCustom = state.isInstrumental
                // The switch reads isInstrumental directly. Its handler is ValueChangeHandler tag
                // 1, rebuilt only when callbacks changes.
                impl.startReplaceGroup(1200311266)
                val callbacksChanged = impl.changedInstance(callbacks)
                var customValue = impl.rememberedValue()
                if (callbacksChanged || customValue === empty) {
                    customValue = CreateViewModelAction(callbacks, 1)
                    impl.updateRememberedValue(customValue)
                }
                val onCustomChange = customValue as (Any?) -> Any?
                impl.end(false)
                SwitchRows.switchRow(null, customLabel, isCustom, onCustomChange, composer, 0)
                // Closes the header row node, so the lyrics block below is a sibling after the row
                // rather than a child of it.
                impl.end(true)

                // The lyrics field and its counter are shown only when instrumental is off.
                if (!state.isInstrumental) {
                    val lyricsModifier = androidx.compose.foundation.layout.d_2.h(modifier, 248f)
                    val lyricsPlaceholder = C1_2.s(composer, 2131886535)
                    impl.startReplaceGroup(-1598541207)
                    val lyricsCallbacksChanged = impl.changedInstance(callbacks)
                    var lyricsValue = impl.rememberedValue()
                    if (lyricsCallbacksChanged || lyricsValue === empty) {
                        // Lyrics edits go through ValueChangeHandler tag 2, keyed on callbacks
                        // only, as with the switch.
                        lyricsValue = CreateViewModelAction(callbacks, 2)
                        impl.updateRememberedValue(lyricsValue)
                    }
                    val onLyricsChange = lyricsValue as (Any?) -> Any?
                    impl.end(false)
                    // The slot is TextFieldSlotContent tag 0, built from the current state and
                    // callbacks and passed through rememberComposableLambda under a fixed key. The
                    // styles field in the second body uses tag 1.
                    val lyricsSlot = ComposableLambdas.rememberComposableLambda(
                        1583339910, TextFieldSlotContent(state, callbacks, 0), composer
                    )
                    // The field shows state.lyricsInput on every composition. Its second argument
                    // is null here, while the styles field passes keyboard settings in that
                    // position.
                    u1_2.a(lyricsModifier, null, lyricsPlaceholder, state.lyricsInput, onLyricsChange, lyricsSlot, composer, 196614, 2)

                    val counterRowModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13
                    )
                    // This row is end-arranged and holds only the counter text, so the count sits
                    // at the trailing edge below the field.
                    val counterPolicy = RowPolicies.rowMeasurePolicy(Arrangements.END, Alignments.TOP, composer, 6)
                    val counterKeyHash = impl.compoundKeyHash
                    val counterLocals = impl.currentCompositionLocalMap()
                    val counterMaterialized = ComposedModifiers.materialize(composer, counterRowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.update(setMeasurePolicy, composer, counterPolicy)
                    RuntimeHelpers.update(setLocals, composer, counterLocals)
                    if (impl.inserting || impl.rememberedValue() != counterKeyHash) {
                        CompositeKeys.update(counterKeyHash, impl, counterKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(setModifier, composer, counterMaterialized)
                    impl.startReplaceGroup(1997692114)
                    val counterTypography = impl.consume(typographyLocal) as AppTypography
                    impl.end(false)
                    val smallBody = counterTypography.smallBody
                    val counterModifier = DrawModifiers.withAlpha(modifier, 0.5f)
                    // Character counter, shown in the warning color when the flag is set.
                    val counterColor = if (flag == true) Colors.WARNING else TextStyle.DEFAULT.color()
                    // For example, a 120-character lyricsInput renders "120 / 3000". The counter
                    // only displays the length, and nothing here trims the input. Its color
                    // depends on flag, not on the length.
                    TextComposables.text(
                        "${state.lyricsInput.length} / 3000", counterModifier, counterColor, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, smallBody, composer, 48, 0, 65528
                    )
                    // Closes the counter row node; this is the last open node of the first body.
                    impl.end(true)
                }
            }

            else -> {
                val itemScope = scope as LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Same skip rule and early return as the first body.
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = EmptyModifier.INSTANCE
                val fullWidth = androidx.compose.foundation.layout.d_2.f(modifier, 1.0f)
                val large = 24f
                val medium = 12f
                // large (24) and medium (12) are reused below: large is passed to d_2.p around the
                // icon, and medium to RoundedShapes.rounded for the chip.
                val headerModifier = androidx.compose.foundation.layout.a_2.p(fullWidth, 0.0f, large, 0.0f, medium, 5)
                val top = Alignments.TOP
                // This top-aligned row holds the title and the selector column. Both stay inside
                // it until the second end(true) after the selector.
                val headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, top, composer, 54)
                val impl = composer as ComposerImpl
                val headerKeyHash = impl.compoundKeyHash
                val headerLocals = impl.currentCompositionLocalMap()
                val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                // Emit the header row node.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeHelpers.update(setMeasurePolicy, composer, headerPolicy)
                val setLocals = NodeSetters.SET_COMPOSITION_LOCALS
                RuntimeHelpers.update(setLocals, composer, headerLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (impl.inserting || impl.rememberedValue() != headerKeyHash) {
                    CompositeKeys.update(headerKeyHash, impl, headerKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeHelpers.update(setModifier, composer, headerMaterialized)
                val modelsTitle = C1_2.s(composer, 2131886960)
                impl.startReplaceGroup(1997692114)
                val typographyLocal = ThemeLocals.LOCAL_TYPOGRAPHY
                val typography = impl.consume(typographyLocal) as AppTypography
                impl.end(false)
                TextComposables.text(
                    modelsTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.introCopy, composer, 0, 0, 65534
                )
                impl.startReplaceGroup(1200435333)
                var expandedValue = impl.rememberedValue()
                if (expandedValue === empty) {
                    // expanded is remembered with no keys, so it starts false on first composition
                    // and keeps its value across recompositions of this item. The chip's click
                    // action, the arrow rotation and the selector condition all read it.
                    expandedValue = RuntimeHelpers.mutableStateOf(false)
                    impl.updateRememberedValue(expandedValue)
                }
                val expanded = expandedValue as MutableState
                impl.end(false)

                val selectorColumnModifier = androidx.compose.animation.b_2.a(
                    androidx.compose.foundation.layout.d_2.t(modifier, 96f)
                )
                val end = Alignments.END
                // The column aligns its children to END, so the chip row and the selector beneath
                // it line up on the trailing side.
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, end, composer, 48)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, selectorColumnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.update(setMeasurePolicy, composer, columnPolicy)
                RuntimeHelpers.update(setLocals, composer, columnLocals)
                if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                    CompositeKeys.update(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                RuntimeHelpers.update(setModifier, composer, columnMaterialized)
                val chipModifier = ShapeModifiers.withShape(modifier, RoundedShapes.rounded(medium))
                impl.startReplaceGroup(1907606938)
                var toggleValue = impl.rememberedValue()
                if (toggleValue === empty) {
                    // The toggle is remembered without keys. Its only capture, expanded, is itself
                    // remembered once in this slot, so the stored StateLambda (tag 26) always
                    // refers to the current state object.
                    toggleValue = StateLambda(expanded, 26)
                    impl.updateRememberedValue(toggleValue)
                }
                val onToggle = toggleValue as () -> Any?
                impl.end(false)
                // onToggle is attached to the rounded chip modifier here, so the chip row node
                // receives it when this modifier is materialized below.
                val clickableChip = androidx.compose.foundation.d_2.c(chipModifier, false, null, onToggle, 7)
                val centerVertically = Alignments.CENTER_VERTICALLY
                val chipPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48)
                val chipKeyHash = impl.compoundKeyHash
                val chipLocals = impl.currentCompositionLocalMap()
                val chipMaterialized = ComposedModifiers.materialize(composer, clickableChip)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.update(setMeasurePolicy, composer, chipPolicy)
                RuntimeHelpers.update(setLocals, composer, chipLocals)
                if (impl.inserting || impl.rememberedValue() != chipKeyHash) {
                    CompositeKeys.update(chipKeyHash, impl, chipKeyHash, setKeyHash)
                }
                RuntimeHelpers.update(setModifier, composer, chipMaterialized)
                val small = 8f
                val tiny = 4f
                val labelModifier = androidx.compose.foundation.layout.a_2.o(modifier, small, small, tiny, small)
                val modelLabel = C1_2.s(composer, 2131886651)
                impl.startReplaceGroup(1997692114)
                val labelTypography = impl.consume(typographyLocal) as AppTypography
                impl.end(false)
                TextComposables.text(
                    modelLabel, labelModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelTypography.bodyText, composer, 0, 0, 65532
                )
                // The arrow icon turns half a revolution when the selector opens.
                val rotation = FloatAnimations.animateFloatAsState(
                    if (expanded.value as Boolean) 180.0f else 360.0f,
                    AnimationSpecs.tween(300, 0, Easings.DEFAULT, 2), "rotation", composer, 3072, 20
                )
                // The closed target is 360 and the open target 180, so opening animates over 300
                // ms from 360 down to 180 and closing animates back. Reading rotation.value in
                // composition recomposes the item as the value moves. The transform origin is
                // built from fractions 0.35 and 0.5.
                IconComposables.icon(
                    a2_2.w(2131230937, composer, 6), "Model",
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.p(
                            androidx.compose.ui.graphics.a_2.b(
                                modifier, 0.0f, 0.0f, 0.0f, 0.0f, (rotation.value as Number).toFloat(),
                                TransformOrigins.transformOrigin(0.35f, 0.5f), null, false, 129791
                            ), large
                        ), 0.0f, 0.0f, small, 0.0f, 11
                    ), 0L, composer, 48, 8
                )
                // Closes the chip row, so the selector below becomes the column's second child,
                // under the chip.
                impl.end(true)
                // isV4 is true only for the exact string "v4"; any other value selects false.
                val isV4 = state.activeModel == "v4"
                // This replace group is ended whether or not the selector was emitted, so opening
                // and closing change only this group's contents.
                impl.startReplaceGroup(1907673718)
                if (expanded.value as Boolean) {
                    val selectorModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, small, 1)
                    impl.startReplaceGroup(1907680105)
                    val selectorCallbacksChanged = impl.changedInstance(callbacks)
                    var selectValue = impl.rememberedValue()
                    if (selectorCallbacksChanged || selectValue === empty) {
                        // Selection goes through ValueChangeHandler tag 3, keyed on callbacks
                        // only.
                        selectValue = CreateViewModelAction(callbacks, 3)
                        impl.updateRememberedValue(selectValue)
                    }
                    val onModelSelect = selectValue as (Any?) -> Any?
                    impl.end(false)
                    ModelSelectors.modelSelector(selectorModifier, isV4, onModelSelect, composer, 6, 0)
                }
                impl.end(false)
                // This end(true) closes the selector column, and the next one closes the header
                // row. The styles field below is therefore a sibling of the header row.
                impl.end(true)
                impl.end(true)

                val stylesModifier = androidx.compose.foundation.layout.d_2.h(modifier, 180f)
                val stylesPlaceholder = C1_2.s(composer, 2131886961)
                // These keyboard settings are passed as the field's second argument, the position
                // that is null for the lyrics field.
                val keyboardSettings = KeyboardSettings.of(1, 83)
                impl.startReplaceGroup(-1598329035)
                val stylesCallbacksChanged = impl.changedInstance(callbacks)
                var stylesValue = impl.rememberedValue()
                if (stylesCallbacksChanged || stylesValue === empty) {
                    // Styles edits use ValueChangeHandler tag 4, and the field's slot is
                    // TextFieldSlotContent tag 1.
                    stylesValue = CreateViewModelAction(callbacks, 4)
                    impl.updateRememberedValue(stylesValue)
                }
                val onStylesChange = stylesValue as (Any?) -> Any?
                impl.end(false)
                val stylesSlot = ComposableLambdas.rememberComposableLambda(
                    -1575150358, TextFieldSlotContent(state, callbacks, 1), composer
                )
                u1_2.a(stylesModifier, keyboardSettings, stylesPlaceholder, state.styleInput, onStylesChange, stylesSlot, composer, 196614, 0)

                val counterRowModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.d_2.f(modifier, 1.0f), 0.0f, tiny, 0.0f, 0.0f, 13
                )
                val counterPolicy = RowPolicies.rowMeasurePolicy(Arrangements.END, top, composer, 6)
                val counterKeyHash = impl.compoundKeyHash
                val counterLocals = impl.currentCompositionLocalMap()
                val counterMaterialized = ComposedModifiers.materialize(composer, counterRowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.update(setMeasurePolicy, composer, counterPolicy)
                RuntimeHelpers.update(setLocals, composer, counterLocals)
                if (impl.inserting || impl.rememberedValue() != counterKeyHash) {
                    CompositeKeys.update(counterKeyHash, impl, counterKeyHash, setKeyHash)
                }
                RuntimeHelpers.update(setModifier, composer, counterMaterialized)
                impl.startReplaceGroup(1997692114)
                val counterTypography = impl.consume(typographyLocal) as AppTypography
                impl.end(false)
                val smallBody = counterTypography.smallBody
                val counterModifier = DrawModifiers.withAlpha(modifier, 0.5f)
                val counterColor = if (flag == true) Colors.WARNING else TextStyle.DEFAULT.color()
                // For example, a 45-character styleInput renders "45 / 200". As with lyrics, the
                // count is only displayed, and its color follows flag rather than the length.
                TextComposables.text(
                    "${state.styleInput.length} / 200", counterModifier, counterColor, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, smallBody, composer, 48, 0, 65528
                )
                // Closes the counter row; every node and group opened in this body is now ended.
                impl.end(true)
            }
        }
        return Unit
    }
}
