/*
 * Builds four different pieces of Compose UI behind one ComposableContent object: a playlist
 * header with save and play actions, a modal sheet that hosts a list of playlist content, and two
 * ActionRow variants for a song list. Each constructor stores its six inputs in untyped fields and
 * fixes caseIndex. invoke switches on that index, casts the fields back to the types that
 * constructor took, and emits layout nodes directly through the composer. Every branch first
 * offers to skip when the changed flags allow it, then keeps each click callback in a remembered
 * slot that is rebuilt only when its inputs change. Node starts and their end(true) calls must
 * pair up in reverse order, so moving a block means moving its ends with it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package app.playlist.ui2

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import app.actions.ActionInvoker
import app.clip.ui.ClipUiUtils
import app.collections.ArraysHelper
import app.compose.color.ColorUtils
import app.compose.graphics.Brush
import app.compose.graphics.BrushFactory
import app.compose.graphics.Color2
import app.compose.graphics.Color3
import app.compose.lambdas.ComposableLambdas
import app.compose.layout.Arrangements
import app.compose.layout.BoxLayout
import app.compose.layout.ColumnLayout
import app.compose.layout.LayoutSupport
import app.compose.layout.ModalBottomSheetScope
import app.compose.layout.RowLayout
import app.compose.layout.WindowInsetsHolder
import app.compose.material.ChipButton
import app.compose.material.MaterialIcon
import app.ui.compose.MaterialText
import app.compose.material.ResultFlow
import app.compose.node.ComposeUiNode
import app.compose.platform.LocalDensityKeys
import app.compose.runtime.Composer
import app.compose.runtime.ComposerImpl
import app.compose.runtime.ComposerKey
import app.compose.runtime.FlowCoroutineUtils
import app.compose.runtime.MutableState
import app.compose.shape.CornerShapes
import app.compose.ui.Alignment
import app.compose.ui.Alignment2
import app.compose.ui.ModifierRoot
import app.compose.unit.Density
import app.compose.util.Hashing
import app.core.Completion
import app.coroutines.CoroutineScope
import app.functions.ClickCallback
import app.functions.ComposableContent
import app.functions.Function1
import app.model.SongListData
import app.playback.MediaPlaybackController
import app.sheets.SheetScope
import app.songs.SongListComposables
import app.songs.SongListLambda
import songlist.SongListViewModel
import app.compose.graphics.*
import app.compose.runtime.*
import app.compose.unit.*
import app.songs.SongListViewModel2
import app.credits.ActionLambda
import app.songs.items.SongItemContent
import app.theme2.AppColors
import app.theme2.AppTextStyles
import app.theme2.ThemeDefaults
import app.ui.components.TopBarWithActions
import app.ui.compose.ChipComponent
import app.ui.panels.ShowActionPanel
import app.ui.rows.ActionRow
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.a2_2

/**
 * Holds one of four UI recipes. Which one is fixed once by caseIndex at construction, so a given
 * instance draws the same branch on every invoke.
 */
