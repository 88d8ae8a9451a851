/*
 * Renders one row of a lazy list with the Compose runtime, and kind picks one of three layouts: a
 * song row with a divider, a clip card inside a hand-built box node, or a notification row with an
 * optional divider. Both constructors store the list plus the callbacks or states each layout
 * needs in the same six fields, and invoke casts them back to the types its branch expects. The
 * list host calls invoke with an item scope, an index, the composer and change flags. invoke first
 * decides whether the row can be skipped. Otherwise it opens replace groups, caches click handlers
 * in remembered slots keyed by what they capture, and closes every group it opened before
 * returning Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.playlist.ui2

import app.model.style
import app.model.highlighted
import app.model.metadata
import app.model.details
import runtime.endGroup
import runtime.skipping
import runtime.changedInt
import runtime.currentCompositionLocalMap
import runtime.invoke
import text.copy

import actions.ItemAction
import actions.ItemStateAction
import androidx.lifecycle.a0_2
import app.model.SongListData
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme2.ThemeDefaults
import box.BoxPolicies
import cards.ClipCards
import com.google.android.gms.internal.measurement.C1_2
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip
import common.ContentLambda
import compat.ComposeHelpers
import composable.ComposableLambdas
import datetime.TimeFormatter
import feed.ClipClickAction
import feed.DiscoverFeedViewModel
import graphics.Color
import graphics.ColorMath
import kotlin.jvm.internal.Lambda
import material.Dividers
import node.NodeSetters
import notifications.FollowActions
import notifications.NotificationActions
import notifications.NotificationTextContent
import notifications.NotificationTrailingContent
import notifications.OpenProfileAction
import rows.NotificationRows
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableState
import runtime.NodeUpdater
import songs.SongRows
import text.TextStyle
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer

/**
 * Four-argument function object, so the Lambda base is built with arity 4 to match invoke.
 */
