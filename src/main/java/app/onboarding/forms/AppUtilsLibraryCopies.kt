package app.onboarding.forms

// Members of AppUtils as they stood in the first commit that copy library code: Play services' instant-app check,
// CameraX's YUV-to-JPEG encoder with its EXIF block and its image-to-bitmap conversion, Compose's saveable-state holder,
// scroll state and scroll modifiers, text-layout line searches and array helpers, protobuf's byte escaping, DataStore's
// preferences file name, Kotlin's class mappings and Firebase Messaging's proxy-retention call. Nothing in the app calls
// them; the libraries run their own. This file stays out of the build.

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Build
import android.os.Bundle
import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.internal.utils.ImageUtil
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.datastore.preferences.protobuf.h_2
import cloudmessaging.MessengerIpcClient
import cloudmessaging.OneWayRequest
import com.google.android.gms.internal.measurement.u1_2
import executors.SimpleExecutor
import exif.ExifAttributeEnumeration
import exif.ExifData
import exif.ExifDataBuilder
import exif.ExifOutputStream
import image.ImageProxy
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Collections
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import lazylayout.LazySaveableStateHolder
import tasks.ResultTask
import textlayout.ParagraphInfo

object AppUtils {
    @JvmField
    var appContext: Context? = null

    @JvmField
    var instantAppCache: Boolean? = null