class PlaylistScreenLambda : ComposableContent {
    /**
     * Branch selector set only by the constructors: 0 for the playlist header, 1 for the sheet, 2
     * and 3 for the two ActionRow variants. Any value other than 0, 1 or 2 falls into the branch
     * written for 3.
     */
    val caseIndex: Int
    /**
     * The six Any? fields change meaning per branch. owner, for example, is a Context for 0, a
     * ResultFlow for 1 and a ClickCallback for 2 and 3. invoke casts each field to the type the
     * matching constructor took, so storing a different type would make the cast throw
     * ClassCastException.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val navigator: Any?
    val owner: Any?

    constructor(owner: ResultFlow, thirdArg: MutableState, fourthArg: MutableState, navigator: SheetScope, firstArg: PlaylistDetails?, secondArg: PlaylistActions) {
        // Sheet variant: the sheet scope and ResultFlow drive the close button and list rebuilds,
        // and the two MutableState values are only handed on to PlaylistContentLambda.
        caseIndex = 1
        this.navigator = navigator
        this.owner = owner
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }
    constructor(firstArg: PlaylistDetails?, secondArg: PlaylistActions, thirdArg: MutableState, navigator: Function1, owner: Context, fourthArg: MutableState) {
        // Header variant: thirdArg is the MutableState holding the header color and fourthArg the
        // one holding the accent color. Both are read as Color3 on every pass, navigator opens the
        // creator and owner is the Context given to the save action.
        caseIndex = 0
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.navigator = navigator
        this.owner = owner
        this.fourthArg = fourthArg
    }
    constructor(firstArg: SongListViewModel, secondArg: SongListData, thirdArg: SongListViewModel2, fourthArg: CoroutineScope, navigator: ResultFlow, owner: ClickCallback) {
        // First ActionRow variant. firstArg feeds the busy flag and the trailing item content,
        // songData is used in both places and in the callback, and the remaining four inputs are
        // only captured by the remembered ActionLambda.
        caseIndex = 2
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.navigator = navigator
        this.owner = owner
    }
    constructor(firstArg: SongListViewModel2, secondArg: SongListData, thirdArg: CoroutineScope, navigator: Function1, fourthArg: ResultFlow, owner: ClickCallback) {
        // Second ActionRow variant. The argument order differs from case 2, so here thirdArg is
        // the CoroutineScope and fourthArg the ResultFlow.
        caseIndex = 3
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.navigator = navigator
        this.fourthArg = fourthArg
        this.owner = owner
    }

    /**
     * Called with a receiver, the Composer and the changed bit mask. Every path, skipped or not,
     * returns Completion.value.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val unit = Completion.value
        // Marker returned by rememberedValue for a slot that holds nothing yet. Each remember
        // block compares against it by identity, so a callback is created on the first pass even
        // when no input reports a change.
        val emptyKey = ComposerKey.empty
        val thirdArgValue = thirdArg
        val secondArgValue = secondArg
        val firstArgValue = firstArg
        val fourthArgValue = fourthArg
        val ownerValue = owner
        val navigatorValue = navigator
        when (caseIndex) {
            0 -> {
                // The cast only checks the receiver's type. The header never uses the receiver
                // after this line.
                receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip when the inputs are unchanged
                if ((changed and 0x11) == 16) {
                    // Example: changed = 0x10 gives 0x10 & 0x11 = 0x10 and may skip if the
                    // composer is skipping. A value of 0x11 or 0x00 does not match, so the header
                    // is composed again.
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val dimensionState = thirdArgValue as MutableState
                val headerColor = (dimensionState.value as Color3).packed
                val black = Color3.black
                // Content color depends on an exact match. If the header state holds exactly
                // Color3.black, text and icons use textOnBlack. Any other color, including a
                // near-black one, gets textDefault.
                val contentColor = if (ColorUtils.sameColor(headerColor, black)) AppColors.textOnBlack else AppColors.textDefault
                val modifierRoot = ModifierRoot.instance
                val headerModifier = boxScope.a(
                    androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(modifierRoot, 1.0f), 200f),
                    Alignment.bottomCenter
                )
                val brushCompanion = Brush.Companion
                val transparent = Color3.transparent
                // Three gradient stops run from transparent, through the header color at 0.99
                // alpha, to the opaque header color.
                val gradientColors = arrayOf(
                    Color3(transparent),
                    Color3(Color3.withAlpha(0.99f, (dimensionState.value as Color3).packed)),
                    Color3((dimensionState.value as Color3).packed)
                )
                val background = androidx.compose.foundation.a_2.b(
                    headerModifier,
                    BrushFactory.gradient(brushCompanion, ArraysHelper.toList(gradientColors), 0.0f, 14),
                    null,
                    6
                )
                // Outer box holding the whole header. Its key hash and locals are read before
                // startNode, so they describe the position where this node is emitted.
                val boxPolicy = BoxLayout.measurePolicy(Alignment.topStart, false)
                val composable = composer as ComposerImpl
                val boxKeyHash = composable.compoundKeyHash
                val boxLocals = composable.currentLocals()
                val boxModifier = Alignment2.materialize(composer, background)
                val nodeFactory = ComposeUiNode.nodeFactory
                // Emission pattern used for every layout node here: create a node when inserting
                // or reuse the existing one, then set measure policy, locals, key hash and
                // modifier in that order. Each startNode is closed later by a matching end(true).
                composable.startNode()
                if (composable.inserting) {
                    composable.createNode(nodeFactory)
                } else {
                    composable.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
                FlowCoroutineUtils.setNodeValue(setMeasurePolicy, composer, boxPolicy)
                val setLocals = ComposeUiNode.setLocals
                FlowCoroutineUtils.setNodeValue(setLocals, composer, boxLocals)
                val setKeyHash = ComposeUiNode.setCompositeKeyHash
                // Store the key hash on a new node or one whose hash changed
                if (composable.inserting || composable.rememberedValue() != boxKeyHash) {
                    Hashing.applyKeyHash(boxKeyHash, composable, boxKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.setModifier
                FlowCoroutineUtils.setNodeValue(setModifier, composer, boxModifier)
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val columnModifier = androidx.compose.foundation.layout.a_2.n(fillMaxSize, 16f, 0.0f, 2)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.bottom, Alignment.start, composer, 6)
                val columnKeyHash = composable.compoundKeyHash
                val columnLocals = composable.currentLocals()
                val columnNodeModifier = Alignment2.materialize(composer, columnModifier)
                // Column inside the box that stacks the title, the creator and visibility row, and
                // the actions row.
                composable.startNode()
                if (composable.inserting) {
                    composable.createNode(nodeFactory)
                } else {
                    composable.useNode()
                }
                FlowCoroutineUtils.setNodeValue(setMeasurePolicy, composer, columnPolicy)
                FlowCoroutineUtils.setNodeValue(setLocals, composer, columnLocals)
                if (composable.inserting || composable.rememberedValue() != columnKeyHash) {
                    Hashing.applyKeyHash(columnKeyHash, composable, columnKeyHash, setKeyHash)
                }
                FlowCoroutineUtils.setNodeValue(setModifier, composer, columnNodeModifier)
                val spacing = 8f
                val titleModifier = androidx.compose.foundation.layout.a_2.p(modifierRoot, 0.0f, 0.0f, 0.0f, spacing, 7)
                // details may be null. The title then falls back to a string resource, the creator
                // row gets empty text, and the visibility row shows the non-public icon and label.
                val details = firstArgValue as PlaylistDetails?
                val name = details?.name
                // The group wraps the title choice, so its slots sit in a fixed group whether the
                // string lookup runs or the name is used directly.
                composable.startGroup(286685315)
                val title = name ?: C1_2.s(composer, 2131887006)
                composable.end(false)
                val themeComposer = composer as ComposerImpl
                // Typography is read from the theme local inside a group with the same key each
                // time, here and for the label and button text below.
                themeComposer.startGroup(1997692114)
                val typographyKey = ThemeDefaults.localTypography
                val titleStyles = themeComposer.consume(typographyKey) as AppTextStyles
                themeComposer.end(false)
                MaterialText.text(
                    title,
                    titleModifier,
                    contentColor,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    2,
                    0,
                    null,
                    titleStyles.headerTitle,
                    composer,
                    48,
                    3072,
                    57336
                )
                val rowModifier = androidx.compose.foundation.layout.d_2.f(modifierRoot, 1.0f)
                val centerVertically = Alignment.centerVertically
                val rowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
                val rowKeyHash = composable.compoundKeyHash
                val rowLocals = composable.currentLocals()
                val rowNodeModifier = Alignment2.materialize(composer, rowModifier)
                // Row that holds the creator row and the visibility row side by side.
                composable.startNode()
                if (composable.inserting) {
                    composable.createNode(nodeFactory)
                } else {
                    composable.useNode()
                }
                FlowCoroutineUtils.setNodeValue(setMeasurePolicy, composer, rowPolicy)
                FlowCoroutineUtils.setNodeValue(setLocals, composer, rowLocals)
                if (composable.inserting || composable.rememberedValue() != rowKeyHash) {
                    Hashing.applyKeyHash(rowKeyHash, composable, rowKeyHash, setKeyHash)
                }
                FlowCoroutineUtils.setNodeValue(setModifier, composer, rowNodeModifier)
                val creatorName = details?.creatorName ?: ""
                val avatar = details?.creatorAvatarUrl ?: ""
                composable.startGroup(547198745)
                val detailsChanged = composable.changedInstance(details)
                val onCreatorClick = navigatorValue as Function1
                // `or` on Booleans evaluates both sides. Both change checks therefore run on every
                // pass and in the same order, even when the first one already returned true.
                val creatorChanged = detailsChanged or composable.changed(onCreatorClick)
                var creatorAction = composable.rememberedValue()
                // The creator callback is rebuilt when details or the navigation function changes,
                // or when the slot is still empty. Otherwise the stored instance is reused, so
                // ClipUiUtils receives the same callback object.
                if (creatorChanged || creatorAction === emptyKey) {
                    creatorAction = ActionInvoker(14, details, onCreatorClick)
                    composable.updateRememberedValue(creatorAction)
                }
                val openCreator = creatorAction as ClickCallback
                composable.end(false)
                ClipUiUtils.creatorRow(null, avatar, creatorName, transparent, contentColor, openCreator, composer, 3072, 1)
                // A null details object and a null isPublic flag both count as not public. Either
                // case picks the second icon resource and the second label.
                val isPublic = details?.isPublic == true
                val startArrangement = Arrangements.start
                val visibilityPolicy = RowLayout.measurePolicy(startArrangement, centerVertically, composer, 48)
                val visibilityKeyHash = composable.compoundKeyHash
                val visibilityLocals = composable.currentLocals()
                val visibilityModifier = Alignment2.materialize(composer, modifierRoot)
                // Inner row for the visibility icon and its label.
                composable.startNode()
                if (composable.inserting) {
                    composable.createNode(nodeFactory)
                } else {
                    composable.useNode()
                }
                FlowCoroutineUtils.setNodeValue(setMeasurePolicy, composer, visibilityPolicy)
                FlowCoroutineUtils.setNodeValue(setLocals, composer, visibilityLocals)
                if (composable.inserting || composable.rememberedValue() != visibilityKeyHash) {
                    Hashing.applyKeyHash(visibilityKeyHash, composable, visibilityKeyHash, setKeyHash)
                }
                FlowCoroutineUtils.setNodeValue(setModifier, composer, visibilityModifier)
                val iconSpacing = 4f
                val iconModifier = androidx.compose.foundation.layout.a_2.p(modifierRoot, 0.0f, 0.0f, iconSpacing, 0.0f, 11)
                MaterialIcon.icon(
                    a2_2.w(if (isPublic) 2131231106 else 2131231342, composer, 6),
                    "Public",
                    iconModifier,
                    contentColor,
                    composer,
                    432,
                    0
                )
                val visibilityLabel: String
                // Each label branch has its own group key, so switching between public and not
                // public replaces the group instead of reusing the other branch's slots.
                if (isPublic) {
                    composable.startGroup(-1495235434)
                    visibilityLabel = C1_2.s(composer, 2131886846)
                    composable.end(false)
                } else {
                    composable.startGroup(-1495230985)
                    visibilityLabel = C1_2.s(composer, 2131886836)
                    composable.end(false)
                }
                themeComposer.startGroup(1997692114)
                val labelStyles = themeComposer.consume(typographyKey) as AppTextStyles
                themeComposer.end(false)
                MaterialText.text(
                    visibilityLabel,
                    null,
                    contentColor,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelStyles.smallLabel,
                    composer,
                    0,
                    0,
                    65530
                )
                // These two ends close the visibility row and then the row holding creator and
                // visibility, returning to the column.
                composable.end(true)
                composable.end(true)
                // Actions row that holds the save button and the play chip.
                val actionsModifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(modifierRoot, 1.0f), 96f)
                val actionsPolicy = RowLayout.measurePolicy(startArrangement, centerVertically, composer, 48)
                val actionsKeyHash = composable.compoundKeyHash
                val actionsLocals = composable.currentLocals()
                val actionsNodeModifier = Alignment2.materialize(composer, actionsModifier)
                composable.startNode()
                if (composable.inserting) {
                    composable.createNode(nodeFactory)
                } else {
                    composable.useNode()
                }
                FlowCoroutineUtils.setNodeValue(setMeasurePolicy, composer, actionsPolicy)
                FlowCoroutineUtils.setNodeValue(setLocals, composer, actionsLocals)
                if (composable.inserting || composable.rememberedValue() != actionsKeyHash) {
                    Hashing.applyKeyHash(actionsKeyHash, composable, actionsKeyHash, setKeyHash)
                }
                FlowCoroutineUtils.setNodeValue(setModifier, composer, actionsNodeModifier)
                val white = Color3.white
                val isWhite = ColorUtils.sameColor((dimensionState.value as Color3).packed, white)
                if (!(1.0f > 0.0)) {
                    val message = android.support.v4.media.c_2.n("invalid weight ", 1.0f, "; must be greater than zero").toString()
                    throw IllegalArgumentException(message)
                }
                // With the constant weight of 1.0 the clamp keeps 1.0, and that weight goes into
                // the save button's modifier.
                val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
                val saveModifier = androidx.compose.foundation.layout.a_2.p(shims.Internals.layoutWeight(weight, true), 0.0f, spacing, spacing, spacing, 1)
                val buttonHeight = 56f
                // White rounded background for the save button. The same 8-unit rounded shape is
                // used for its border below.
                val saveBackground = androidx.compose.foundation.a_2.c(
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.h(saveModifier, buttonHeight), 1.0f),
                    white,
                    CornerShapes.rounded(spacing)
                )
                composable.startGroup(547292646)
                val detailsChangedForSave = composable.changedInstance(details)
                val context = ownerValue as Context
                val saveChanged = detailsChangedForSave or composable.changedInstance(context)
                var saveAction = composable.rememberedValue()
                // The save callback is keyed on details and the Context. A new instance of either,
                // or an empty slot, creates a new ActionInvoker.
                if (saveChanged || saveAction === emptyKey) {
                    saveAction = ActionInvoker(details, context)
                    composable.updateRememberedValue(saveAction)
                }
                val onSave = saveAction as ClickCallback
                composable.end(false)
                val clickable = androidx.compose.foundation.d_2.c(saveBackground, false, null, onSave, 7)
                // The 1-unit white border is added only when the header color is not exactly
                // white.
                val bordered = if (!isWhite) TopBarWithActions.border(clickable, 1f, white, CornerShapes.rounded(spacing)) else clickable
                val buttonPolicy = RowLayout.measurePolicy(Arrangements.center, centerVertically, composer, 54)
                val buttonKeyHash = composable.compoundKeyHash
                val buttonLocals = composable.currentLocals()
                val buttonNodeModifier = Alignment2.materialize(composer, bordered)
                composable.startNode()
                if (composable.inserting) {
                    composable.createNode(nodeFactory)
                } else {
                    composable.useNode()
                }
                FlowCoroutineUtils.setNodeValue(setMeasurePolicy, composer, buttonPolicy)
                FlowCoroutineUtils.setNodeValue(setLocals, composer, buttonLocals)
                if (composable.inserting || composable.rememberedValue() != buttonKeyHash) {
                    Hashing.applyKeyHash(buttonKeyHash, composable, buttonKeyHash, setKeyHash)
                }
                FlowCoroutineUtils.setNodeValue(setModifier, composer, buttonNodeModifier)
                val iconPadding = androidx.compose.foundation.layout.a_2.n(modifierRoot, iconSpacing, 0.0f, 2)
                // Icon and label are always drawn in black on the white save button, whatever the
                // header color.
                MaterialIcon.icon(a2_2.w(2131231600, composer, 6), null, iconPadding, black, composer, 3504, 0)
                val labelPadding = androidx.compose.foundation.layout.a_2.n(modifierRoot, iconSpacing, 0.0f, 2)
                val saveLabel = C1_2.s(composer, 2131886913)
                themeComposer.startGroup(1997692114)
                val buttonStyles = themeComposer.consume(typographyKey) as AppTextStyles
                themeComposer.end(false)
                MaterialText.text(
                    saveLabel,
                    labelPadding,
                    black,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    buttonStyles.buttonLabel,
                    composer,
                    432,
                    0,
                    65528
                )
                // Closes the save button node. The play chip is emitted next into the same actions
                // row.
                composable.end(true)
                // True only when clips exists and has entries. Null details or null clips give
                // false, an empty list gives false, and three clips give true.
                val hasClips = details?.clips?.isEmpty() == false
                val whiteHeader = ColorUtils.sameColor((dimensionState.value as Color3).packed, white)
                // On an exactly white header the play chip gets a black background and no border.
                // On any other header it is transparent with a white border.
                val playModifier = androidx.compose.foundation.a_2.c(
                    androidx.compose.foundation.layout.d_2.p(modifierRoot, buttonHeight),
                    if (!whiteHeader) transparent else black,
                    CornerShapes.rounded(spacing)
                )
                val playBordered = if (!whiteHeader) TopBarWithActions.border(playModifier, 1f, white, CornerShapes.rounded(spacing)) else playModifier
                composable.startGroup(547443362)
                val detailsChangedForPlay = composable.changedInstance(details)
                val actions = secondArgValue as PlaylistActions
                val playChanged = detailsChangedForPlay or composable.changedInstance(actions)
                var playAction = composable.rememberedValue()
                // The play callback is keyed on details and the PlaylistActions instance.
                if (playChanged || playAction === emptyKey) {
                    playAction = ActionInvoker(16, details, actions)
                    composable.updateRememberedValue(playAction)
                }
                val onPlay = playAction as ClickCallback
                composable.end(false)
                // hasClips is passed to the chip together with the remembered play callback and
                // ShapeProvider.content.
                ChipButton.button(onPlay, playBordered, hasClips, null, ShapeProvider.content, composer, 196608, 24)
                // Closes the actions row, the column and the outer box, in that order. Anything
                // emitted after this sits outside the header box.
                composable.end(true)
                composable.end(true)
                composable.end(true)
                // The empty state appears only for the liked playlist: details present, clips
                // non-null but empty, and the playlist id equal to "liked". Null clips, a
                // non-empty list or any other id shows nothing here.
                if (details != null) {
                    val clips = details.clips
                    if (clips != null && clips.isEmpty()) {
                        val schema = details.playlist
                        if (schema?.id == "liked") {
                            val emptyModifier = androidx.compose.foundation.layout.a_2.p(fillMaxSize, 0.0f, 32f, 0.0f, 0.0f, 13)
                            // Reads the current liked value from the actions' playback controller
                            // on each pass. fourthArg supplies the accent color.
                            val liked = (actions.likedState as MediaPlaybackController).current()
                            val accentState = fourthArgValue as MutableState
                            // The fourth argument blends the header color and the accent color
                            // with a factor of 0.3.
                            ChipComponent.emptyState(
                                emptyModifier,
                                liked,
                                (accentState.value as Color3).packed,
                                Color2.blend(
                                    (dimensionState.value as Color3).packed,
                                    (accentState.value as Color3).packed,
                                    0.3f
                                ),
                                composer,
                                6
                            )
                        }
                    }
                }
                return unit
            }
            1 -> {
                // The cast only checks that this branch runs with a ModalBottomSheetScope
                // receiver. The receiver is not used afterwards.
                receiver as ModalBottomSheetScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val composable = composer as ComposerImpl
                // Inside this group, density and window insets are read to express the top system
                // bar inset in dp as topInset.
                composable.startGroup(-136109404)
                val densityKey = LocalDensityKeys.localDensity
                val density = composable.consume(densityKey) as Density
                val insetsCache = WindowInsetsHolder.instances
                val windowInsets = LayoutSupport.currentWindowInsets(composable)
                val secondDensity = composable.consume(densityKey) as Density
                val topInset = density.toDp(windowInsets.systemBars.insets().top)
                composable.end(false)
                val modifierRoot = ModifierRoot.instance
                // The second value handed to the outer call is the screen height in dp minus
                // topInset. For example, screenHeightDp 800 and topInset 24 give 776.
                val sheetModifier = androidx.compose.foundation.layout.d_2.j(
                    androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.f(modifierRoot, 1.0f), 0.0f, 128f, 1),
                    0.0f,
                    (composable.consume(LocalConfiguration) as Configuration).screenHeightDp - topInset,
                    1
                )
                // Column holding the sheet header and the list below it.
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.start, composable, 0)
                val columnKeyHash = composable.compoundKeyHash
                val columnLocals = composable.currentLocals()
                val columnNodeModifier = Alignment2.materialize(composable, sheetModifier)
                val nodeFactory = ComposeUiNode.nodeFactory
                composable.startNode()
                if (composable.inserting) {
                    composable.createNode(nodeFactory)
                } else {
                    composable.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
                FlowCoroutineUtils.setNodeValue(setMeasurePolicy, composable, columnPolicy)
                val setLocals = ComposeUiNode.setLocals
                FlowCoroutineUtils.setNodeValue(setLocals, composable, columnLocals)
                val setKeyHash = ComposeUiNode.setCompositeKeyHash
                if (composable.inserting || composable.rememberedValue() != columnKeyHash) {
                    Hashing.applyKeyHash(columnKeyHash, composable, columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.setModifier
                FlowCoroutineUtils.setNodeValue(setModifier, composable, columnNodeModifier)
                // Header box that holds the centered title and the close button.
                val headerModifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(modifierRoot, 1.0f), 96f)
                val boxPolicy = BoxLayout.measurePolicy(Alignment.topStart, false)
                val boxKeyHash = composable.compoundKeyHash
                val boxLocals = composable.currentLocals()
                val boxNodeModifier = Alignment2.materialize(composable, headerModifier)
                composable.startNode()
                if (composable.inserting) {
                    composable.createNode(nodeFactory)
                } else {
                    composable.useNode()
                }
                FlowCoroutineUtils.setNodeValue(setMeasurePolicy, composable, boxPolicy)
                FlowCoroutineUtils.setNodeValue(setLocals, composable, boxLocals)
                if (composable.inserting || composable.rememberedValue() != boxKeyHash) {
                    Hashing.applyKeyHash(boxKeyHash, composable, boxKeyHash, setKeyHash)
                }
                FlowCoroutineUtils.setNodeValue(setModifier, composable, boxNodeModifier)
                val titleModifier = boxScope.a(modifierRoot, Alignment.center)
                val sheetTitle = C1_2.s(composable, 2131886817)
                composable.startGroup(1997692114)
                val textStyles = composable.consume(ThemeDefaults.localTypography) as AppTextStyles
                composable.end(false)
                MaterialText.text(
                    sheetTitle,
                    titleModifier,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyles.sheetTitle,
                    composable,
                    0,
                    0,
                    65532
                )
                // The close button is aligned to the center end of the header box.
                val closeModifier = androidx.compose.foundation.layout.a_2.l(boxScope.a(modifierRoot, Alignment.centerEnd), 24f)
                composable.startGroup(209138247)
                val sheetScope = navigatorValue as SheetScope
                val scopeChanged = composable.changedInstance(sheetScope)
                val sheetState = ownerValue as ResultFlow
                val closeChanged = scopeChanged or composable.changed(sheetState)
                var closeAction = composable.rememberedValue()
                // The close callback is keyed on the sheet scope and the ResultFlow. SheetAction
                // receives both together with the constant 3.
                if (closeChanged || closeAction === emptyKey) {
                    closeAction = SheetAction(sheetScope, sheetState, 3)
                    composable.updateRememberedValue(closeAction)
                }
                val onClose = closeAction as ClickCallback
                composable.end(false)
                ShowActionPanel.iconButton(
                    closeModifier,
                    2131230941,
                    "Close",
                    onClose,
                    null,
                    null,
                    null,
                    composable,
                    384,
                    232
                )
                // Closes the header box. The list below becomes the column's second child.
                composable.end(true)
                val listModifier = androidx.compose.foundation.layout.d_2.f(modifierRoot, 1.0f)
                composable.startGroup(1816542490)
                val listChanged = composable.changedInstance(sheetScope) or composable.changed(sheetState)
                val details = firstArgValue as PlaylistDetails?
                val detailsChanged = listChanged or composable.changedInstance(details)
                val actions = secondArgValue as PlaylistActions
                val actionsChanged = detailsChanged or composable.changedInstance(actions)
                var listContent = composable.rememberedValue()
                // List content is rebuilt when the sheet scope, sheet state, details or actions
                // change, or when the slot is empty. The two MutableState holders are not part of
                // this check, so the instances present at rebuild time are the ones captured.
                if (actionsChanged || listContent === emptyKey) {
                    val firstState = thirdArgValue as MutableState
                    val secondState = fourthArgValue as MutableState
                    listContent = PlaylistContentLambda(sheetState, firstState, secondState, sheetScope, details, actions)
                    composable.updateRememberedValue(listContent)
                }
                val content = listContent as Function1
                composable.end(false)
                // content fills the lazy list. The column node is closed by the end(true) that
                // follows.
                TopBarWithActions.lazyList(
                    listModifier,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    content,
                    composable,
                    6,
                    254
                )
                composable.end(true)
                return unit
            }
            2 -> {
                receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                val title = C1_2.s(composer, 2131886864)
                val viewModel = firstArgValue as SongListViewModel
                val processing = viewModel.isProcessing == true
                val songData = secondArgValue as SongListData
                // Busy when the view model reports processing or the song data status is anything
                // other than "complete". A null isProcessing counts as not processing. Example:
                // isProcessing null and status "pending" give busy = true.
                val busy = processing || songData.status != "complete"
                val leading = SongListComposables.leadingContent
                // Trailing content is a composable lambda created under a fixed key and wrapping
                // SongItemContent for this view model and song data.
                val trailing = ComposableLambdas.create(-1308784911, SongItemContent(7, viewModel, songData), composer)
                val composable = composer as ComposerImpl
                composable.startGroup(-383880)
                val listViewModel = thirdArgValue as SongListViewModel2
                val stateChanged = composable.changedInstance(listViewModel) or composable.changedInstance(songData)
                val scope = fourthArgValue as CoroutineScope
                // Every input that ActionLambda captures takes part in the change check. A new
                // scope, ResultFlow or done callback therefore rebuilds the action as well.
                val changedAll = stateChanged or composable.changedInstance(scope) or
                    composable.changed(navigatorValue as ResultFlow) or composable.changed(ownerValue as ClickCallback)
                var action = composable.rememberedValue()
                if (changedAll || action === emptyKey) {
                    val sheetState = navigatorValue as ResultFlow
                    val onDone = ownerValue as ClickCallback
                    action = ActionLambda(listViewModel, songData, scope, sheetState, onDone, 1)
                    composable.updateRememberedValue(action)
                }
                val refresh = action as ClickCallback
                composable.end(false)
                // The row receives the remembered callback together with the busy flag computed
                // above.
                ActionRow.render(
                    null,
                    2131231593,
                    title,
                    leading,
                    trailing,
                    0L,
                    refresh,
                    busy,
                    composable,
                    27648,
                    33
                )
                return unit
            }
            else -> {
                // Reached for caseIndex 3, the only value besides 0, 1 and 2 that any constructor
                // sets.
                receiver as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return unit
                    }
                }
                // message is looked up before the remember block because SongListLambda captures
                // it. It also takes part in the change check, so a different string rebuilds the
                // callback.
                val message = C1_2.s(composer, 2131886945)
                val rowLabel = C1_2.s(composer, 2131886878)
                val composable = composer as ComposerImpl
                composable.startGroup(-148433)
                val listViewModel = firstArgValue as SongListViewModel2
                val viewModelChanged = composable.changedInstance(listViewModel)
                val songData = secondArgValue as SongListData
                val dataChanged = viewModelChanged or composable.changedInstance(songData)
                val scope = thirdArgValue as CoroutineScope
                // All seven values the callback captures are checked, and `or` keeps every check
                // running on each pass.
                val changedAll = dataChanged or composable.changedInstance(scope) or
                    composable.changed(navigatorValue as Function1) or composable.changed(message) or
                    composable.changed(fourthArgValue as ResultFlow) or composable.changed(ownerValue as ClickCallback)
                var action = composable.rememberedValue()
                if (changedAll || action === emptyKey) {
                    val onResult = navigatorValue as Function1
                    val sheetState = fourthArgValue as ResultFlow
                    val onDone = ownerValue as ClickCallback
                    action = SongListLambda(songData, onDone, onResult, sheetState, scope, message, listViewModel)
                    composable.updateRememberedValue(action)
                }
                val clickableAction = action as ClickCallback
                composable.end(false)
                // This row has no leading or trailing content and passes false in the busy
                // position.
                ActionRow.render(
                    null,
                    2131231096,
                    rowLabel,
                    null,
                    null,
                    0L,
                    clickableAction,
                    false,
                    composable,
                    0,
                    185
                )
                return unit
            }
        }
    }
}