class LazyItemRenderer : Lambda<Any?>, (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * 0 selects the song row, 1 the clip card, and any other value the notification row.
     */
    private val kind: Int
    /**
     * Holds the songs for kind 0 and the clips for kind 1. For the notification layout it holds
     * the notification types after which a divider is drawn.
     */
    private val items: List<*>
    /**
     * Holds the song view model for kind 0, the discover feed view model for kind 1, and the
     * notification list itself for the notification layout. extra, state and handler below are
     * likewise cast per branch.
     */
    private val source: Any?
    private val extra: Any?
    private val state: Any?
    private val handler: Any?

    constructor(
        list: ArrayList<*>,
        onOpenProfile: Function1<*, *>,
        dividerTypes: List<*>,
        followActions: FollowActions,
        notificationActions: NotificationActions
    ) : super(4) {
        // This constructor always selects the notification layout. The rendered list goes into
        // source and the divider types into items, the reverse of the second constructor. extra,
        // state and handler receive the profile callback, follow actions and notification actions.
        kind = 2
        source = list
        extra = onOpenProfile
        items = dividerTypes
        state = followActions
        handler = notificationActions
    }

    /**
     * Used for kinds 0 and 1, where items is the rendered list and source the view model. For kind
     * 0, extra and state must be color states and handler a state. For kind 1, extra must be a
     * playlist and state and handler callbacks.
     */
    constructor(
        list: List<*>,
        viewModel: a0_2,
        extra: Any?,
        state: Any?,
        handler: Any?,
        kind: Int
    ) : super(4) {
        this.kind = kind
        items = list
        source = viewModel
        this.extra = extra
        this.state = state
        this.handler = handler
    }

    /**
     * p1 is the item scope, p2 the index into the chosen list, p3 the composer and p4 the caller's
     * change flags. The index must be in range for the list of the active kind, or the lookup
     * throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as ComposerImpl
        val changed = (p4 as Number).toInt()
        // Skip the item when neither the item scope (bits 0x6) nor the index (bits 0x30) changed.
        var dirty = changed
        // When the caller left the scope bits unset, the composer is asked: 4 marks a changed
        // scope and 2 an unchanged one.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(p1)) 4 else 2) or changed
        }
        // The index is handled the same way: 32 marks it changed and 16 unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // 146 is 0x92, meaning unchanged scope (2), unchanged index (16) and bit 0x80 from the
        // caller, with bit 0x1 clear. For example, changed = 0x80 with both comparisons false
        // gives dirty = 0x80 or 2 or 16 = 146, so the row is skipped if the composer allows it.
        // With changed = 0, dirty is 18 and the row always recomposes.
        if ((dirty and 0x93) == 146 && composer.skipping()) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> {
                // Kind 0: the song row and its divider share one replace group, closed at the end
                // of this branch.
                val item = items[index] as SongListData
                composer.startReplaceGroup(-2096224683)
                val primaryColor = extra as MutableState
                // Packed color values are read once for the row; the divider reads both states
                // again below.
                val primary = (primaryColor.value as Color).value
                val secondaryColor = state as MutableState
                val secondary = (secondaryColor.value as Color).value
                val id = item.id
                // A null or empty title falls back to what C1_2.s returns for the constant passed,
                // in its own group so the lookup keeps a fixed slot.
                val customTitle = item.title?.takeIf { it.isNotEmpty() }
                composer.startReplaceGroup(1179312812)
                val title = customTitle ?: C1_2.s(composer, 2131887006)
                composer.endGroup(false)
                val style = item.style ?: "(no style)"
                val highlighted = item.highlighted
                composer.startReplaceGroup(1179327338)
                val viewModel = source as SongListViewModel
                // Using or instead of || runs both changedInstance calls, so each comparison is
                // recorded in its slot even when the first one already reports a change.
                val clickInvalid = composer.changedInstance(viewModel) or composer.changedInstance(item)
                var onClick = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The handler is rebuilt when the view model or the item changes, or on first
                // composition while the slot still holds EMPTY. Otherwise the cached instance is
                // reused and the row gets the same callback object.
                if (clickInvalid || onClick === empty) {
                    onClick = ItemAction(5, viewModel, item)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composer.endGroup(false)
                composer.startReplaceGroup(1179334861)
                val secondaryInvalid = composer.changedInstance(viewModel) or composer.changedInstance(item)
                var onSecondary = composer.rememberedValue()
                if (secondaryInvalid || onSecondary === empty) {
                    // This handler also captures handler as a state, but only the view model and
                    // the item are compared. A different state object alone therefore leaves the
                    // cached handler in place.
                    onSecondary = ItemStateAction(2, viewModel, item, handler as MutableState)
                    composer.updateRememberedValue(onSecondary)
                }
                val secondaryAction = onSecondary as Function0<*>
                composer.endGroup(false)
                SongRows.songRow(
                    null, primary, secondary, id, title, style, highlighted, item.metadata, item.details, null,
                    item.status, clickAction, secondaryAction, null, false, composer, 0, 0, 25089
                )
                Dividers.horizontalDivider(
                    null, 1f,
                    ColorMath.lerp((primaryColor.value as Color).value, (secondaryColor.value as Color).value, 0.3f),
                    composer, 48, 1
                )
                // Closes the song group; each branch must close exactly the groups it opened so
                // later rows read the right slots.
                composer.endGroup(false)
            }

            1 -> {
                // Kind 1: a clip card wrapped in a layout node that is started and updated by
                // hand.
                val clip = items[index] as LocalPlaylistClip
                composer.startReplaceGroup(862524465)
                val modifier = BaseModifier.INSTANCE
                // Only the first clip, at index 0, passes 16f as the first value to a_2.p; every
                // later clip passes 0f.
                val padded = androidx.compose.foundation.layout.a_2.p(
                    modifier, if (index == 0) 16f else 0f, 0f, 0f, 0f, 14
                )
                // Box layout node that hosts the clip card.
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                // The key hash and local map are read before the node starts, so they belong to
                // this position in the composition.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val factory = NodeSetters.CONSTRUCTOR
                // A new node is created only while inserting. On recomposition the existing node
                // is reused, and the setters below write measure policy, locals and modifier onto
                // it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy)
                NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written only on insert or when the remembered value differs from
                // the current hash, so an unchanged node skips that write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized)
                val cardModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 0f, 8f, 0f, 11)
                // Null text fields become empty strings, so the card receives no null text.
                val imageUrl = clip.imageLargeUrl.orEmpty()
                val displayName = clip.displayName.orEmpty()
                val avatarUrl = clip.avatarImageUrl.orEmpty()
                val commentCount = clip.commentCount
                val tags = clip.tags
                val title = clip.title.orEmpty()
                val playCount = clip.playCount
                val upvoteCount = clip.upvoteCount
                composer.startReplaceGroup(1408693623)
                val viewModel = source as DiscoverFeedViewModel
                val viewModelChanged = composer.changedInstance(viewModel)
                val playlist = extra as LocalDiscoverFeedPlaylist
                // The click handler captures the view model, playlist, clip and onClipClick. All
                // four are compared with or, so every check records its slot, and any one change
                // rebuilds the handler.
                val partInvalid = viewModelChanged or composer.changedInstance(playlist) or composer.changedInstance(clip)
                val onClipClick = state as Function1<*, *>
                val clickInvalid = partInvalid or composer.changed(onClipClick)
                var onClick = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (clickInvalid || onClick === empty) {
                    onClick = ClipClickAction(viewModel, playlist, clip, onClipClick)
                    composer.updateRememberedValue(onClick)
                }
                val clickAction = onClick as Function0<*>
                composer.endGroup(false)
                composer.startReplaceGroup(1408710794)
                val onOpen = handler as Function1<*, *>
                // The open handler depends only on the handler callback and the clip, so it
                // survives changes to the view model or playlist.
                val openInvalid = composer.changed(onOpen) or composer.changedInstance(clip)
                var onSecondary = composer.rememberedValue()
                if (openInvalid || onSecondary === empty) {
                    onSecondary = ItemAction(9, onOpen, clip)
                    composer.updateRememberedValue(onSecondary)
                }
                val secondaryAction = onSecondary as Function0<*>
                composer.endGroup(false)
                ClipCards.clipCard(
                    cardModifier, imageUrl, playCount, upvoteCount, commentCount, title, null, tags, avatarUrl,
                    displayName, clickAction, secondaryAction, composer, 6
                )
                // endGroup(true) closes the node started by startReusableNode, and the next call
                // closes the replace group. Reversing them would unbalance the groups.
                composer.endGroup(true)
                composer.endGroup(false)
            }

            else -> {
                // Notification layout: source must be an ArrayList of NotificationsInner, as the
                // first constructor sets it. items is used here only for the divider check.
                val entry = (source as ArrayList<*>)[index] as NotificationsInner
                composer.startReplaceGroup(-1442405769)
                val userProfiles = entry.userProfiles
                // firstHandle is null when the profile list is null or empty; every avatar handler
                // is still built with it.
                val firstHandle = userProfiles?.firstOrNull()?.handle
                // A missing profile list yields an empty avatar list rather than null.
                val avatarUrls = entry.userProfiles?.map { it.avatarImageUrl } ?: emptyList<Any>()
                val relativeTime = TimeFormatter.formatRelativeTime(entry.updatedAt)
                composer.startReplaceGroup(1997692114)
                // Typography and colors are each consumed inside their own small group.
                val typography = composer.consume(ThemeDefaults.LocalTypography) as AppTypography
                composer.endGroup(false)
                val bodyStyle = typography.bodyText
                composer.startReplaceGroup(-2079281647)
                val colorsLocal = ThemeDefaults.LocalColors
                val colors = composer.consume(colorsLocal) as AppColors
                composer.endGroup(false)
                // Copies the body style with only the primary text color replaced; the remaining
                // arguments are passed through as given.
                val textStyle = TextStyle.copy(bodyStyle, colors.textPrimary, 0L, null, null, 0L, 0L, null, 16777214)
                val type = entry.notificationType
                val empty = ComposerConstants.EMPTY
                val notificationActions = handler as NotificationActions
                val onOpenProfile = extra as Function1<*, *>
                // Each known type opens its own group and passes its own variant number to
                // OpenProfileAction and NotificationTextContent. The trailing content differs by
                // type: clip_like uses ContentLambda with the notification actions, follow uses
                // RowContentLambda with follow and notification actions, and the rest use
                // NotificationTrailingContent.
                when (type) {
                    "clip_comment" -> {
                        composer.startReplaceGroup(-1422967654)
                        composer.startReplaceGroup(-1708468037)
                        // The avatar handler is rebuilt when the first handle or the profile
                        // callback changes, or on first use.
                        val invalid = composer.changed(firstHandle) or composer.changed(onOpenProfile)
                        var onAvatarClick = composer.rememberedValue()
                        if (invalid || onAvatarClick === empty) {
                            onAvatarClick = OpenProfileAction(1, firstHandle, onOpenProfile)
                            composer.updateRememberedValue(onAvatarClick)
                        }
                        val avatarAction = onAvatarClick as Function0<*>
                        composer.endGroup(false)
                        // The text and trailing lambdas are wrapped by ComposableLambdas.remember
                        // under fixed keys, one pair per type, so each type keeps its own cached
                        // pair.
                        NotificationRows.notificationRow(
                            null, avatarUrls, avatarAction,
                            ComposableLambdas.remember(
                                1062008691, NotificationTextContent(textStyle, entry, onOpenProfile, 0), composer
                            ),
                            relativeTime,
                            ComposableLambdas.remember(631521397, NotificationTrailingContent(entry, 0), composer),
                            composer, 199680
                        )
                        composer.endGroup(false)
                    }

                    "clip_like" -> {
                        composer.startReplaceGroup(-1434882318)
                        composer.startReplaceGroup(-1708853381)
                        val invalid = composer.changed(firstHandle) or composer.changed(onOpenProfile)
                        var onAvatarClick = composer.rememberedValue()
                        if (invalid || onAvatarClick === empty) {
                            onAvatarClick = OpenProfileAction(4, firstHandle, onOpenProfile)
                            composer.updateRememberedValue(onAvatarClick)
                        }
                        val avatarAction = onAvatarClick as Function0<*>
                        composer.endGroup(false)
                        NotificationRows.notificationRow(
                            null, avatarUrls, avatarAction,
                            ComposableLambdas.remember(
                                1013537077, NotificationTextContent(textStyle, entry, onOpenProfile, 4), composer
                            ),
                            relativeTime,
                            ComposableLambdas.remember(583049783, ContentLambda(10, entry, notificationActions), composer),
                            composer, 199680
                        )
                        composer.endGroup(false)
                    }

                    "follow" -> {
                        composer.startReplaceGroup(-1442303935)
                        composer.startReplaceGroup(-1709094085)
                        val invalid = composer.changed(firstHandle) or composer.changed(onOpenProfile)
                        var onAvatarClick = composer.rememberedValue()
                        if (invalid || onAvatarClick === empty) {
                            onAvatarClick = OpenProfileAction(0, firstHandle, onOpenProfile)
                            composer.updateRememberedValue(onAvatarClick)
                        }
                        val avatarAction = onAvatarClick as Function0<*>
                        composer.endGroup(false)
                        // Only the follow type reads state, cast to FollowActions.
                        NotificationRows.notificationRow(
                            null, avatarUrls, avatarAction,
                            ComposableLambdas.remember(
                                814197516, NotificationTextContent(textStyle, entry, onOpenProfile, 3), composer
                            ),
                            relativeTime,
                            ComposableLambdas.remember(
                                -1094628210,
                                RowContentLambda(4, entry, state as FollowActions, notificationActions),
                                composer
                            ),
                            composer, 199680
                        )
                        composer.endGroup(false)
                    }

                    "comment_reply" -> {
                        composer.startReplaceGroup(-1413236723)
                        composer.startReplaceGroup(-1708153509)
                        val invalid = composer.changed(firstHandle) or composer.changed(onOpenProfile)
                        var onAvatarClick = composer.rememberedValue()
                        if (invalid || onAvatarClick === empty) {
                            onAvatarClick = OpenProfileAction(3, firstHandle, onOpenProfile)
                            composer.updateRememberedValue(onAvatarClick)
                        }
                        val avatarAction = onAvatarClick as Function0<*>
                        composer.endGroup(false)
                        NotificationRows.notificationRow(
                            null, avatarUrls, avatarAction,
                            ComposableLambdas.remember(
                                1110480305, NotificationTextContent(textStyle, entry, onOpenProfile, 2), composer
                            ),
                            relativeTime,
                            ComposableLambdas.remember(679993011, NotificationTrailingContent(entry, 2), composer),
                            composer, 199680
                        )
                        composer.endGroup(false)
                    }

                    "comment_like" -> {
                        composer.startReplaceGroup(-1417800946)
                        composer.startReplaceGroup(-1708300741)
                        val invalid = composer.changed(firstHandle) or composer.changed(onOpenProfile)
                        var onAvatarClick = composer.rememberedValue()
                        if (invalid || onAvatarClick === empty) {
                            onAvatarClick = OpenProfileAction(2, firstHandle, onOpenProfile)
                            composer.updateRememberedValue(onAvatarClick)
                        }
                        val avatarAction = onAvatarClick as Function0<*>
                        composer.endGroup(false)
                        NotificationRows.notificationRow(
                            null, avatarUrls, avatarAction,
                            ComposableLambdas.remember(
                                1086244498, NotificationTextContent(textStyle, entry, onOpenProfile, 1), composer
                            ),
                            relativeTime,
                            ComposableLambdas.remember(655757204, NotificationTrailingContent(entry, 1), composer),
                            composer, 199680
                        )
                        composer.endGroup(false)
                    }

                    "playlist_like" -> {
                        composer.startReplaceGroup(-1428716015)
                        composer.startReplaceGroup(-1708654021)
                        val invalid = composer.changed(firstHandle) or composer.changed(onOpenProfile)
                        var onAvatarClick = composer.rememberedValue()
                        if (invalid || onAvatarClick === empty) {
                            onAvatarClick = OpenProfileAction(5, firstHandle, onOpenProfile)
                            composer.updateRememberedValue(onAvatarClick)
                        }
                        val avatarAction = onAvatarClick as Function0<*>
                        composer.endGroup(false)
                        NotificationRows.notificationRow(
                            null, avatarUrls, avatarAction,
                            ComposableLambdas.remember(
                                1037772884, NotificationTextContent(textStyle, entry, onOpenProfile, 5), composer
                            ),
                            relativeTime,
                            ComposableLambdas.remember(607285590, NotificationTrailingContent(entry, 3), composer),
                            composer, 199680
                        )
                        composer.endGroup(false)
                    }

                    else -> {
                        // Unknown types render nothing but still open and close a group, so the
                        // group structure stays balanced.
                        composer.startReplaceGroup(-1407698170)
                        composer.endGroup(false)
                    }
                }
                composer.startReplaceGroup(-1707975810)
                // A divider follows the entry only when its type appears in items; the check runs
                // for unknown types too.
                if (items.contains(entry.notificationType)) {
                    val dividerModifier = androidx.compose.foundation.layout.a_2.n(BaseModifier.INSTANCE, 0f, 4f, 1)
                    // Colors are consumed again under the same group key used above.
                    composer.startReplaceGroup(-2079281647)
                    val dividerColors = composer.consume(colorsLocal) as AppColors
                    composer.endGroup(false)
                    Dividers.horizontalDivider(dividerModifier, 1f, dividerColors.divider, composer, 54, 0)
                }
                composer.endGroup(false)
                // Closes the group opened for this notification entry.
                composer.endGroup(false)
            }
        }
        // Returns Unit on every path, including the skip path.
        return Unit
    }
}
