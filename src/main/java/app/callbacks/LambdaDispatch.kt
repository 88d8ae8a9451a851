/*
 * Routes many small callbacks through one ClickCallback class. Each instance holds a payload and
 * an opcode, and invoke casts the payload to the type that opcode expects and runs that one
 * branch. The branches cover a wide range of work: fetching input services, building a database
 * helper, clearing pending node state, grouping keyed entries, resuming a frame awaiter, flushing
 * change observers and decoding bitmaps with EXIF orientation and sampling. The result type
 * depends on the branch, with Unit for branches run only for their side effects. Any opcode
 * outside 0 to 28 falls through to starting a SyncJob.
 */
package app.callbacks

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.support.v4.media.session.p_2
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.U_2
import androidx.lifecycle.h0_2
import app.activity.BackCallback
import app.adapter.SettingsWrapper
import app.collection.HashGroupMap
import app.common.DrawInvalidation
import app.coroutines.ResumableContinuation
import app.database.DatabaseHelperProvider
import app.database.DatabaseHolder
import app.database.DatabaseOpenHelper
import app.exif.ExifReader
import app.functions.ClickCallback
import app.image.decode.BitmapDecoder
import app.image.decode.DecodePaint
import app.image.decode.DecodeResult
import app.image.decode.ExceptionCatchingSource
import app.image.decode.ExifInputStream
import app.image.decode.ExifMimeTypes
import app.image.decode.ExifOrientation
import app.image.decode.ResourceMetadata
import app.image.loader.ImageLoaderCore
import app.image.request.RequestDefaults
import app.image.size.TargetSize
import app.image.util.SizeUtils
import app.io.PeekSource
import app.io.SourceInputStream
import app.io.util.SourceBuffers
import app.layout.LayoutInvalidation
import app.net.NetworkConnection
import app.onboarding.routes.CaptureNodeHolder
import app.runtime.CompositeKey
import app.runtime.CompositionScheduler
import app.runtime.EntryGroups
import app.runtime.KeyedEntry
import app.runtime.KeyedEntryList
import app.runtime.SchedulerState
import app.semantics.SemanticsInvalidation
import app.settings.SourceSettings
import app.sync.SyncJob
import app.ui.brush.ShaderBrushHolder
import app.ui.compose.ActionGate
import app.ui.compose.AnimatedFloat
import app.ui.compose.StateHolder
import app.ui.draw.LayerHolder
import app.ui.draw.LayerOwnerNode
import app.ui.geometry.PackedSize
import app.ui.node.PendingActionNode
import app.ui.node.PendingStateNode
import app.ui.owner.DeferredCall
import app.ui.owner.NodeOwners
import app.ui.platform.OwnerView
import app.ui.popup.PopupHostView
import app.ui.saveable.SavedValueHolder
import app.ui.snapshot.ChangeObserver
import app.ui.snapshot.ScopeMap
import app.ui.text.TextInputHost
import app.ui.toggle.ToggleController
import app.ui.toggle.ToggleNode
import app.ui.unit.SizeConverter
import app.version.Version
import java.math.BigInteger
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.roundToInt

/**
 * The payload must match the type its opcode expects, because each branch casts it with as. A
 * mismatch fails with ClassCastException when invoke runs, not when the object is built.
 */
