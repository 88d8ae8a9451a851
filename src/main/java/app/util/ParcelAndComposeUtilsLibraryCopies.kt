/*
 * Three static helpers with no shared state. callFunction runs a named call on a target object: it
 * forwards to a function value stored under that name or handles hasOwnProperty itself, and throws
 * IllegalArgumentException for anything else. combineSources wraps font sources in a
 * FontFamilyList. avcPerformanceLevel queries decoders for the normalized video/avc type, adds any
 * alternative MIME type's decoders after them, and grades the first decoder that lists performance
 * points.
 */
package app.util

// Members of ParcelAndComposeUtils as they stood in the first commit that copy library code with no
// public equivalent to call instead: the measurement SDK's script interpreter (callFunction), the
// font-family list constructor (combineSources) and media3's decoder performance-point check
// (avcPerformanceLevel). Nothing in the app calls them; the libraries run their own. This file
// stays out of the build.

import codecs.CodecInfo
import codecs.CodecLookup
import com.google.firebase.messaging.A_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.k
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.u_2
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import arrays.ArrayHelpers
import checks.ArgumentChecks
import compat.PerformancePointFactory
import fonts.FontFamilyList
import fonts.FontSource
import immutable.ArrayImmutableList
import immutable.ImmutableLists
import media.FormatBuilder
import media.MediaFormat
import media.MimeTypeHelper
import messages.MessageBuilder
import stringhelpers.CommonHelpers

private object ParcelAndComposeUtilsLibraryCopies {
    @JvmStatic
    fun callFunction(target: k, call: r_2, environment: A_2, args: ArrayList<Any?>): o_2 {
        val name = call.a
        // A name that target.d accepts wins, so a stored member named hasOwnProperty shadows the
        // check below. Its value from target.g must be an i_2, or the call fails.
        if (target.d(name)) {
            val value = target.g(name)
            if (value !is i_2) {
                throw IllegalArgumentException(CommonHelpers.concat(name, " is not a function"))
            }
            return value.b(environment, args)
        }
        // Only hasOwnProperty is handled without a stored member. Any other unknown name is an
        // error.
        if ("hasOwnProperty" != name) {
            throw IllegalArgumentException(MessageBuilder.concat("Object has no function ", name))
        }
        // Exactly one argument is required. It is resolved through environment.c before target.d
        // checks it, giving o_2.L0 when accepted and o_2.M0 otherwise.
        ArgumentChecks.checkCount("hasOwnProperty", 1, args)
        val property = args[0] as o_2
        if (target.d((environment.c as u_2).a(environment, property).c())) {
            return o_2.L0
        }
        return o_2.M0
    }

    @JvmStatic
    fun combineSources(vararg sources: FontSource): FontFamilyList {
        // The vararg array is turned into a list by ArrayHelpers.asList and becomes the family's
        // sources.
        return FontFamilyList(ArrayHelpers.asList(sources))
    }

    // 2 when an AVC decoder covers the target performance point, 1 when one lists points but none covers it, else 0.
    @JvmStatic
    fun avcPerformanceLevel(secure: Boolean): Int {
        try {
            val builder = FormatBuilder()
            builder.sampleMimeType = MimeTypeHelper.normalize("video/avc")
            val format = MediaFormat(builder)
            val mimeType = format.sampleMimeType
            if (mimeType != null) {
                // secure is passed to both decoder queries, and the third argument is false in
                // each.
                val primaryDecoders = CodecLookup.decoderInfos(mimeType, secure, false)
                val alternativeMimeType = CodecLookup.alternativeMimeType(format)
                // With no alternative MIME type, only the primary decoders are scanned.
                val alternativeDecoders = if (alternativeMimeType == null) {
                    ArrayImmutableList.empty
                } else {
                    CodecLookup.decoderInfos(alternativeMimeType, secure, false)
                }
                val listBuilder = ImmutableLists.builder()
                listBuilder.addAll(primaryDecoders)
                listBuilder.addAll(alternativeDecoders)
                val decoders = listBuilder.build()
                // The first decoder with a non-empty point list decides the result, because it
                // returns 2 or 1 at once. Decoders without capabilities, video capabilities or
                // points are skipped. For example, decoders A (no points), B (points, none
                // covering) and C (covering) give 1 from B.
                for (index in 0 until decoders.itemCount) {
                    if ((decoders.get(index) as CodecInfo).capabilities != null &&
                        (decoders.get(index) as CodecInfo).capabilities.videoCapabilities != null
                    ) {
                        val supportedPerformancePoints = (decoders.get(index) as CodecInfo).capabilities
                            .videoCapabilities.supportedPerformancePoints
                        if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                            // prepare runs before target is read, each time a point list is
                            // examined.
                            PerformancePointFactory.prepare()
                            val point = PerformancePointFactory.target()
                            for (pointIndex in 0 until supportedPerformancePoints.size) {
                                if (supportedPerformancePoints[pointIndex].covers(point)) {
                                    return 2
                                }
                            }
                            return 1
                        }
                    }
                }
            }
        } catch (e: MediaCodecUtil.DecoderQueryException) {
        }
        // A DecoderQueryException, a null sample MIME type, or no decoder listing points all end
        // here with 0.
        return 0
    }
}
