/*
 * Collects helpers around an abstract base whose only concrete method, buildConverter, resolves a
 * value handler from a lookup context and passes it to the subclass's findSerializer.
 * IconWithLabel and ProvideObservedState follow one pattern: open a restart group, fold a change
 * slot per parameter into dirty, skip when every slot reads unchanged, otherwise emit, then attach
 * a restart block that captures the arguments. The other companion routines are independent of one
 * another: they convert request holders, measure ellipsis shifts on an android.text.Layout, set up
 * and query notification delegation, fetch the View behind an attached modifier node, and parse
 * decimal unsigned numbers.
 */
package app.ui.util2

// Members of ComposeHelpers as they stood in the first commit that copy library code: the class's
// abstract members and converter lookup (Jackson databind), and, from its companion, Compose's
// packFloats, Image (IconWithLabel) and LazyLayoutPinnableItem (ProvideObservedState), a Firebase
// installations request and its send, a lock attempt, Compose text's ellipsis offsets, Firebase
// Messaging's notification delegation, Compose's requireView and the standard library's unsigned
// number parsing. The app's splash and settings parts stay in ComposeHelpers.kt, where
// IconWithLabel hands on to Compose's Image. This file stays out of the build.

import android.view.View
import android.util.Log
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Binder
import android.os.Build
import android.text.Layout
import clipping.ClipModifiers
import com.fasterxml.jackson.databind.JavaType
import composables.ContentLambda
import effects.ItemDisposeEffect
import errors.FailureHelpers
import httpclient.RequestHolder
import httpclient.Response
import httpheaders.HeadersBuilder
import image.ImageMeasurePolicy
import image.ImageRestart
import java.io.IOException
import jsonmap.LookupContext
import jsonmap.PropertyRef
import jsonmap.ValueHandler
import layoutmodel.PinnableLocals
import lazyitems.PinnableItem
import lazyitems.PinnedItemList
import maputil.MapSupport
import material.PinnableItemRestart
import messagingprefs.MessagingPreferences
import netmodel.HeaderMap
import netmodel.NotificationLoader
import netmodel.SessionState
import netmodel.UploadBody
import painting.PaintSource
import radix.RadixChecks
import requests.RequestBuilder
import results.TypedResult
import runtime.ComposerDefaults
import semantics.DescriptionSemantics
import semantics.SemanticsSupport
import shared.SharedInstance
import snapshots.SnapshotSupport
import sync.LockHandle
import tasks.PendingResult
import textlayout.LayoutHelpers
import uimodifier.AlignmentSpec
import uimodifier.ModifierNode
import uinode.ModifierNodeHandle
import uinode.NodeSupport
import uinode.OwnerSupport
import kotlin.math.abs

abstract class ComposeHelpers {

    constructor()

    constructor(variant: Int)

    /**
     * Gets the value handler from config for type and valueHolder, hands type.d and that handler
     * to the subclass's findSerializer, and wraps the handler and the serializer in a TypedResult
     * tagged 4; a null handler is passed on unchanged.
     */
    fun buildConverter(
        type: JavaType,
        config: LookupContext,
        valueHolder: PropertyRef,
    ): TypedResult {
        val valueHandler = config.findValueHandler(type, valueHolder)
        return TypedResult(4, valueHandler, findSerializer(type.d, valueHandler))
    }

    abstract fun findSerializer(type: Class<*>, handler: ValueHandler?): ComposeHelpers