    /**
     * The result is cached per application context and reused only while the same context instance
     * is passed. A different instance forces a fresh query. Calls are synchronized so the two
     * fields change together.
     */
    @Synchronized
    @JvmStatic
    fun isInstantAppCached(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val context2 = appContext
        if (context2 != null) {
            val boolValue2 = instantAppCache
            if (boolValue2 != null && context2 === applicationContext) {
                return boolValue2
            }
        }
        // The cache is cleared before the query. If isInstantApp throws, the next call sees no
        // cached value and queries again.
        instantAppCache = null
        val boolValue2 = applicationContext.packageManager.isInstantApp
        instantAppCache = boolValue2
        appContext = applicationContext
        return boolValue2
    }

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    @Throws(ImageUtil.CodecFailedException::class)
    fun yuv420ToJpegBytes(
        image: ImageProxy,
        cropRect: Rect?,
        quality: Int,
        rotationDegrees: Int
    ): ByteArray {
        if (image.format != ImageFormat.YUV_420_888) {
            throw IllegalArgumentException(
                "Incorrect image format of the input image proxy: ${image.format}")
        }
        val planeY = image.planes[0]
        val planeU = image.planes[1]
        val planeV = image.planes[2]
        val yBuffer = planeY.buffer
        val uBuffer = planeU.buffer
        val vBuffer = planeV.buffer
        yBuffer.rewind()
        uBuffer.rewind()
        vBuffer.rewind()
        val yRowBytes = yBuffer.remaining()
        // Sized for the whole Y buffer plus one interleaved V/U byte pair per 2x2 block. For
        // 640x480 with a 640-byte stride, that is 307200 + 153600 = 460800 bytes. Any row padding
        // in the Y buffer only leaves unused bytes at the end.
        val yArray = ByteArray(image.height * image.width / 2 + yRowBytes)
        // The index for Y plane
        var yPos = 0
        // Add the Y plane
        for (row in 0 until image.height) {
            yBuffer[yArray, yPos, image.width]
            yPos += image.width
            val position = yBuffer.position()
            // Skips the padding between rows. For width 640 and rowStride 704, the position moves
            // 64 bytes past the copied row. The clamp covers the last row, which may end without
            // padding.
            val newPosition = position - image.width + planeY.rowStride
            yBuffer.position(Math.min(yRowBytes, newPosition))
        }
        // Get the U,V plane information.
        val chromaHeight = image.height / 2
        val chromaWidth = image.width / 2
        val vRowBytes = planeV.rowStride
        val uRowBytes = planeU.rowStride
        val vPixelBytes = planeV.pixelStride
        val uPixelBytes = planeU.pixelStride
        val vByteArray = ByteArray(vRowBytes)
        val uByteArray = ByteArray(uRowBytes)
        // Each pass reads one chroma row of each plane into a scratch array. The read is clamped
        // to what remains because the final row can be shorter than rowStride.
        for (row in 0 until chromaHeight) {
            val vRemaining = vBuffer.remaining()
            val vLength = Math.min(vRowBytes, vRemaining)
            vBuffer[vByteArray, 0, vLength]
            val uRemaining = uBuffer.remaining()
            val uLength = Math.min(uRowBytes, uRemaining)
            uBuffer[uByteArray, 0, uLength]
            var vPos = 0
            var uPos = 0
            for (col in 0 until chromaWidth) {
                // Fill in the U,V plane in NV21 order.
                yArray[yPos++] = vByteArray[vPos]
                yArray[yPos++] = uByteArray[uPos]
                // The pixel stride is 2 when U and V share an interleaved buffer and 1 when the
                // planes are separate. Either way only every stride-th byte is taken.
                vPos += vPixelBytes
                uPos += uPixelBytes
            }
        }
        val yuvImage = YuvImage(
            yArray, ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()
        val exifData = ExifDataBuilder()
        val attributes = exifData.attributes
        exifData.setAttributeInternal("Orientation", 1.toString(), attributes)
        exifData.setAttributeInternal("XResolution", "72/1", attributes)
        exifData.setAttributeInternal("YResolution", "72/1", attributes)
        exifData.setAttributeInternal("ResolutionUnit", 2.toString(), attributes)
        exifData.setAttributeInternal("YCbCrPositioning", 1.toString(), attributes)
        exifData.setAttributeInternal("Make", Build.MANUFACTURER, attributes)
        exifData.setAttributeInternal("Model", Build.MODEL, attributes)
        if (image.imageInfo != null) {
            image.imageInfo?.populateExifData(exifData)
        }
        exifData.setOrientationDegrees(rotationDegrees)
        // Sets the EXIF width/height.
        exifData.setAttributeInternal("ImageWidth", image.width.toString(), attributes)
        exifData.setAttributeInternal("ImageLength", image.height.toString(), attributes)

        // Index 1 holds the sub-IFD entries and index 2 the GPS entries. Defaults are added only
        // to a map that already holds entries.
        val exifByteBufferList = Collections.list(ExifAttributeEnumeration(exifData))
        // Fills default EXIF values when the sub-IFD has entries.
        if (!(exifByteBufferList[1] as Map<*, *>).isEmpty()) {
            exifData.setAttributeIfMissing("ExposureProgram", 0.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("ExifVersion", "0230", exifByteBufferList)
            exifData.setAttributeIfMissing("ComponentsConfiguration", "1,2,3,0", exifByteBufferList)
            exifData.setAttributeIfMissing("MeteringMode", 0.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("LightSource", 0.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("FlashpixVersion", "0100", exifByteBufferList)
            exifData.setAttributeIfMissing("FocalPlaneResolutionUnit", 2.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("FileSource", 3.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("SceneType", 1.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("CustomRendered", 0.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("SceneCaptureType", 0.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("Contrast", 0.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("Saturation", 0.toString(), exifByteBufferList)
            exifData.setAttributeIfMissing("Sharpness", 0.toString(), exifByteBufferList)
        }

        if (!(exifByteBufferList[2] as Map<*, *>).isEmpty()) {
            exifData.setAttributeIfMissing("GPSVersionID", "2300", exifByteBufferList)
            exifData.setAttributeIfMissing("GPSSpeedRef", "K", exifByteBufferList)
            exifData.setAttributeIfMissing("GPSTrackRef", "T", exifByteBufferList)
            exifData.setAttributeIfMissing("GPSImgDirectionRef", "T", exifByteBufferList)
            exifData.setAttributeIfMissing("GPSDestBearingRef", "T", exifByteBufferList)
            exifData.setAttributeIfMissing("GPSDestDistanceRef", "K", exifByteBufferList)
        }

        // Wrapping the output stream puts the EXIF block in front of the JPEG data, so the
        // returned bytes are a complete file.
        val jpegOutStream = ExifOutputStream(
            out, ExifData(exifData.byteOrder, exifByteBufferList)
        )

        // Writes the image with rect and quality.
        val compressionSuccess = yuvImage.compressToJpeg(
            cropRect ?: Rect(0, 0, image.width, image.height),
            quality, jpegOutStream
        )
        // compressToJpeg reports failure by returning false rather than throwing, so the result
        // must be checked here.
        if (!compressionSuccess) {
            throw ImageUtil.CodecFailedException("YuvImage failed to encode jpeg.")
        }
        return out.toByteArray()
    }

    @Composable
    @JvmStatic
    fun ContentWrapper(content: @Composable (LazySaveableStateHolder) -> Unit) {
        val registry = LocalSaveableStateRegistry.current
        // Keyed on the registry, so a new registry discards the holder. The holder's state is
        // saved through performSave and handed back on restore.
        val holder = rememberSaveable(
            registry,
            saver = Saver<LazySaveableStateHolder, Map<String, List<Any?>>>(
                save = { it.performSave() },
                restore = { restored -> LazySaveableStateHolder(registry, restored) }
            )
        ) {
            LazySaveableStateHolder(registry, emptyMap())
        }
        // Saveable state inside content goes through the holder instead of the outer registry.
        CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
            content(holder)
        }
    }

    @JvmStatic
    fun insertPair(arr: Array<Any?>, i: Int, key: Any?, `val`: Any?): Array<Any?> {
        val result = arrayOfNulls<Any?>(arr.size + 2)
        arr.copyInto(result, 0, 0, i)
        arr.copyInto(result, i + 2, i, arr.size)
        result[i] = key
        result[i + 1] = `val`
        return result
    }

    @JvmStatic
    fun removePair(i: Int, arr: Array<Any?>): Array<Any?> {
        // Drops arr[i] and arr[i + 1]. i + 2 must not exceed arr.size or the copy throws.
        val result = arrayOfNulls<Any?>(arr.size - 2)
        arr.copyInto(result, 0, 0, i)
        arr.copyInto(result, i, i + 2, arr.size)
        return result
    }

    @JvmStatic
    fun removeElement(i: Int, arr: Array<Any?>): Array<Any?> {
        // Drops arr[i]. i must be below arr.size.
        val result = arrayOfNulls<Any?>(arr.size - 1)
        arr.copyInto(result, 0, 0, i)
        arr.copyInto(result, i, i + 1, arr.size)
        return result
    }

    // Each value packs a float in the high 32 bits and a flag in the low 32 bits;
    // flagged values sort first, then by the float.
    @JvmStatic
    fun compareSizeRanges(first: Long, second: Long): Int {
        val mask = 0xffffffffL
        val min1 = (first and mask).toInt() != 0
        val min2 = (second and mask).toInt() != 0
        // Comparing (1.5f, flag 1) with (0.5f, flag 0) returns -1 despite the larger float.
        if (min1 != min2) {
            return if (min1) -1 else 1
        }
        // Signum keeps the result at -1, 0 or 1. A NaN difference gives 0, because NaN converts to
        // 0 as an Int.
        return Math.signum(Float.fromBits((first shr 32).toInt()) - Float.fromBits((second shr 32).toInt())).toInt()
    }

    @JvmStatic
    fun isJpegFormat(imageFormat: Int): Boolean {
        // 4101 is ImageFormat.JPEG_R
        return imageFormat == ImageFormat.JPEG || imageFormat == 4101
    }

    @JvmStatic
    fun toBitmap(imageProxy: ImageProxy): Bitmap {
        when (imageProxy.format) {
            PixelFormat.RGBA_8888 -> {
                val bitmap = Bitmap.createBitmap(imageProxy.width, imageProxy.height, Bitmap.Config.ARGB_8888)
                // Rewinds first so the copy starts at byte 0 whatever earlier readers left the
                // position at.
                imageProxy.planes[0].buffer.rewind()
                ImageProcessingUtil.copyByteBufferToBitmap(bitmap, imageProxy.planes[0].buffer, imageProxy.planes[0].rowStride)
                return bitmap
            }
            ImageFormat.YUV_420_888 -> return ImageProcessingUtil.convertYUVToBitmap(imageProxy)
            ImageFormat.JPEG, 4101 -> {
                if (!isJpegFormat(imageProxy.format)) {
                    throw IllegalArgumentException("Incorrect image format of the input image proxy: ${imageProxy.format}")
                }
                val buffer = imageProxy.planes[0].buffer
                val capacity = buffer.capacity()
                val data = ByteArray(capacity)
                buffer.rewind()
                // Reads the full capacity, so the buffer's limit must equal its capacity or the
                // get throws BufferUnderflowException.
                buffer[data]
                // A null bitmap means the bytes were not decodable and is turned into an
                // exception.
                return BitmapFactory.decodeByteArray(data, 0, capacity, null)
                    ?: throw UnsupportedOperationException("Decode jpeg byte array failed")
            }
            else -> throw IllegalArgumentException(
                "Incorrect image format of the input image proxy: ${imageProxy.format}" +
                    ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported")
        }
    }

    @JvmStatic
    fun escapeBytes(input: h_2): String {
        // The capacity is only a starting size, since escaped bytes take two to four characters.
        val builder = StringBuilder(input.size())
        for (i in 0 until input.size()) {
            val b: Byte = input.a(i)
            when (b.toInt()) {
                0x07 -> builder.append("\\a")
                '\b'.code -> builder.append("\\b")
                '\t'.code -> builder.append("\\t")
                '\n'.code -> builder.append("\\n")
                0x0b -> builder.append("\\v")
                '\u000c'.code -> builder.append("\\f")
                '\r'.code -> builder.append("\\r")
                '\\'.code -> builder.append("\\\\")
                '\''.code -> builder.append("\\\'")
                '\"'.code -> builder.append("\\\"")
                else -> if (b >= 0x20 && b <= 0x7E) {
                    builder.append(b.toInt().toChar())
                } else {
                    // Octal escape for non-printable bytes
                    builder.append('\\')
                    // Two low bits of the shifted value, then three and three, give a three-digit
                    // octal escape. The masks drop the sign extension of negative bytes, so 0xFF
                    // becomes \377 and 0x00 becomes \000.
                    builder.append((0x30 + ((b.toInt() ushr 6) and 0x3)).toChar())
                    builder.append((0x30 + ((b.toInt() ushr 3) and 0x7)).toChar())
                    builder.append((0x30 + (b.toInt() and 0x7)).toChar())
                }
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun getDataStoreFile(context: Context, name: String): File {
        // Example: "settings" resolves to filesDir/datastore/settings.preferences_pb.
        val preferencesFile = "$name.preferences_pb"
        return File(
            context.applicationContext.filesDir,
            "datastore/$preferencesFile")
    }

    @Composable
    @JvmStatic
    fun rememberScrollStateAtStart(): ScrollState {
        // Starts at 0 on first composition. After recreation the saved position is restored
        // instead.
        return rememberSaveable(saver = ScrollState.Saver) {
            ScrollState(0)
        }
    }

    @JvmStatic
    fun javaClassOf(kClass: KClass<*>): Class<*> {
        // Throws ClassCastException for a KClass not backed by ClassBasedDeclarationContainer.
        return (kClass as ClassBasedDeclarationContainer).jClass
    }

    @JvmStatic
    fun javaObjectClassOf(kClass: KClass<*>): Class<*> {
        val jClass = (kClass as ClassBasedDeclarationContainer).jClass
        // Primitives map to their boxed classes and void to Void, so Int gives java.lang.Integer.
        // Non-primitive classes pass through.
        return if (!jClass.isPrimitive) jClass else when (jClass.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> jClass
        }
    }

    @JvmStatic
    fun kotlinClassOf(type: Class<*>): KClass<*> {
        return Reflection.getOrCreateKotlinClass(type)
    }

    @JvmStatic
    fun extractFiveBits(word: Int, offset: Int): Int {
        // Example: word 0b1111100000 with offset 5 gives 31. The mask discards the sign bits that
        // shr copies in.
        return (word shr offset) and 0x1f
    }

    @JvmStatic
    fun findLineIndexForOffset(offset: Int, lines: List<ParagraphInfo>): Int {
        // Throws NoSuchElementException on an empty list. Lines must be sorted by startIndex, each
        // covering the half-open range [startIndex, endIndex).
        require(offset <= lines.last().endIndex) {
            "Index $offset should be less or equal than last line's end ${lines.last().endIndex}"
        }

        var left = 0
        var right = lines.lastIndex

        while (left <= right) {
            // Unsigned shift keeps the midpoint correct even if left + right overflows Int.
            val middle = (left + right).ushr(1) // divide by two
            val middleLine = lines[middle]

            val comparison = when {
                middleLine.startIndex > offset -> 1
                middleLine.endIndex <= offset -> -1
                else -> 0
            }

            when {
                comparison < 0 -> { left = middle + 1 }
                comparison > 0 -> { right = middle - 1 }
                else -> { return middle }
            }
        }
        // When no line contains the offset, returns -(insertion point + 1), like
        // Collections.binarySearch. An offset equal to the last line's end passes the check above
        // but returns -(lines.size + 1).
        return -(left + 1)
    }

    @JvmStatic
    fun findSpanIndexForOffset(spanLines: ArrayList<ParagraphInfo>, offset: Int): Int {
        var left = 0
        var right = spanLines.lastIndex

        while (left <= right) {
            val middle = (left + right).ushr(1) // divide by two
            val middleSpanLine = spanLines[middle]
            val index = middleSpanLine.startLineIndex
            val end = middleSpanLine.endLineIndex

            val comparison = when {
                index > offset -> 1
                end <= offset -> -1
                else -> 0
            }

            when {
                comparison < 0 -> { left = middle + 1 }
                comparison > 0 -> { right = middle - 1 }
                else -> { return middle }
            }
        }
        return -(left + 1)
    }

    @JvmStatic
    fun findLineIndexForY(lines: ArrayList<ParagraphInfo>, y: Float): Int {
        // Positions above the first line or below the last clamp to the first or last line. Only a
        // y in a gap between lines gives a negative result.
        if (y <= 0f) {
            return 0
        }
        if (y >= lines.last().bottom) {
            return lines.lastIndex
        }

        var left = 0
        var right = lines.lastIndex

        while (left <= right) {
            val middle = (left + right).ushr(1)
            val middleLine = lines[middle]

            val comparison = when {
                middleLine.top > y -> 1
                middleLine.bottom <= y -> -1
                else -> 0
            }

            when {
                comparison < 0 -> { left = middle + 1 }
                comparison > 0 -> { right = middle - 1 }
                else -> { return middle }
            }
        }
        return -(left + 1)
    }

    @JvmStatic
    fun forEachLineInRange(lines: ArrayList<ParagraphInfo>, range: TextRange, action: (ParagraphInfo) -> Unit) {
        val startLineIndex = findLineIndexForOffset(range.min, lines).let { if (it < 0) -(it + 1) else it }
        val size = lines.size
        for (index in startLineIndex until size) {
            val line = lines[index]
            // Stops at the first line starting at or after range.max. Lines with startIndex ==
            // endIndex are skipped without stopping the walk.
            if (line.startIndex >= range.max) {
                break
            }
            if (line.startIndex != line.endIndex) {
                action(line)
            }
        }
    }

    @JvmStatic
    fun composeWithLocalTrue(modifier: Modifier, state: ScrollState): Modifier {
        return modifier.verticalScroll(state)
    }

    @JvmStatic
    fun composeWithLocalFalse(modifier: Modifier, state: ScrollState): Modifier {
        return modifier.horizontalScroll(state)
    }

    @JvmStatic
    fun getMessagingPreferences(context: Context): SharedPreferences {
        // Falls back to the given context when it has no application context.
        val appContext = context.applicationContext ?: context
        return appContext.getSharedPreferences(
            "com.google.firebase.messaging",
            Context.MODE_PRIVATE
        )
    }

    @JvmStatic
    fun updateProxyRetention(
        context: Context,
        messaging: com.google.firebase.messaging.r_2,
        proxyRetention: Boolean
    ) {
        // Below API 29 nothing is sent and nothing is stored.
        if (Build.VERSION.SDK_INT >= 29) {
            val preferences = getMessagingPreferences(context)
            // The contains check is needed because the default false would otherwise match a
            // request for false that was never stored.
            if (preferences.contains("proxy_retention") &&
                preferences.getBoolean("proxy_retention", false) == proxyRetention
            ) {
                return  // state hasn't changed
            }

            val rpc = messaging.c
            val retainProxyData: ResultTask
            // Older service versions get an already-failed task instead of a request, so the
            // listener below runs in both cases.
            if (rpc.metadata.gmsVersionCode >= 241100000) {
                val bundle = Bundle()
                bundle.putBoolean("proxy_retention", proxyRetention)
                val client = MessengerIpcClient.getInstance(rpc.context)
                // The id is taken under the client's lock so concurrent callers never share a
                // request id.
                val requestId = synchronized(client) { client.nextRequestId++ }
                retainProxyData = client.sendRequest(OneWayRequest(requestId, 4, bundle, 0))
            } else {
                retainProxyData = u1_2.k(IOException("SERVICE_NOT_AVAILABLE"))
            }

            retainProxyData.addListener(
                SimpleExecutor(1),
                com.google.firebase.messaging.x_2(proxyRetention, 0, context)
            )
        }
    }
}
