/*
 * Wraps one target object behind an integer type tag, so one class serves several roles: camera
 * quirk holders, a camera device adapter, key-to-command mapping, Parcel writing, HTTP call
 * creation, image request option building, measurement listener registration and dynamic range
 * wrapping. Each constructor picks target from its arguments, the SDK level or a quirk lookup, and
 * sets type to match. Each method casts target to the one type it needs, so calling a method on an
 * instance built for another role fails at that cast. mapKey is the only method that reads type,
 * and its non-12 branch hands unmapped keys to a target that is itself a TaggedWrapper.
 */
package app.compat

import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.BadParcelableException
import android.os.Build
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import bitmaps.BitmapConfigs
import bitmaps.HardwareBlocklist
import bitmaps.HardwareService
import bitmaps.LimitedHardwareService
import body.RequestBody
import calls.HttpCallFactory
import camerainfo.CapabilityUtils
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.Y_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.l0_2
import devicequirk.DeviceQuirkRegistry
import dynamicrange.DefaultDynamicRanges
import dynamicrange.ProfileDynamicRanges
import events.MeasurementListener
import extras.ExtraLookup
import extras.ImageLogger
import extras.ImageOptions
import flags.Flagged
import functions.SingleArgFunction
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import app.compose.util.AppUtils
import keyinput.KeyEventWrapper
import keyinput.KeyMatcher
import keymapping.KeyCodeFlags
import keymapping.ShortcutModifierCheck
import logging.CameraLog
import maps.MapConverters
import models.CreateViewModel
import quirk.QuirkSource
import request.ImageKeys
import app.image2.ImageRequest
import app.image2.RequestOptions
import sizing.ConstraintMode
import sizing.ConstraintPair
import sizing.Precision
import sizing.Size
import sizing.UndefinedDimension
import support.DefaultState
import units.NumberBits
import units.NumberMasks
import utils.ArrayUtils
import utils.MapUtils

/**
 * Implements Flagged and HttpCallFactory; create is the only override here, and it delegates to
 * the wrapped factory.
 */
class TaggedWrapper : Flagged, HttpCallFactory {
    /**
     * Role tag fixed at construction; mapKey treats 12 specially and every other value as the
     * modifier-first mapper that delegates to target.
     */
    @JvmField
    val type: Int

    /**
     * The object for the current role; public, mutable and possibly null (type 5, or a quirk
     * lookup that finds nothing), and no method checks type before casting it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Generic constructor used for targets no other constructor builds, such as a Parcel for the
     * encode methods or a nested TaggedWrapper for mapKey delegation.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * The blocklist flag wins over SDK level: blocked devices get CreateViewModel(false, 1), API
     * 26 and 27 get LimitedHardwareService, and every other level gets CreateViewModel(true, 1).
     */
    constructor(logger: ImageLogger?) {
        type = 15
        val sdk = Build.VERSION.SDK_INT
        target =
            if (HardwareBlocklist.blocked) {
                CreateViewModel(false, 1)
            } else if (sdk != 26 && sdk != 27) {
                CreateViewModel(true, 1)
            } else {
                LimitedHardwareService()
            }
    }

