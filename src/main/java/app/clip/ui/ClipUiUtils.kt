/*
 * Builds two Compose UI pieces by calling the Compose runtime directly, and copies clip records
 * between the network, list and playback models. Both composables follow the same order: open a
 * restart group, fold argument change checks into a dirty bit mask, skip the body when nothing
 * changed and the composer allows skipping, otherwise emit layout nodes and their children, and
 * finally attach an update block so the scope can rerun. Click handlers are wrapped once and
 * cached through rememberedValue and updateRememberedValue so later passes reuse the wrapper. The
 * mapping functions copy fields one to one into positional constructors, and two small predicates
 * test characters and single bytes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.clip.ui

import app.actions.DelegatingAction
import avatar.Avatars
import app.model.SongListData as ClipData
import app.model.LocalClipData as PlayableMedia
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
import functions.ClickCallback
import graphics.Colors
import graphics.RectangleShapes
import java.util.Date
import layout.Arrangements
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import layout.RowMeasurePolicies
import material.IconComposables
import app.ui.compose.MaterialText
import constants.MediaType
import constants.ReactionType
import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.RememberSentinel
import runtime.RuntimeHelpers
import runtime.currentCompositionLocalMap
import runtime.end
import runtime.invoke
import runtime.isDefaultsInvalid
import runtime.isSkipping
import runtime.updateBlock
import androidx.compose.ui.Modifier
import shims.Internals
import shape.Shapes
import theme.ModifierClips
import app.ui.common.TreeUtils
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import units.TextUnits

// Assorted static helpers: small Compose UI pieces, channel creation, image sizing,
// subtitle cue output and clip model mapping.
abstract class ClipUiUtils() {

    companion object {

        const val MODEL_FLAG_A = 0
        const val MODEL_FLAG_B = 0
        const val MODEL_FLAG_C = 0

        // Row with the creator's avatar and name; the modifier always falls back to the empty modifier.
        @JvmStatic
        fun renderCreatorRow(
            modifier: Modifier?,
            creatorAvatarUrl: String,
            creatorName: String,
            backgroundColor: Long,
            textColor: Long,
            onClick: ClickCallback,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            // These are vars because defaults may replace them, and the restart block receives the
            // replaced values rather than the raw arguments.
            var background = backgroundColor
            var contentColor = textColor
            // A null composer, or any Composer that is not a ComposerImpl, makes this cast throw.
            val composerImpl = composer as ComposerImpl
            // Every path must reach endRestartGroup below, or the composer's group stack is left
            // unbalanced.
            composerImpl.startRestartGroup(1089380492)
            // Each argument occupies a group of bits telling whether it changed since the last composition.
            var dirty = changed or 6
            // Each slot uses two bits: the higher one (32 here) means the URL changed and the
            // lower one (16) means it did not. A caller that already set either bit is not
            // rechecked. The modifier's slot is forced on above, so the modifier is never
            // compared.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(creatorAvatarUrl)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(creatorName)) 256 else 128)
            }
            // Bit 8 of defaults marks the background as not passed. Its slot then gets both bits
            // (0xc00) and is not compared.
            val defaultBackground = defaults and 8
            if (defaultBackground != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(background)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                val colorBits: Int
                // A defaulted content color is never compared and always counts as unchanged
                // (8192).
                if ((defaults and 0x10) == 0 && composerImpl.changed(contentColor)) {
                    colorBits = 16384
                } else {
                    colorBits = 8192
                }
                dirty = dirty or colorBits
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
            }
            val resolvedModifier: Modifier?
            if ((0x12493 and dirty) == 74898 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                composerImpl.startDefaults()
                // Bit 0 of changed marks a call from a restart block. While the stored defaults
                // are still valid, the arguments already hold resolved values, so the defaults
                // group is skipped.
                if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedModifier = modifier
                    // When the color was defaulted, its slot (bits 13 to 15) is cleared so that
                    // the passed value's state no longer counts.
                    dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
                } else {
                    resolvedModifier = EmptyModifier.INSTANCE
                    if (defaultBackground != 0) {
                        background = Colors.TRANSPARENT
                    }
                    if ((defaults and 0x10) != 0) {
                        // The theme read sits in its own replace group, so the consume call keeps
                        // a stable position among the groups.
                        composerImpl.startReplaceGroup(-2079281647)
                        val colors = composerImpl.consume(ThemeDefaults.LOCAL_COLORS) as AppColors
                        composerImpl.end(false)
                        contentColor = colors.secondaryContent.value.toLong()
                        dirty = dirty and 0xe000.inv()
                    }
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceGroup(-214695180)
                // The mask also covers the slot's third bit, so only the exact value 131072 (a new
                // onClick instance) forces a new wrapper. Example: 65536 reuses the cached one.
                val clickChanged = (0x70000 and dirty) == 131072
                var clickAction = composerImpl.rememberedValue()
                // The wrapper is rebuilt on the first composition (the EMPTY sentinel) or when
                // onClick changed. Otherwise the same wrapper is returned, rather than a new one
                // on every pass.
                if (clickChanged || clickAction === RememberSentinel.EMPTY) {
                    clickAction = DelegatingAction(onClick, 16)
                    composerImpl.updateRememberedValue(clickAction)
                }
                val clickCallback = clickAction as ClickCallback
                composerImpl.end(false)
                // containerModifier wraps resolvedModifier with the cached callback, then with the
                // background color and a 6-unit rounded shape. The avatar below builds its own
                // chain from resolvedModifier instead.
                val containerModifier = androidx.compose.foundation.a_2.c(
                    androidx.compose.foundation.d_2.c(resolvedModifier, false, null, clickCallback, 7),
                    background, Shapes.roundedCorner(6)
                )
                val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composerImpl, 48)
                // Key hash, locals and materialized modifier are captured before the node starts,
                // because startReusableNode changes the composer's position.
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(composerImpl, containerModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                // A node is created only while inserting new content; on later passes the existing
                // node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(NodeSetters.SET_MEASURE_POLICY, composerImpl, rowPolicy)
                RuntimeHelpers.set(NodeSetters.SET_RESOLVED_COMPOSITION_LOCALS, composerImpl, localMap)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash is written only on insert or when the remembered value differs, so
                // an unchanged hash costs no write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeUpdater.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeHelpers.set(NodeSetters.SET_MODIFIER, composerImpl, materialized)
                // The flags remap slots for the callee. dirty and 0x3f0 passes the URL and name
                // slots (bits 4 to 9) unchanged, and (dirty shl 3) and 0x1c00 copies the name slot
                // (bits 7 to 9) into bits 10 to 12 for the fourth argument, which is creatorName
                // again.
                Avatars.AvatarOrInitial(
                    androidx.compose.foundation.layout.d_2.p(
                        androidx.compose.foundation.layout.a_2.p(resolvedModifier, 0.0f, 0.0f, 8f, 0.0f, 11), 24f
                    ),
                    creatorAvatarUrl, creatorName, creatorName, composerImpl,
                    (dirty shl 3) and 0x1c00 or (dirty and 0x3f0), 0
                )
                composerImpl.startReplaceGroup(1997692114)
                val typography = composerImpl.consume(ThemeDefaults.LOCAL_TYPOGRAPHY) as AppTypography
                composerImpl.end(false)
                val nameStyle = typography.caption
                val fontSize = TextUnits.sp(14)
                // Shifting by 6 moves the name slot (bits 7 to 9) into Text's first slot (bits 1
                // to 3). shifted and 0x380 takes dirty bits 13 to 15, the content color slot, into
                // Text's third slot. 0xc00 sets both bits of the font size slot.
                val shifted = dirty shr 6
                MaterialText.Text(
                    creatorName, null, contentColor, fontSize, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    nameStyle, composerImpl, (shifted and 0x380) or ((shifted and 0xe) or 0xc00), 3120, 55282
                )
                // end(true) closes the row node opened by startReusableNode.
                composerImpl.end(true)
            }
            // A null scope means no rerun is needed. Otherwise the block captures the resolved
            // background and content color together with the original changed and defaults.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = CreatorRowRestart(
                    resolvedModifier, creatorAvatarUrl, creatorName, background, contentColor, onClick, changed, defaults
                )
            }
        }

        // Clickable card with a badge, a close icon, a title and a message.
        @JvmStatic
        fun renderCloseDialog(
            onDismiss: ClickCallback,
            onClick: ClickCallback,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1904523617)
            // Only onClick (bits 4 and 5) is checked here. onDismiss's slot keeps whatever the
            // caller passed in changed.
            val dirty = changed or (if (composerImpl.changedInstance(onClick)) 32 else 16)
            // Mask 0x13 keeps bits 0, 1 and 4. The body is skipped only when 18 = 2 + 16, meaning
            // the caller marked onDismiss unchanged, onClick was the same instance, and bit 0 is
            // clear.
            if ((dirty and 0x13) == 18 && composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
            } else {
                // The empty modifier is the root of every chain in this card, so no chain inherits
                // another's settings.
                val base = EmptyModifier.INSTANCE
                val largePadding = 16f
                val outerPadded = androidx.compose.foundation.layout.a_2.l(base, largePadding)
                val mediumPadding = 12f
                val clipped = ModifierClips.clip(outerPadded, Shapes.roundedCorner(mediumPadding))
                val cardColor = TreeUtils.colors(composerImpl).cardBackground.value.toLong()
                val rectangle = RectangleShapes.RECTANGLE
                val backgroundModifier = androidx.compose.foundation.a_2.c(clipped, cardColor, rectangle)
                composerImpl.startReplaceGroup(1516183972)
                // 32 means changedInstance reported a new onClick, which forces a new wrapper.
                // Otherwise the cached one is kept.
                val clickChanged = (dirty and 0x70) == 32
                var clickAction = composerImpl.rememberedValue()
                val empty = RememberSentinel.EMPTY
                if (clickChanged || clickAction === empty) {
                    clickAction = InvokeAction(onClick, 9)
                    composerImpl.updateRememberedValue(clickAction)
                }
                val clickCallback = clickAction as ClickCallback
                composerImpl.end(false)
                val clickableModifier = androidx.compose.foundation.d_2.c(backgroundModifier, false, null, clickCallback, 7)
                // The column is the outer node; the row, title and message are emitted inside it
                // until end(true) at the bottom.
                val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnModifier = ComposedModifiers.materialize(composerImpl, clickableModifier)
                // One factory and the setters below are shared by the column, row and box nodes.
                val factory = NodeSetters.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                RuntimeHelpers.set(setMeasurePolicy, composerImpl, columnPolicy)
                val setLocals = NodeSetters.SET_RESOLVED_COMPOSITION_LOCALS
                RuntimeHelpers.set(setLocals, composerImpl, columnLocals)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    NodeUpdater.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                RuntimeHelpers.set(setModifier, composerImpl, columnModifier)
                val fullWidth = androidx.compose.foundation.layout.d_2.f(base, 1.0f)
                val smallPadding = 8f
                val headerPadding = androidx.compose.foundation.layout.a_2.o(fullWidth, mediumPadding, largePadding, mediumPadding, smallPadding)
                // The row spreads its children to the two ends: the badge box on one side and the
                // close icon on the other.
                val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, composerImpl, 54)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowModifier = ComposedModifiers.materialize(composerImpl, headerPadding)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(setMeasurePolicy, composerImpl, rowPolicy)
                RuntimeHelpers.set(setLocals, composerImpl, rowLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    NodeUpdater.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                RuntimeHelpers.set(setModifier, composerImpl, rowModifier)
                // The badge chain starts from base, clipped to a corner radius of smallPadding and
                // filled with the theme's badge color.
                val badgeBackground = androidx.compose.foundation.a_2.c(
                    ModifierClips.clip(base, Shapes.roundedCorner(smallPadding)),
                    TreeUtils.colors(composerImpl).badgeBackground.value.toLong(), rectangle
                )
                val boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.CENTER, false)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composerImpl, badgeBackground)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.set(setMeasurePolicy, composerImpl, boxPolicy)
                RuntimeHelpers.set(setLocals, composerImpl, boxLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    NodeUpdater.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.set(setModifier, composerImpl, boxModifier)
                val badgeTextPadding = androidx.compose.foundation.layout.a_2.m(base, 4f, 2f)
                val badgeTextColor = TreeUtils.colors(composerImpl).badgeText.value.toLong()
                val badgeStyle = TreeUtils.typography(composerImpl).badgeStyle
                MaterialText.Text(
                    C1_2.s(composerImpl, 2131886780), badgeTextPadding, badgeTextColor, 0L, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, badgeStyle, composerImpl, 0, 0, 65528
                )
                // Closes the badge box, so the icon that follows becomes a sibling inside the row.
                composerImpl.end(true)
                val iconSize = 24f
                val closeModifier = androidx.compose.foundation.layout.d_2.p(base, iconSize)
                composerImpl.startReplaceGroup(1707998992)
                // Unlike the click action, this cache is filled only on the first composition. The
                // wrapper keeps the onDismiss captured on that first pass.
                var dismissAction = composerImpl.rememberedValue()
                if (dismissAction === empty) {
                    dismissAction = InvokeAction(onDismiss, 10)
                    composerImpl.updateRememberedValue(dismissAction)
                }
                val dismissCallback = dismissAction as ClickCallback
                composerImpl.end(false)
                val closeClickable = androidx.compose.foundation.d_2.c(closeModifier, false, null, dismissCallback, 7)
                // The icon's modifier combines the 24-unit size chain with the dismiss callback,
                // so only the icon area dismisses.
                IconComposables.Icon(
                    a2_2.w(2131230941, composerImpl, 6), "Close", closeClickable,
                    TreeUtils.colors(composerImpl).iconTint.value.toLong(), composerImpl, 48, 0
                )
                // Closes the row; the title and message that follow are children of the column.
                composerImpl.end(true)
                val titlePadding = androidx.compose.foundation.layout.a_2.n(base, mediumPadding, 0.0f, 2)
                val titleStyle = TreeUtils.typography(composerImpl).bodyStyle
                MaterialText.Text(
                    C1_2.s(composerImpl, 2131886782), titlePadding, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composerImpl, 48, 0, 65532
                )
                val messagePadding = androidx.compose.foundation.layout.a_2.o(base, mediumPadding, smallPadding, mediumPadding, iconSize)
                val messageStyle = TreeUtils.typography(composerImpl).bodyStyle
                val messageColor = TreeUtils.colors(composerImpl).secondaryText.value.toLong()
                MaterialText.Text(
                    C1_2.s(composerImpl, 2131886781), messagePadding, messageColor, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, messageStyle, composerImpl, 0, 0, 65528
                )
                // Closes the column node, which matches the first startReusableNode in this
                // method.
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The rerun passes changed or 1, marking bit 0 so the next call knows it comes
                // from a restart.
                scope.updateBlock = { c, _ -> renderCloseDialog(onDismiss, onClick, c, Internals.updateChangedFlags(changed or 1)) }
            }
        }

        // The names callers use for renderCreatorRow and toPlayableMedia.
        @JvmStatic
        fun creatorRow(
            modifier: Modifier?, creatorAvatarUrl: String, creatorName: String, backgroundColor: Long, textColor: Long,
            onClick: ClickCallback, composer: Composer?, changed: Int, defaults: Int
        ) = renderCreatorRow(modifier, creatorAvatarUrl, creatorName, backgroundColor, textColor, onClick, composer, changed, defaults)

        @JvmStatic
        fun toPlayableTrack(song: ClipData): PlayableMedia = song.toPlayableMedia()

        @JvmStatic
        fun toClip(song: ClipData): PlayableMedia = song.toPlayableMedia()

        @JvmStatic
        fun ClipData.toPlayableMedia(): PlayableMedia {
            // The media type is always AUDIO here, whatever the source holds.
            val clipId = id
            val mediaType = MediaType.AUDIO
            val clipAudioUrl = mediaUrl
            val clipDisplayName = artistName
            val clipUserId = artistUserId
            val clipHandle = handle
            val clipAvatarUrl = artistAvatarUrl
            val clipImageUrl = displayImageUrl
            val clipCommentCount = commentCount
            val clipUpvoteCount = upvoteCount
            val clipTitle = title
            val clipIsPublic = isPublic
            val clipReaction = reaction
            val clipPrompt = prompt
            val clipGptDescriptionPrompt = gptPrompt
            val clipTags = tags
            val clipStatus = status
            // Arguments are positional and in a different order from the reads above (the title
            // follows the avatar URL, the counts come last), so they must match PlayableMedia's
            // parameter order exactly.
            return PlayableMedia(
                clipId, mediaType, clipAudioUrl, clipDisplayName, clipUserId, clipHandle, clipAvatarUrl, clipTitle,
                clipImageUrl, clipIsPublic, clipReaction, clipPrompt, clipGptDescriptionPrompt, clipTags, clipStatus,
                clipCommentCount, clipUpvoteCount
            )
        }

        @JvmStatic
        fun Clip.toClipData(): ClipData {
            // A missing reaction, or any code other than "L" or "D", leaves reaction null.
            // Example: "L" gives LIKE, "X" gives null.
            val remoteReaction: RemoteClipReaction? = clipReaction
            var reaction: ReactionType? = null
            val reactionType: String?
            if (remoteReaction != null) {
                reactionType = remoteReaction.reactionType
            } else {
                reactionType = null
            }
            if (reactionType == "L") {
                reaction = ReactionType.LIKE
            } else if (reactionType == "D") {
                reaction = ReactionType.DISLIKE
            }
            val clipId = id
            val createdDate: Date = DateParsing.parse(createdAt)
            val clipStatus = status.toString()
            // Null strings from the network become empty strings, so ClipData gets non-null text.
            val clipImageUrl = imageLargeUrl ?: ""
            val clipAudioUrl = audioUrl ?: ""
            val clipDisplayName = displayName ?: ""
            val clipHandle = handle ?: ""
            val clipAvatarUrl = avatarImageUrl ?: ""
            val clipUserId = userId ?: ""
            val clipTitle = title
            val clipTags = clipMetadata.tags
            // Both counts are passed twice, once as text here and once as raw numbers further
            // down.
            val playCountText = playCount.toString()
            val upvoteCountText = upvoteCount.toString()
            // A null isPublic counts as not public.
            val clipIsPublic = isPublic ?: false
            // Only the exact string "v4" counts; "V4" or "v4.5" give false.
            val isV4 = majorModelVersion == "v4"
            val clipPrompt = clipMetadata.prompt
            val clipGptDescriptionPrompt = clipMetadata.gptDescriptionPrompt
            val clipCommentCount = commentCount
            val clipUpvoteCount = upvoteCount
            // Positional arguments; this order must follow ClipData's parameter list.
            return ClipData(
                clipId, createdDate, clipStatus, clipImageUrl, clipAudioUrl, clipDisplayName, clipUserId, clipHandle,
                clipAvatarUrl, clipTitle, clipTags, playCountText, upvoteCountText, clipIsPublic, isV4, reaction,
                clipPrompt, clipGptDescriptionPrompt, clipCommentCount, clipUpvoteCount
            )
        }

        @JvmStatic
        fun containsLetterOrNonAscii(text: String): Boolean {
            // The loop returns at the first match, and an empty string returns false. Example:
            // "123-45" gives false, "a1" gives true, and "é" (code 233) gives true.
            for (index in 0 until text.length) {
                val ch = text[index]
                if (ch.code >= 128 || Character.isLetter(ch)) {
                    return true
                }
            }
            return false
        }

        // True unless the byte is a UTF-8 continuation byte.
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            // Byte is signed, so continuation bytes 0x80 to 0xBF are -128 to -65. Example: 0xBF
            // (-65) gives false, 0xC3 (-61) gives true, and 'A' (65) gives true.
            return value > -65
        }
    }
}