    abstract fun findDeserializer(type: Class<*>): ValueHandler?

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray, offset: Int, length: Int)

    companion object {
        @JvmField
        var sharedInstance: SharedInstance? = null

        // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask is needed because toLong sign-extends: a second value of -0.0f has raw bits
            // 0x80000000, which would become 0xFFFFFFFF80000000 and overwrite the high half, while
            // masking keeps it 0x80000000. The shift by 32 pushes any sign extension of the first
            // value out of the top.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        // Each parameter owns a two-bit slot in changed and dirty: the lower bit (2, 16, 128, …
        // 524288) marks an argument as the same and the upper bit (4, 32, … 1048576) marks it as
        // different. When a slot arrives empty it is filled by asking the composer. A set bit in
        // defaults (4 modifier, 8 alignment, 0x10 scale, 0x20 alpha, 0x40 filter) instead fills
        // the slot with both bits, and the argument is replaced after the skip check.
        @JvmStatic
        fun IconWithLabel(
            painter: PaintSource,
            contentDescription: String?,
            modifier: ModifierChain?,
            contentAlignment: AlignmentSpec?,
            contentScale: ScaleMode?,
            alpha: Float,
            composerHandle: ComposerHandle,
            changed: Int,
            defaults: Int,
        ) {
            val composer = composerHandle as GroupComposer
            composer.startRestartGroup(1142754848)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(painter)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            val alignmentDefault = defaults and 8
            var resolvedAlignment = contentAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
            }
            val scaleDefault = defaults and 0x10
            var resolvedScale = contentScale
            if (scaleDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
            }
            val alphaDefault = defaults and 0x20
            var resolvedAlpha = alpha
            if (alphaDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedFloat(alpha)) 131072 else 65536)
            }
            // The color filter is always null here.
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(null)) 1048576 else 524288)
            }
            // 0x92493 selects bit 0 and the lower bit of all seven slots; 599186 is 0x92492, so
            // skipping needs every slot to read the same and bit 0 to be clear. For example, a
            // changed painter leaves 4 in its slot, bit 1 stays clear, and the body runs.
            if ((0x92493 and dirty) == 599186 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // Defaults are resolved only on this path, so a skipped call passes the caller's
                // raw (possibly null) values on to ImageRestart.
                var semanticsModifier: ModifierChain = EmptyModifier.instance
                if (modifierDefault != 0) {
                    resolvedModifier = semanticsModifier
                }
                if (alignmentDefault != 0) {
                    resolvedAlignment = Alignments.center
                }
                if (scaleDefault != 0) {
                    resolvedScale = ScaleModes.fit
                }
                if (alphaDefault != 0) {
                    resolvedAlpha = 1.0f
                }
                if (contentDescription != null) {
                    composer.startReplaceGroup(1040258775)
                    // A description slot of 32 means the text differs, so the remembered semantics
                    // block is rebuilt. It is also rebuilt when nothing has been remembered yet;
                    // otherwise the earlier block is reused.
                    val descriptionChanged = (dirty and 0x70) == 32
                    var semanticsBlock = composer.rememberedValue()
                    if (descriptionChanged || semanticsBlock === ComposerDefaults.empty) {
                        semanticsBlock = DescriptionSemantics(contentDescription, 5)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    semanticsModifier = SemanticsSupport.applySemantics(
                        semanticsModifier,
                        false,
                        semanticsBlock as Function1<*, *>,
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1040398089)
                    composer.endGroup(false)
                }
                // The chain is resolvedModifier then semanticsModifier, clipped to bounds, and is
                // handed with painter, alignment, scale, alpha, a null filter and 2 to a_2.d.
                val paintedModifier = androidx.compose.ui.draw.a_2.d(
                    ClipModifiers.clipToBounds(resolvedModifier!!.then(semanticsModifier)),
                    painter,
                    resolvedAlignment,
                    resolvedScale,
                    resolvedAlpha,
                    null,
                    2,
                )
                val measurePolicy = ImageMeasurePolicy.instance
                val keyHash = composer.compoundKeyHash
                val materialized = ModifierMaterializer.materialize(composer, paintedModifier)
                val locals = composer.currentLocals()
                val factory = NodeSetters.create
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and the setters below overwrite its measure policy, locals and
                // modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.applySetter(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                ComposeOps.applySetter(NodeSetters.setLocals, composer, locals)
                ComposeOps.applySetter(NodeSetters.setModifier, composer, materialized)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only for a fresh node or when the remembered value
                // differs from the current compoundKeyHash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                composer.endGroup(true)
            }
            // A scope is returned only when this group can be recomposed on its own; the
            // ImageRestart block keeps the original changed and defaults so that a rerun resolves
            // defaults the same way.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ImageRestart(
                    painter,
                    contentDescription,
                    resolvedModifier,
                    resolvedAlignment,
                    resolvedScale,
                    resolvedAlpha,
                    changed,
                    defaults,
                )
            }
        }

        // Keeps one PinnableItem per key and list, records the current index in it, moves an
        // active pin when the enclosing pinnable container changes, ties the item's release to a
        // disposable effect, and runs content with the item provided as the local pinnable
        // container.
        @JvmStatic
        fun ProvideObservedState(
            key: Any?,
            index: Int,
            pinnedItemList: PinnedItemList,
            content: ContentLambda,
            composerHandle: ComposerHandle,
            changed: Int,
        ) {
            val composer = composerHandle as GroupComposer
            composer.startRestartGroup(-2079116560)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(key)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(pinnedItemList)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            // 0x493 checks bit 0 and the lower bit of the four slots; 1170 is 0x492, so skipping
            // needs key, index, list and content to all read the same.
            if ((dirty and 0x493) == 1170 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // A new key or list makes a new PinnableItem, so a changed index alone keeps the
                // same item and only updates indexState.
                val invalid = composer.changed(key) or composer.changed(pinnedItemList)
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                if (invalid || remembered === empty) {
                    remembered = PinnableItem(key, pinnedItemList)
                    composer.updateRememberedValue(remembered)
                }
                val item = remembered as PinnableItem
                val indexState = item.indexState
                val parentHandleState = item.parentHandleState
                val parentState = item.parentState
                indexState.storeInt(index)
                val local = PinnableLocals.localPinnableContainer
                val parent = composer.consume(local) as PinnableItem?
                val snapshot = SnapshotSupport.currentSnapshot()
                val readObserver = snapshot?.readObserver()
                // The parent comparison and the state writes run without the snapshot's read
                // observer, and the finally block restores it even if release or pin throws.
                val previousSnapshot = SnapshotSupport.makeCurrentNonObservable(snapshot)
                try {
                    // Re-pin in the new parent when it changes while this item is pinned.
                    if (parent !== parentState.value as PinnableItem?) {
                        parentState.value = parent
                        // An item with no active pins only records the new parent. With one or
                        // more pins, the old parent handle is released, the new parent is pinned,
                        // and the new parent becomes the handle.
                        if (item.pinsCount.readInt() > 0) {
                            val previousHandle = parentHandleState.value as PinnableItem?
                            previousHandle?.release()
                            parent?.pin()
                            parentHandleState.value = parent
                        }
                    }
                } finally {
                    SnapshotSupport.restoreNonObservable(snapshot, previousSnapshot, readObserver)
                }
                // The dispose effect is keyed on the item, so a replaced item disposes the old
                // effect before the new one is registered.
                val itemChanged = composer.changed(item)
                var disposeEffect = composer.rememberedValue()
                if (itemChanged || disposeEffect === empty) {
                    disposeEffect = ItemDisposeEffect(item, 18)
                    composer.updateRememberedValue(disposeEffect)
                }
                ComposeOps.disposableEffect(item, disposeEffect as Function1<*, *>, composer)
                // The content slot sits at bits 10–12 of dirty. Shifting right by 6 and masking
                // with 0x70 moves it to bits 4–6, and bit 3 is then set. For example, unchanged
                // content (1024) gives 16, which becomes 24.
                ComposeOps.provideLocals(local.provides(item), content, composer, ((dirty shr 6) and 0x70) or 8)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PinnableItemRestart(key, index, pinnedItemList, content, changed)
            }
        }

        // Builds a NotificationLoader from a finished request: code, both timestamps, headers, an
        // optional body, and the holder itself.
        @JvmStatic
        fun toHttpRequest(r: RequestHolder): NotificationLoader {
            val code = r.code
            val headerMap = LinkedHashMap<String, MutableList<String>>()
            // Names are lowercased, so "Accept" and "accept" share one list, and repeated headers
            // keep their arrival order within that list. No headers gives an empty map.
            for (header in r.headers) {
                val itemString = header.first as String
                val itemString2 = header.second as String
                val lowerCase: String = itemString.lowercase()
                val mutableList = headerMap.getOrPut(lowerCase) { ArrayList() }
                mutableList.add(itemString2)
            }
            val httpHeaders = HeaderMap(MapSupport.toReadOnlyMap(headerMap))
            // The body is wrapped only when one exists and its source is non-null; otherwise
            // uploadBody is null.
            val source = r.body?.source()
            val uploadBody = if (source != null) UploadBody(source) else null
            return NotificationLoader(code, r.sentAtMillis, r.receivedAtMillis, httpHeaders, uploadBody, r)
        }

        // Copies the session's url, its method with a null body, and its headers into a
        // RequestBuilder and returns the built result.
        @JvmStatic
        suspend fun sendRequest(session: SessionState): Response {
            val builder = RequestBuilder(13)
            builder.url(session.url)
            builder.method(session.method, null)
            val headersBuilder = HeadersBuilder(4)
            // Each value is added as its own entry, so a name holding three values produces three
            // header lines rather than one joined value.
            for ((key, values) in session.headers.byName) {
                for (value in values) {
                    headersBuilder.add(key, value)
                }
            }
            val headers = headersBuilder.build()
            builder.headers = headers.newBuilder()
            return builder.build()
        }

        @JvmStatic
        fun tryLock(lock: LockHandle): Boolean {
            return lock.tryAcquire(null, false)
        }

        // Applies only to an ellipsized left-to-right line that starts left of zero. The returned
        // shift combines the line's width up to and including the ellipsis with the room left
        // over. Example: width 100, lineLeft -20, ellipsis start at x 60, ellipsis width 10 gives
        // startOffset 60+20+10 = 90. Normal alignment returns 100-90+20 = 30; centered returns
        // 5+20 = 25.
        @JvmStatic
        fun getEllipsisStartOffset(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft: Float = layout.getLineLeft(line)
            val layoutHelper = LayoutHelpers.shared
            if (layout.getEllipsisCount(line) > 0 &&
                layout.getParagraphDirection(line) == 1 &&
                lineLeft < 0.0f
            ) {
                val startIndex: Int = layout.getLineStart(line)
                val startOffset =
                    (layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + startIndex) - lineLeft) + paint.measureText(
                        "\u2026"
                    )
                return when (layout.getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER -> (layout.width - startOffset) / 2.0f + abs(lineLeft)
                    else -> (layout.width - startOffset) + abs(lineLeft)
                }
            }
            // Lines that are not ellipsized, right-to-left lines, or lines starting at or right of
            // zero get no shift.
            return 0.0f
        }

        // Mirrors the start case for an ellipsized right-to-left line whose right edge passes the
        // layout width, and returns a negative shift.
        @JvmStatic
        fun getEllipsisEndOffset(layout: Layout, line: Int, paint: Paint): Float {
            val layoutHelper = LayoutHelpers.shared
            if (layout.getEllipsisCount(line) > 0) {
                if (layout.getParagraphDirection(line) == -1 && layout.width < layout.getLineRight(line)) {
                    val startIndex: Int = layout.getLineStart(line)
                    val primaryHorizontal =
                        layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + startIndex)
                    // This is the distance from the ellipsis start to the line's right edge, plus
                    // the ellipsis glyph's width.
                    val endOffset2 =
                        (layout.getLineRight(line) - primaryHorizontal) + paint.measureText("\u2026")
                    val lineRight: Float =
                        layout.width.toFloat() - layout.getLineRight(line)
                    val endOffset =
                        when (layout.getParagraphAlignment(line)) {
                            Layout.Alignment.ALIGN_CENTER -> (layout.width.toFloat() - endOffset2) / 2.0f
                            else -> layout.width.toFloat() - endOffset2
                        }
                    // Example: width 100, lineRight 120, ellipsis start at x 50, glyph width 10.
                    // endOffset2 is 80 and lineRight becomes -20. Normal alignment gives endOffset
                    // 20 and returns -40; centered gives endOffset 10 and returns -30.
                    return lineRight - endOffset
                }
            }
            return 0.0f
        }

        // Does nothing once the messaging preference proxy_notification_initialized is true.
        // Otherwise it reads the manifest flag and hands it on, a path that depends on the API
        // level.
        @JvmStatic
        fun setupNotificationDelegation(context: Context) {
            if (MessagingPreferences.get(context).getBoolean("proxy_notification_initialized", false)) {
                return
            }
            val isNotificationRetrieved: Boolean
            try {
                val applicationContext: Context = context.applicationContext
                val application: ApplicationInfo? =
                    applicationContext.packageManager?.getApplicationInfo(
                        applicationContext.packageName, PackageManager.GET_META_DATA
                    )
                // Missing app info, missing metadata or a missing key all default the flag to
                // true, and so does an unknown package.
                if (application == null ||
                    application.metaData == null ||
                    !application.metaData.containsKey(
                        "firebase_messaging_notification_delegation_enabled"
                    )
                ) {
                    isNotificationRetrieved = true
                } else {
                    isNotificationRetrieved =
                        application.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                isNotificationRetrieved = true
            }
            // On API 29 and above, w_2 is built with the flag and a fresh PendingResult, and its
            // run() is called directly on this thread.
            if (Build.VERSION.SDK_INT >= 29) {
                val completion = PendingResult()
                com.google.firebase.messaging.w_2(0, context, completion, isNotificationRetrieved).run()
            } else {
                u1_2.l(null)
            }
        }

        // Returns true only on API 29+, when called from this app's own uid, and when the system
        // NotificationManager reports the GMS package as the notification delegate. Every other
        // case returns false.
        @JvmStatic
        fun isGmsNotificationDelegate(context: Context): Boolean {
            if (Build.VERSION.SDK_INT < 29) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Platform doesn't support proxying.")
                }
                return false
            } else if (Binder.getCallingUid() != context.applicationInfo.uid) {
                Log.e(
                    "FirebaseMessaging",
                    "error retrieving notification delegate for package " + context.packageName
                )
                return false
            } else {
                val notificationDelegate =
                    context.getSystemService(NotificationManager::class.java).notificationDelegate
                if ("com.google.android.gms" == notificationDelegate) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "GMS core is set for proxying")
                    }
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun requireView(node: ModifierNodeHandle): View {
            // failState is called with the message when the node is not attached. On the attached
            // path, the node's layout node must have an owner, and that owner is cast to View.
            if (!(node as ModifierNode).node.isAttached) {
                FailureHelpers.failState("Cannot get View because the Modifier node is not currently attached.")
            }
            val owner = OwnerSupport.requireOwner(NodeSupport.requireLayoutNode(node))
            return owner as View
        }

        // Parses a decimal unsigned 32-bit number; returns null on bad input or overflow.
        @JvmStatic
        fun String.parseUnsignedInt(): UInt? {
            RadixChecks.checkRadix(10)
            val length = this.length
            // An empty string gives null. A leading character below '0' must be '+' followed by at
            // least one more character, so "+", "-5" and " 5" give null while "+5" gives 5.
            if (length == 0) {
                return null
            }
            var result = 0
            val firstChar = this[0]
            val start: Int
            if (firstChar < '0') {
                start = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                start = 0
            }
            // Character.digit also accepts non-ASCII Unicode decimal digits, and any other
            // character gives -1, which ends the parse with null.
            var limitBeforeMultiply = 119304647
            for (i in start until length) {
                val digit = Character.digit(this[i].code, 10)
                if (digit < 0) {
                    return null
                }
                // The first limit is checked cheaply. Once result exceeds it, the limit switches
                // once to 0xFFFFFFFF divided by 10, which is 429496729, and a result above that
                // returns null. Example: "4294967300" reaches 429496730 before its last digit and
                // fails here.
                if (Integer.compareUnsigned(result, limitBeforeMultiply) > 0) {
                    if (limitBeforeMultiply != 119304647) {
                        return null
                    }
                    limitBeforeMultiply = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limitBeforeMultiply) > 0) {
                        return null
                    }
                }
                // The multiply and add wrap in Int. A sum that lands below the multiplied value
                // shows a carry past 32 bits. For "4294967296", 4294967290+6 wraps to 0, which is
                // below the product, so the result is null.
                val multiplied = result * 10
                result = digit + multiplied
                if (Integer.compareUnsigned(result, multiplied) < 0) {
                    return null
                }
            }
            // "4294967295" ends with Int bits -1 and returns 4294967295u.
            return result.toUInt()
        }

        // Parses a decimal unsigned 64-bit number; returns null on bad input or overflow.
        @JvmStatic
        fun String.parseUnsignedLong(): ULong? {
            RadixChecks.checkRadix(10)
            val length = this.length
            if (length == 0) {
                return null
            }
            var index = 0
            val firstChar = this[0]
            // Applies the same sign rule as parseUnsignedInt: only '+' is allowed, and only when
            // digits follow.
            if (firstChar < '0') {
                index = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            }
            val radix = 10L
            var result = 0L
            // Overflow is handled as in parseUnsignedInt. The fallback limit is 0xFFFFFFFFFFFFFFFF
            // divided by 10, which is 1844674407370955161, so "18446744073709551615" parses to
            // ULong's maximum.
            var limitBeforeMultiply = 512409557603043100L
            while (index < length) {
                val digit = Character.digit(this[index].code, 10)
                if (digit < 0) {
                    return null
                }
                if (java.lang.Long.compareUnsigned(result, limitBeforeMultiply) > 0) {
                    if (limitBeforeMultiply != 512409557603043100L) {
                        return null
                    }
                    limitBeforeMultiply = java.lang.Long.divideUnsigned(-1L, radix)
                    if (java.lang.Long.compareUnsigned(result, limitBeforeMultiply) > 0) {
                        return null
                    }
                }
                val multiplied = result * radix
                result = (digit.toLong() and 0xffffffffL) + multiplied
                // A wrapped sum shows a carry past 64 bits. For example, "18446744073709551616"
                // wraps to 0 and returns null.
                if (java.lang.Long.compareUnsigned(result, multiplied) < 0) {
                    return null
                }
                index++
            }
            return result.toULong()
        }

    }
}