    /**
     * Types 10 and 11 keep the quirk object itself; any other type keeps the
     * AeFpsRangeLegacyQuirk's a member, or null when the device has no such quirk.
     */
    constructor(type: Int, quirks: QuirkSource) {
        this.type = type
        target =
            when (type) {
                10 -> quirks.lookup(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
                11 -> quirks.lookup(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
                else -> {
                    val quirk = quirks.lookup(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
                    if (quirk == null) null else quirk.a
                }
            }
    }

    /**
     * Type 1: API 28 and above builds CameraDeviceApi28 and throws NullPointerException for a null
     * device; older levels build CameraDeviceBase with the handler wrapped in HandlerParams.
     */
    constructor(device: CameraDevice?, handler: Handler?) {
        type = 1
        target =
            if (Build.VERSION.SDK_INT >= 28) {
                CameraDeviceApi28(Objects.requireNonNull(device), null)
            } else {
                CameraDeviceBase(device, HandlerParams(handler))
            }
    }

    /**
     * Type 5 leaves target null, 6 creates an empty CopyOnWriteArrayList, 8 and 9 look up a quirk
     * in the shared DeviceQuirkRegistry (null if absent), and any other value gets
     * DefaultState(1).
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            5 -> {}
            6 -> target = CopyOnWriteArrayList<Any?>()
            8 -> target = DeviceQuirkRegistry.quirks.lookup(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
            9 -> target = DeviceQuirkRegistry.quirks.lookup(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            else -> target = DefaultState(1)
        }
    }

    /**
     * Requires target to be a Parcel; any other target fails at the cast.
     */
    fun encodeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    /**
     * Same Parcel precondition as encodeByte.
     */
    fun encodeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes the unit type as a byte, followed by the value unless the type is zero.
    fun encodeTextUnit(value: Long) {
        val unitType = NumberBits.typeBits(value)
        var code = 0
        // A zero type writes code 0 and no float, so only one byte goes out. Example: a type
        // matching the first mask writes byte 1, then the float from NumberBits.value.
        if (!NumberMasks.matches(unitType, 0L)) {
            if (NumberMasks.matches(unitType, 4294967296L)) {
                code = 1
            } else if (NumberMasks.matches(unitType, 8589934592L)) {
                code = 2
            }
        }
        // The code byte is always written before any payload.
        encodeByte(code.toByte())
        if (!NumberMasks.matches(NumberBits.typeBits(value), 0L)) {
            encodeFloat(NumberBits.value(value))
        }
    }

    // Returns a key command code, or 0 when the event maps to none.
    fun mapKey(event: KeyEvent): Int {
        // Type 12 resolves a key on its own through the ShortcutModifierCheck in target; every
        // other type tries its own modifier tables first and hands unmatched events to a nested
        // TaggedWrapper.
        return when (type) {
            12 -> {
                val shortcutCheck: SingleArgFunction = target as ShortcutModifierCheck
                val shortcutPressed = shortcutCheck.invoke(KeyEventWrapper(event)) as Boolean
                // With shortcut plus Shift only Z maps, to 47; any other key returns 0 here and
                // never reaches the plain Shift table below.
                if (shortcutPressed && event.isShiftPressed) {
                    return if (KeyMatcher.same(C1_2.a(event.keyCode), KeyCodeFlags.KEY_Z)) 47 else 0
                }
                // Checked after the Shift case so shortcut+Shift+Z gives 47 while shortcut+Z gives
                // 46; shortcut+Y also gives 47, and INSERT shares 17 with C.
                if (shortcutCheck.invoke(KeyEventWrapper(event)) as Boolean) {
                    val key = AppUtils.keyOf(event)
                    return when {
                        KeyMatcher.same(key, KeyCodeFlags.KEY_C) || KeyMatcher.same(key, KeyCodeFlags.INSERT) -> 17
                        KeyMatcher.same(key, KeyCodeFlags.KEY_V) -> 18
                        KeyMatcher.same(key, KeyCodeFlags.KEY_X) -> 19
                        KeyMatcher.same(key, KeyCodeFlags.KEY_A) -> 26
                        KeyMatcher.same(key, KeyCodeFlags.KEY_Y) -> 47
                        KeyMatcher.same(key, KeyCodeFlags.KEY_Z) -> 46
                        else -> 0
                    }
                }
                // Ctrl that the shortcut check rejected maps to nothing, so Ctrl+arrow never
                // reaches the tables below.
                if (event.isCtrlPressed) {
                    return 0
                }
                // Shift variants of the navigation keys get their own codes (Shift+Left 27 versus
                // plain Left 1), and Shift+INSERT shares 18 with shortcut+V and PASTE.
                if (event.isShiftPressed) {
                    val key = C1_2.a(event.keyCode)
                    return when {
                        KeyMatcher.same(key, KeyCodeFlags.DIRECTION_LEFT) -> 27
                        KeyMatcher.same(key, KeyCodeFlags.DIRECTION_RIGHT) -> 28
                        KeyMatcher.same(key, KeyCodeFlags.DIRECTION_UP) -> 29
                        KeyMatcher.same(key, KeyCodeFlags.DIRECTION_DOWN) -> 30
                        KeyMatcher.same(key, KeyCodeFlags.PAGE_UP) -> 31
                        KeyMatcher.same(key, KeyCodeFlags.PAGE_DOWN) -> 32
                        KeyMatcher.same(key, KeyCodeFlags.MOVE_HOME) -> 39
                        KeyMatcher.same(key, KeyCodeFlags.MOVE_END) -> 40
                        KeyMatcher.same(key, KeyCodeFlags.INSERT) -> 18
                        else -> 0
                    }
                }
                // No modifier applies: plain navigation and editing keys; PASTE, CUT and COPY
                // share 18, 19 and 17 with the shortcut+V, X and C results above.
                val key = C1_2.a(event.keyCode)
                when {
                    KeyMatcher.same(key, KeyCodeFlags.DIRECTION_LEFT) -> 1
                    KeyMatcher.same(key, KeyCodeFlags.DIRECTION_RIGHT) -> 2
                    KeyMatcher.same(key, KeyCodeFlags.DIRECTION_UP) -> 11
                    KeyMatcher.same(key, KeyCodeFlags.DIRECTION_DOWN) -> 12
                    KeyMatcher.same(key, KeyCodeFlags.PAGE_UP) -> 13
                    KeyMatcher.same(key, KeyCodeFlags.PAGE_DOWN) -> 14
                    KeyMatcher.same(key, KeyCodeFlags.MOVE_HOME) -> 7
                    KeyMatcher.same(key, KeyCodeFlags.MOVE_END) -> 8
                    KeyMatcher.same(key, KeyCodeFlags.ENTER) -> 44
                    KeyMatcher.same(key, KeyCodeFlags.BACKSPACE) -> 20
                    KeyMatcher.same(key, KeyCodeFlags.DELETE) -> 21
                    KeyMatcher.same(key, KeyCodeFlags.PASTE) -> 18
                    KeyMatcher.same(key, KeyCodeFlags.CUT) -> 19
                    KeyMatcher.same(key, KeyCodeFlags.COPY) -> 17
                    KeyMatcher.same(key, KeyCodeFlags.TAB) -> 45
                    else -> 0
                }
            }
            else -> {
                val shiftPressed = event.isShiftPressed
                var command = 0
                // Ctrl+Shift is tested before Ctrl alone and Shift alone because both flags are
                // set for that chord; reordering would send Ctrl+Shift+Left to the Ctrl table (4)
                // instead of 35.
                if (shiftPressed && event.isCtrlPressed) {
                    val key = C1_2.a(event.keyCode)
                    command =
                        when {
                            KeyMatcher.same(key, KeyCodeFlags.DIRECTION_LEFT) -> 35
                            KeyMatcher.same(key, KeyCodeFlags.DIRECTION_RIGHT) -> 36
                            KeyMatcher.same(key, KeyCodeFlags.DIRECTION_UP) -> 38
                            KeyMatcher.same(key, KeyCodeFlags.DIRECTION_DOWN) -> 37
                            else -> 0
                        }
                } else if (event.isCtrlPressed) {
                    val key = C1_2.a(event.keyCode)
                    command =
                        when {
                            KeyMatcher.same(key, KeyCodeFlags.DIRECTION_LEFT) -> 4
                            KeyMatcher.same(key, KeyCodeFlags.DIRECTION_RIGHT) -> 3
                            KeyMatcher.same(key, KeyCodeFlags.DIRECTION_UP) -> 6
                            KeyMatcher.same(key, KeyCodeFlags.DIRECTION_DOWN) -> 5
                            // Ctrl+H yields 20, the same code plain BACKSPACE gets in the type-12
                            // table.
                            KeyMatcher.same(key, KeyCodeFlags.KEY_H) -> 20
                            KeyMatcher.same(key, KeyCodeFlags.DELETE) -> 23
                            KeyMatcher.same(key, KeyCodeFlags.BACKSPACE) -> 22
                            KeyMatcher.same(key, KeyCodeFlags.BACKSLASH) -> 43
                            else -> 0
                        }
                } else if (event.isShiftPressed) {
                    val key = C1_2.a(event.keyCode)
                    command =
                        when {
                            KeyMatcher.same(key, KeyCodeFlags.MOVE_HOME) -> 41
                            KeyMatcher.same(key, KeyCodeFlags.MOVE_END) -> 42
                            else -> 0
                        }
                } else if (event.isAltPressed) {
                    val key = C1_2.a(event.keyCode)
                    command =
                        when {
                            KeyMatcher.same(key, KeyCodeFlags.BACKSPACE) -> 24
                            KeyMatcher.same(key, KeyCodeFlags.DELETE) -> 25
                            else -> 0
                        }
                }
                // Any 0 delegates, so target must be a TaggedWrapper here. Example: Shift+Left
                // matches only the Shift table, which covers Home and End, so command stays 0 and
                // a type-12 delegate whose shortcut check rejects the event returns 27.
                if (command == 0) (target as TaggedWrapper).mapKey(event) else command
            }
        }
    }

    /**
     * Input must be a RequestBody or null; a null result from the wrapped factory becomes an empty
     * Optional.
     */
    override fun create(input: Any?): Any? {
        val body = input as RequestBody?
        return Optional.ofNullable((target as HttpCallFactory).create(body))
    }

    /**
     * Builds RequestOptions from the request and resolved constraint, settling scale, precision
     * and bitmap config, and writing the config and RGB565 extras only where they differ from the
     * request's own values; the disk cache key is passed as null.
     */
    fun buildImageRequest(
        imageLoader: ImageRequest,
        sizeResolver: Size,
        constraint: ConstraintPair,
    ): RequestOptions {
        val context = imageLoader.context
        val undefined = UndefinedDimension.INSTANCE
        // The request's scale is kept only when both dimensions are defined; if either is
        // undefined, FIT is used.
        val scale =
            if (constraint.width != undefined && constraint.height != undefined) {
                imageLoader.scale
            } else {
                ConstraintMode.FIT
            }
        val parameters = imageLoader.parameters
        var precision = parameters.precision
        // An explicit precision wins; otherwise INEXACT only when there is no size override and
        // the resolver is Size.ORIGINAL, EXACT in every other case.
        if (precision == null) {
            precision =
                if (parameters.sizeOverride == null && sizeResolver == Size.ORIGINAL) {
                    Precision.INEXACT
                } else {
                    Precision.EXACT
                }
        }
        val configKey = ImageKeys.bitmapConfig
        var config = ExtraLookup.fromRequest(imageLoader, configKey) as Bitmap.Config?
        val allowRgb565Key = ImageKeys.allowRgb565
        val allowRgb565 = ExtraLookup.fromRequest(imageLoader, allowRgb565Key) as Boolean
        val transformationsKey = ImageKeys.transformations
        val noTransformations = (ExtraLookup.fromRequest(imageLoader, transformationsKey) as List<*>).isEmpty()
        var useRgb565 = false
        // With transformations only the configs in the allowed list are kept.
        val configSupported =
            noTransformations ||
                ArrayUtils.contains(ExtraLookup.fromRequest(imageLoader, configKey) as Bitmap.Config?, BitmapConfigs.allowed)
        val hardware = Bitmap.Config.HARDWARE
        // False only when HARDWARE is requested and either the request's allowHardware extra is
        // false or target, a HardwareService, rejects hardware for this constraint.
        val hardwareAllowed =
            !((ExtraLookup.fromRequest(imageLoader, configKey) as Bitmap.Config?) == hardware &&
                ((ExtraLookup.fromRequest(imageLoader, configKey) as Bitmap.Config?) == hardware &&
                    !(ExtraLookup.fromRequest(imageLoader, ImageKeys.allowHardware) as Boolean) ||
                    !(target as HardwareService).allowsHardwareFor(constraint)))
        // Example: config HARDWARE with allowHardware false makes hardwareAllowed false, so config
        // becomes ARGB_8888 and is then written into the extras because it differs from the
        // request.
        if (!configSupported || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB565 is on only if the request allows it, has no transformations and the final config
        // is not ALPHA_8; otherwise useRgb565 stays false, which overwrites a true allowRgb565
        // extra with false.
        if (allowRgb565 &&
            (ExtraLookup.fromRequest(imageLoader, transformationsKey) as List<*>).isEmpty() &&
            config != Bitmap.Config.ALPHA_8
        ) {
            useRgb565 = true
        }
        // Extras start from the defaults merged with the request's own extras; only the config and
        // RGB565 keys may be changed below.
        val extrasMap = MapUtils.mutableCopy(MapUtils.merge(imageLoader.defaults.extras.values, imageLoader.extras.values))
        // Writes only on change; a null config removes the key rather than storing null.
        if (config != ExtraLookup.fromRequest(imageLoader, configKey) as Bitmap.Config?) {
            if (config != null) {
                extrasMap.put(configKey, config)
            } else {
                extrasMap.remove(configKey)
            }
        }
        if (useRgb565 != ExtraLookup.fromRequest(imageLoader, allowRgb565Key) as Boolean) {
            extrasMap.put(allowRgb565Key, useRgb565)
        }
        val options = ImageOptions(MapConverters.freeze(extrasMap))
        val diskCachePolicy = imageLoader.diskCachePolicy
        val networkCachePolicy = imageLoader.networkCachePolicy
        val fileSystem = imageLoader.fileSystem
        val memoryCachePolicy = imageLoader.memoryCachePolicy
        return RequestOptions(
            context,
            constraint,
            scale,
            precision,
            null,
            fileSystem,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            options,
        )
    }

    /**
     * Registers a listener on the l0_2 target once; a listener equal to one already in the list
     * only logs a warning. The listener and its i0_2 wrapper are recorded before any registration
     * attempt.
     */
    fun registerEventListener(listener: MeasurementListener) {
        val sdk = target as l0_2
        val listeners = sdk.e
        val wrapper: i0_2
        synchronized(listeners) {
            // Lookup and add happen under one lock on the list, so two threads cannot both add the
            // same listener.
            for (i in 0 until listeners.size) {
                if (listener == (listeners.get(i) as Pair<*, *>).first) {
                    Log.w(sdk.a, "OnEventListener already registered.")
                    return
                }
            }
            wrapper = i0_2(listener)
            listeners.add(Pair(listener, wrapper))
        }
        // When sdk.h is set, registration is tried directly on the calling thread and returns on
        // success.
        if (sdk.h != null) {
            try {
                sdk.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                // Only the listed exception types fall through to the retry path; any other
                // exception propagates to the caller.
                if (e !is RemoteException &&
                    e !is BadParcelableException &&
                    e !is IllegalArgumentException &&
                    e !is IllegalStateException &&
                    e !is NetworkOnMainThreadException &&
                    e !is NullPointerException &&
                    e !is SecurityException &&
                    e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Reached when sdk.h is null or the direct call threw a listed exception: a Y_2 built from
        // sdk, the wrapper and 3 is passed to sdk.b.
        sdk.b(Y_2(sdk, wrapper, 3))
    }

    /**
     * Returns false when the quirk was absent at construction. With the quirk, API below 28 always
     * answers true; API 28 and above answers true unless matchCapability on the quirk's a member
     * returns 5. The result is logged at debug level in every case.
     */
    fun shouldUseFlashTorch(): Boolean {
        var useTorch = false
        val quirk = target as TorchFlashRequiredFor3aUpdateQuirk?
        if (quirk != null) {
            val supported =
                if (Build.VERSION.SDK_INT < 28) {
                    false
                } else {
                    CapabilityUtils.matchCapability(quirk.a, 5) == 5
                }
            if (!supported) {
                useTorch = true
            }
        }
        CameraLog.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $useTorch")
        return useTorch
    }

    /**
     * Downgrades a HARDWARE config to ARGB_8888 when target, a HardwareService, disallows hardware
     * bitmaps; every other field, including the disk cache key, carries over. When nothing
     * changes, the same options instance is returned.
     */
    fun fallbackFromHardware(options: RequestOptions): RequestOptions {
        var extras = options.extras
        val configKey = ImageKeys.bitmapConfig
        val changed: Boolean
        if ((ExtraLookup.fromOptions(options, configKey) as Bitmap.Config?) == Bitmap.Config.HARDWARE &&
            !(target as HardwareService).allowsHardware()
        ) {
            val extrasMap = MapUtils.mutableCopy(extras.values)
            val config = Bitmap.Config.ARGB_8888
            if (config != null) {
                extrasMap.put(configKey, config)
            } else {
                extrasMap.remove(configKey)
            }
            extras = ImageOptions(MapConverters.freeze(extrasMap))
            changed = true
        } else {
            changed = false
        }
        if (changed) {
            val diskCachePolicy = options.diskCachePolicy
            val networkCachePolicy = options.networkCachePolicy
            val context = options.context
            val size = options.size
            val scale = options.scale
            val precision = options.precision
            val diskCacheKey = options.diskCacheKey
            val fileSystem = options.fileSystem
            val memoryCachePolicy = options.memoryCachePolicy
            return RequestOptions(
                context,
                size,
                scale,
                precision,
                diskCacheKey,
                fileSystem,
                memoryCachePolicy,
                diskCachePolicy,
                networkCachePolicy,
                extras,
            )
        }
        return options
    }

    companion object {
        /**
         * Returns a type-4 wrapper around ProfileDynamicRanges only on API 33 and above when the
         * characteristics report dynamic range profiles; a lower API or null profiles yield the
         * shared DefaultDynamicRanges.INSTANCE.
         */
        @JvmStatic
        fun fromCameraCharacteristics(cameraCharacteristics: CharacteristicsReader): TaggedWrapper {
            val sdk = Build.VERSION.SDK_INT
            var dynamicRanges: TaggedWrapper? = null
            if (sdk >= 33) {
                val dynamicRangeProfiles =
                    cameraCharacteristics.get(
                        CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES,
                    ) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    AppUtils.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33,
                    )
                    dynamicRanges = TaggedWrapper(ProfileDynamicRanges(dynamicRangeProfiles), 4)
                }
            }
            return dynamicRanges ?: DefaultDynamicRanges.INSTANCE
        }
    }
}