class LambdaDispatch(@JvmField val payload: Any?, @JvmField val opcode: Int) :
    ClickCallback {

    /**
     * Wraps another callback under opcode 24, so invoke runs that callback and maps an
     * SSLPeerUnverifiedException to an empty list.
     */
    constructor(callback: ClickCallback) : this(callback, 24)

    /**
     * Runs exactly one branch per call, chosen by opcode. Calling it again repeats the branch's
     * side effects, such as toggling or resuming, on the same payload.
     */
    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                val v = payload as LibraryTab
                (v.primary as View).context.getSystemService("input_method") as InputMethodManager
            }
            1 -> {
                val v = payload as PlaylistDetails
                BaseInputConnection(v.view, false)
            }
            2 -> {
                // The holder starts with no database set. The write-ahead logging flag is applied
                // to the helper before it is returned, so callers receive it already configured.
                val v = payload as DatabaseHelperProvider
                val config = DatabaseHolder()
                config.database = null
                val frameworkOpenHelper: SQLiteOpenHelper =
                    DatabaseOpenHelper(v.context, v.name, config, v.callback)
                frameworkOpenHelper.setWriteAheadLoggingEnabled(v.writeAheadLoggingEnabled)
                frameworkOpenHelper
            }
            3 -> {
                val v = payload as PendingActionNode
                // Clears the pending action first, then invalidates draw, layout and semantics, so
                // the next pass of each sees the cleared state. The branch always returns true.
                v.pendingAction = null
                DrawInvalidation.invalidate(v)
                LayoutInvalidation.invalidate(v)
                SemanticsInvalidation.invalidate(v)
                true
            }
            4 -> {
                val v = payload as PendingStateNode
                // Same sequence as opcode 3, but for pending state: clear first, then invalidate
                // draw, layout and semantics, then return true.
                v.pendingState = null
                DrawInvalidation.invalidate(v)
                LayoutInvalidation.invalidate(v)
                SemanticsInvalidation.invalidate(v)
                true
            }
            5 -> {
                val v = payload as ToggleController
                // Flips the stored Boolean. Each call reverses the previous one, so two calls
                // restore the original value.
                v.toggled.setValue(!(v.toggled.getValue() as Boolean))
                Unit
            }
            6 -> {
                val v = payload as ToggleNode
                SemanticsInvalidation.invalidate(v)
                Unit
            }
            7 -> {
                // A null holder, or a current value that is not set, yields a fraction of 0.
                // Example: with limit -100 and offset -50, limit minus offset is -50. That stays
                // within [-100, 0], and -50 / -100 is 0.5, so the fraction is 1 - 0.5 = 0.5. Since
                // 0.5 is above 0.01, the branch returns 1.
                val v = payload as CaptureNodeHolder?
                val state: AnimatedFloat? = v?.current as AnimatedFloat?
                val fraction = if (v != null && state != null) {
                    val limitState = state.limit
                    // A zero limit short-circuits to 0 before the division below, so the division
                    // never sees a zero denominator.
                    if (limitState.floatValue() == 0.0f)
                        0.0f
                    else 1.0f - (limitState.floatValue() - state.offset.floatValue()).coerceIn(
                        limitState.floatValue(),
                        0.0f
                    ) / limitState.floatValue()
                } else { 0.0f }
                // Collapses the fraction to a hard 0 or 1, with 0.01 as the threshold.
                if (fraction > 0.01f) 1.0f else 0.0f
            }
            8 -> {
                val converter = payload as SizeConverter
                converter.convert(125)
            }
            9 -> {
                val v = payload as ActionGate
                // The action runs only while disabled reads false. A null onAction does nothing
                // either way, and the branch returns Unit in every case.
                if (!(v.disabled.getValue() as Boolean)) {
                    v.onAction?.invoke()
                }
                Unit
            }
            10 -> {
                (payload as StateHolder).state
            }
            11 -> {
                val v = payload as SourceSettings
                SettingsWrapper(v)
            }
            12 -> {
                // Groups entries by key, or by key plus dataKey when dataKey is present. A key
                // seen once maps to its single entry, and a repeated key maps to a list in entry
                // order.
                val v = payload as KeyedEntryList
                val groups = HashGroupMap(v.entries.size)
                val entries = v.entries
                val count = entries.size
                for (i in 0 until count) {

                    val entry = entries.get(i) as KeyedEntry
                    var value: Any = entry
                    val dataKey = entry.dataKey
                    val key = entry.key
                    val groupKey: Any = if (dataKey != null) {
                        CompositeKey(key, entry.dataKey)
                    } else {
                        key
                    }
                    // A negative index marks a key that is not in the map yet.
                    val index = groups.findInsertIndex(groupKey)
                    val absent = index < 0
                    // A key that is found is handled in one of two ways. For a second entry with
                    // the same key, the stored single entry A becomes the list [A, B]. Later
                    // entries with that key are appended to the existing list in place.
                    val existing = if (absent) null else groups.values[index]
                    if (existing != null) {
                        if (existing is MutableList<*>) {
                            val mutableList = existing as MutableList<Any?>
                            mutableList.add(value)
                            value = mutableList
                        } else {
                            value = mutableListOf(existing, value)
                        }
                    }
                    if (absent) {
                        // inv() turns the negative result back into the free slot. For example, -3
                        // becomes slot 2, where the new key and value are written.
                        val slot = index.inv()
                        groups.keys[slot] = groupKey
                        groups.values[slot] = value
                    } else {
                        groups.values[index] = value
                    }
                }
                EntryGroups(groups)
            }
            13 -> {
                val v = payload as CompositionScheduler
                // The awaiter is taken and the state checked under stateLock, so a shutdown cannot
                // slip in between the two steps.
                val e = v.stateLock
                val awaiter = synchronized(e) {
                    val next = v.takeFrameAwaiter()
                    val state: Any = v.state.getValue()
                    // States at or below ShuttingDown throw a CancellationException whose cause is
                    // closeCause. In that case the taken awaiter is never resumed.
                    if (state as SchedulerState <= SchedulerState.ShuttingDown) {
                        val cancellation = CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume"
                        )
                        cancellation.initCause(v.closeCause)
                        throw cancellation
                    }
                    next
                }
                // Resumption happens after the synchronized block ends, so the continuation does
                // not run while stateLock is held. A null awaiter means nothing was waiting, and
                // the branch just returns Unit.
                if (awaiter != null) {
                    (awaiter as ResumableContinuation).resumeWith(Unit)
                }
                Unit
            }
            14 -> {
                val v = payload as p_2
                (v.b as View).context.getSystemService("input_method") as InputMethodManager
            }
            15 -> {
                val v = payload as TextInputHost
                BaseInputConnection(v.view, false)
            }
            16 -> {
                val v = payload as Version
                // Packs the three parts into one number: major shifted by 64 bits, minor by 32 and
                // patch in the low 32. For example, 1.2.3 becomes 2^64 + 2·2^32 + 3, so for
                // non-negative parts, comparing the numbers orders versions by major, then minor,
                // then patch.
                BigInteger.valueOf(v.major.toLong()).shiftLeft(32).or(BigInteger.valueOf(v.minor.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(v.patch.toLong()))
            }
            17 -> {
                val brushHolder = payload as ShaderBrushHolder
                // 9205357640488583168L packs two NaN floats and marks a size that is not set.
                if ((brushHolder.size.getValue() as PackedSize).packedValue != 9205357640488583168L) {
                    // A shader is created only for a set, non-empty size. Both other cases return
                    // null, so callers must handle a missing shader.
                    if (!PackedSize.isEmpty((brushHolder.size.getValue() as PackedSize).packedValue)) {
                        brushHolder.brush.createShader_uvyYCjk((brushHolder.size.getValue() as PackedSize).packedValue)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            18 -> {
                val v = payload as SavedValueHolder
                // A null value fails with IllegalArgumentException before the saver is called, so
                // save always receives a non-null value.
                val value = v.value ?: throw IllegalArgumentException("Value should be initialized")
                v.saver.save(v, value)
            }
            19 -> {
                // Repeats the flush for as long as drainChanges reports more changes. This way,
                // changes recorded during one pass are sent in a later pass of the same call.
                do {
                    val observer = payload as ChangeObserver
                    synchronized(observer.scopeMaps) {
                        // The flag is checked under the scopeMaps lock. Because that lock is
                        // reentrant, a nested call on the same thread, for example from onChanged,
                        // finds the flag set and skips sending.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            // The finally block resets the flag even when an onChanged callback
                            // throws, so later flushes are not blocked.
                            try {
                                val scopeMaps = observer.scopeMaps
                                val count = scopeMaps.size
                                if (count > 0) {
                                    var i = 0
                                    val content = scopeMaps.content
                                    do {
                                        val scopeMap = content[i] as ScopeMap
                                        val changed = scopeMap.invalidated
                                        val elements = changed.elements
                                        val metadata = changed.metadata
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            // Each metadata word holds 8 slot bytes; a byte below 128 marks a used slot.
                                            do {
                                                var word = metadata[group]
                                                if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                                                    // Gives 8 slots for every group before the last one
                                                    // and 7 for the last. For example, with lastGroup =
                                                    // 2, groups 0 and 1 scan 8 slots and group 2 scans
                                                    // 7, after which the loop breaks.
                                                    val slots = 8 - (group - lastGroup).inv().ushr(31)
                                                    for (slot in 0 until slots) {
                                                        if ((word and 255L) < 128L) {
                                                            // The element index is group × 8 + slot. For
                                                            // example, group 1, slot 3 reads element 11.
                                                            scopeMap.onChanged.invoke(elements[(group shl 3) + slot])
                                                        }
                                                        // Shifting by one byte brings the next slot's
                                                        // metadata into the low bits for the check above.
                                                        word = word shr 8
                                                    }
                                                    if (slots != 8) {
                                                        break
                                                    }
                                                }
                                                if (group != lastGroup) {
                                                    group += 1
                                                } else {
                                                    break
                                                }
                                            } while (true)
                                        }
                                        // Each map's invalidated set is cleared after its
                                        // callbacks run, so the same changes are not sent again on
                                        // the next pass of the outer loop.
                                        changed.clear()
                                    } while (++i < count)
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (ChangeObserver.drainChanges(payload as ChangeObserver))
                Unit
            }
            20 -> {
                val v = payload as DeferredCall
                v.invoke()
            }
            21 -> {
                val scalingLines = payload as ImageLoaderCore
                // Reads the lazily created defaults. The first call creates them, and later calls
                // return the same value.
                scalingLines.lazyDefaults.getValue() as RequestDefaults
            }
            22 -> {

                val v = payload as PopupHostView
                val coordinates = PopupHostView.parentCoordinatesOf(v)
                (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                    v.getPopupContentSize_bOM6tXw() != null
            }
            23 -> {
                val options = BitmapFactory.Options()
                val v = payload as BitmapDecoder
                val imageSource = v.source
                val dataSource = imageSource.source()
                // The catcher records errors raised while reading dataSource. After each decode
                // pass, a recorded error is rethrown so it is not lost inside BitmapFactory.
                val catcher = ExceptionCatchingSource(dataSource, 0)
                val bufferedSource = SourceBuffers.buffer(catcher)
                // The bounds pass reads through a PeekSource, so the buffered source is not
                // consumed. The full decode later starts again from the first byte.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(
                    SourceInputStream(SourceBuffers.buffer(PeekSource(bufferedSource)), 1),
                    null,
                    options
                )
                val boundsError = catcher.exception as Exception?
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                val policy = v.orientationPolicy.ordinal
                // Policy ordinal 0 never reads EXIF. Ordinal 1 reads it only for a known MIME type
                // in ExifMimeTypes.SUPPORTED. Ordinal 2 always reads it, and any other ordinal
                // throws.
                val imageOrientation =
                    if (policy == 0 || (policy == 1 && (mimeType == null || !ExifMimeTypes.SUPPORTED.contains(mimeType)))) {
                        ExifOrientation.NONE
                    } else {
                        if (policy != 1 && policy != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        // EXIF is also read through a peek, which keeps the buffered source intact
                        // for the final decode.
                        val exif = ExifReader(
                            ExifInputStream(
                                SourceInputStream(SourceBuffers.buffer(PeekSource(bufferedSource)), 1),
                                0
                            )
                        )
                        val orientation = exif.getAttributeInt(1, "Orientation")
                        // EXIF orientations 2, 4, 5 and 7 are mirrored.
                        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        ExifOrientation(flipped, exif.getRotationDegrees())
                    }
                val orientationError = catcher.exception as Exception?
                if (orientationError != null) {
                    throw orientationError
                }
                options.inMutable = false
                val config = v.options
                options.inPremultiplied = config.premultipliedAlpha
                val degrees = imageOrientation.degrees
                var bitmapConfig: Bitmap.Config? = config.bitmapConfig
                val isFlipped = imageOrientation.isFlipped
                // The transform step below creates a new bitmap with the decoded config and draws
                // into it on a Canvas. A rotated or flipped image therefore switches a null or
                // HARDWARE config to ARGB_8888.
                if ((isFlipped || degrees > 0) && (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE)) {
                    bitmapConfig = Bitmap.Config.ARGB_8888
                }
                // Applies only to JPEG, and only when allowRgb565 is set and the chosen config is
                // ARGB_8888.
                if (config.allowRgb565 && bitmapConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    bitmapConfig = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && bitmapConfig != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        bitmapConfig
                    }
                val metadata = imageSource.metadata()
                val context = config.context
                val size = config.size
                // Resource images kept at their original size are not sampled. Instead,
                // BitmapFactory scales them from the resource density to the display density.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // A 90 or 270 degree rotation swaps width and height, so sampling is
                            // computed against the image as it will appear after rotation.
                            val rotated = degrees == 90 || degrees == 270
                            val srcWidth = if (rotated) outHeight else outWidth
                            val srcHeight = if (rotated) outWidth else outHeight
                            val scale = config.scale
                            val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else SizeUtils.toPx(size.width, scale)
                            val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else SizeUtils.toPx(size.height, scale)
                            // Integer division plus highestOneBit gives a power of two. When the
                            // target is larger than the source, the quotient is 0 and the later
                            // clamp raises it to 1.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)

                            // Worked example for a 4000x3000 source and a 1000x1000 target.
                            // Ordinal 0 takes min(4, 2) = 2 as the sample size. Ordinal 1 takes
                            // max(4, 2) = 4.
                            var sampleSize = when (scale.ordinal) {
                                0 -> Math.min(widthSample, heightSample)
                                1 -> Math.max(widthSample, heightSample)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize

                            val widthFactor = dstWidth / (srcWidth / sampleSize.toDouble())
                            val heightFactor = dstHeight / (srcHeight / sampleSize.toDouble())
                            // Continuing that example with ordinal 0: the factors are 1000/2000 =
                            // 0.5 and 1000/1500 ≈ 0.667, and max gives 0.667, so the output is
                            // about 1333x1000. With ordinal 1, min(1.0, 1.333) = 1.0, so no extra
                            // scaling is applied and the output is 1000x750.
                            var factor = when (scale.ordinal) {
                                0 -> Math.max(widthFactor, heightFactor)
                                1 -> Math.min(widthFactor, heightFactor)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // With allowInexactSize, the factor is capped at 1, so the image is
                            // never enlarged beyond the sampled size.
                            if (config.allowInexactSize && factor > 1.0) {
                                factor = 1.0
                            }

                            options.inScaled = factor != 1.0

                            // BitmapFactory scales by inTargetDensity divided by inDensity.
                            // Pinning one side to Int.MAX_VALUE keeps the ratio as close to the
                            // factor as integers allow. For example, a factor of 0.5 gives a
                            // target of about half of Int.MAX_VALUE.
                            if (options.inScaled) {
                                if (factor > 1.0) {
                                    options.inDensity = (Int.MAX_VALUE / factor).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * factor).roundToInt()
                                }
                            }

                        } else {
                            // Dimensions are unknown.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        // Dimensions are unknown.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes the buffered source after the full decode, even when the decode
                // throws.
                val decodeStream = bufferedSource.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
                }

                val decodeError = catcher.exception as Exception?
                if (decodeError != null) {
                    throw decodeError
                }
                if (decodeStream == null) {
                    error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }

                // The bitmap is tagged with the display density, which keeps BitmapDrawable from
                // rescaling it again.
                decodeStream.setDensity(context.resources.displayMetrics.densityDpi)
                // Apply any transformations.
                val destBitmap = if (isFlipped || degrees > 0) {
                    val matrix = Matrix()
                    val px = decodeStream.width / 2f
                    val py = decodeStream.height / 2f

                    // The flip and the rotation are both applied about the bitmap centre, with the
                    // flip first.
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, px, py)
                    }
                    if (degrees > 0) {
                        matrix.postRotate(degrees.toFloat(), px, py)
                    }

                    // Calculate the bounds of the transformed bitmap.
                    val newBounds = RectF(
                        0f,
                        0f,
                        decodeStream.width.toFloat(),
                        decodeStream.height.toFloat()
                    )
                    matrix.mapRect(newBounds)
                    // Example: rotating a 100x50 bitmap by 90 degrees about (50, 25) maps its
                    // bounds to x 25..75 and y -25..75. The translate by (-25, 25) then moves the
                    // result back to the origin, filling a 50x100 target.
                    if (newBounds.left != 0f || newBounds.top != 0f) {
                        matrix.postTranslate(-newBounds.left, -newBounds.top)
                    }

                    // Perform the transformations.
                    val dstBitmap = if (degrees == 90 || degrees == 270) {
                        Bitmap.createBitmap(
                            decodeStream.height,
                            decodeStream.width,
                            decodeStream.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            decodeStream.width,
                            decodeStream.height,
                            decodeStream.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(dstBitmap)
                        .drawBitmap(decodeStream, matrix, DecodePaint.paint)

                    // The decoded bitmap is recycled after it has been drawn, so only the
                    // transformed copy stays in use.
                    decodeStream.recycle()
                    dstBitmap
                } else {
                    decodeStream
                }
                val drawable = BitmapDrawable(context.resources, destBitmap)

                // Marks the result as sampled when BitmapFactory either subsampled or
                // density-scaled the image.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodeResult(drawable, isSampled)
            }
            24 -> {
                val e = payload as ClickCallback
                // The wrapped callback must return a List. An SSLPeerUnverifiedException becomes
                // an empty list, while any other exception propagates to the caller.
                try {
                    e.invoke() as List<*>
                } catch (_: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
            25 -> {
                val owner = payload as h0_2
                U_2.h(owner)
            }
            26 -> {
                val node = payload as LayerOwnerNode
                // Creates the holder on first use and stores it on the node. Later calls reuse
                // that same holder.
                val k = node.layerHolder ?: LayerHolder().also { node.layerHolder = it }
                // When no graphics context is set yet, the holder is released before the owner's
                // context is attached, and the holder is then returned. The node must already have
                // an owner at this point.
                if (k.graphicsContext == null)
                {
                    val graphicsContext = (NodeOwners.requireOwner(node) as OwnerView).getGraphicsContext()
                    k.release()
                    k.graphicsContext = graphicsContext
                }

                k
            }
            27 -> {
                val connection = payload as NetworkConnection
                (connection.handshake!!.peerCertificates() as Iterable<Certificate>).map { it as X509Certificate }
            }
            28 -> {
                val callback = payload as BackCallback
                // Always sets enabled to true. Calling it again leaves the callback unchanged.
                callback.isEnabled = true
                Unit
            }
            else -> {
                // Every opcode not matched above lands here, so an out-of-range opcode casts its
                // payload as a SyncJob.
                SyncJob.start(payload as SyncJob)
                Unit
            }
        }
    }
}
