/*
 * Runs one of sixteen actions picked by kind and returns its result, with payload cast to the type
 * that branch expects. Branch 0 sizes and renders an SVG document into a bitmap. Branch 12 decodes
 * a raster image in stages: a bounds-only pass, an optional EXIF orientation read, option setup,
 * the full decode, then a flip or rotate redraw. Branch 11 sizes a memory cache from the device's
 * heap class, and the remaining branches are short calls into view models, Braze, or collections.
 * Branch 12 reuses one BitmapFactory.Options across its passes, so later steps read fields that
 * earlier passes filled in.
 */
package app.image.decode

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.support.v4.media.session.p_2
import androidx.lifecycle.U_2
import app.braze.BrazeManagerImpl
import app.navigation.onboarding.EmitUsernameHandleEvent
import app.navigation.onboarding.RegistrationViewModel
import app.paywall.UiState
import app.playback.SongGenerationState
import app.playlist.ui2.PlaylistViewModel
import app.playlist.ui2.SetVisibilityContinuation
import app.settings.ComposeHelpers
import app.songs.OfflineViewModel
import com.braze.Braze
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenEvent
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameEvent
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel
import app.clip.ui.u0_2
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptorImpl

/**
 * Each call reads kind again and casts payload for that branch, so a payload of the wrong type
 * throws ClassCastException; kind values outside 0 to 14 all fall to the last branch.
 */
class DispatchingThunk(val payload: Any?, val kind: Int) : Cb.a_2 {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val sc = payload as SourceDecodeInput
                val src = sc.imageSource
                val opts = sc.options

                // use closes the source from src.Q() once E9.b_2.n returns, even when it throws.
                val parsed = src.Q().use { E9.b_2.n(it) }

                val rootHandle = parsed.b as p_2
                // A null rootHandle.b throws here, and every later access to the root repeats this
                // same check.
                val doc = rootHandle.b as X5.V_2?
                    ?: throw IllegalArgumentException("SVG document is empty")

                val vb = doc.o
                // Takes vb's b, c, g() and h() as left, top, right and bottom, and is null when
                // doc.o is null.
                val sourceDocBounds: RectF? = vb?.let {
                    RectF(
                        it.b,
                        it.c,
                        it.g(),
                        it.h()
                    )
                }
                val sourceBounds = sourceDocBounds?.let {
                    floatArrayOf(
                        it.left,
                        it.top,
                        it.right,
                        it.bottom
                    )
                }

                val srcWidth: Float
                val srcHeight: Float
                // With a view box the size is its extent, so left 10 and right 110 give width 100;
                // without one it comes from rootHandle.u().
                if (sourceBounds != null) {
                    srcWidth = sourceBounds[2] - sourceBounds[0]
                    srcHeight = sourceBounds[3] - sourceBounds[1]
                } else {
                    if (rootHandle.b as X5.V_2? == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    srcWidth = rootHandle.u().d
                    if (rootHandle.b as X5.V_2? == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    srcHeight = rootHandle.u().e
                }

                // A non-positive size falls back to 512, and a positive one is rounded, so 0 gives
                // 512 and 99.6 gives 100.
                val defaultWidth = if (srcWidth > 0.0f) srcWidth.roundToInt() else 512
                val defaultHeight = if (srcHeight > 0.0f) srcHeight.roundToInt() else 512

                val sizeResolver = opts.b
                val maxSize = l5.m_2.e(opts, z5.h_2.a) as A5.g_2
                val scale = opts.c
                // The result packs width in the high 32 bits and height in the low 32, so (800 shl
                // 32) or 600 unpacks to 800 by 600.
                val baseSize = u0_2.i(defaultWidth, defaultHeight, sizeResolver, scale, maxSize)
                var outWidth = (baseSize shr 32).toInt()
                var outHeight = (baseSize and 0xFFFFFFFFL).toInt()

                // Refits the output to the source aspect ratio. For a 100 by 50 source and a 512
                // by 512 base, ordinal 1 keeps 5.12 and gives 512 by 256, while ordinal 0 keeps
                // 10.24 and gives 1024 by 512.
                if (srcWidth > 0.0f && srcHeight > 0.0f) {
                    val widthRatio: Float = outWidth / srcWidth
                    val heightRatio: Float = outHeight / srcHeight
                    val ratio: Float = when (scale.ordinal) {
                        0 -> maxOf(widthRatio, heightRatio)
                        1 -> minOf(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // toInt truncates, so 5.12 times 33 gives 168, not 169.
                    outWidth = (ratio * srcWidth).toInt()
                    outHeight = (ratio * srcHeight).toInt()
                    if (sourceBounds == null) {
                        // Give the document a view box matching its own size so it scales to the output.
                        val srcLeft = 0.0f
                        val srcTop = 0.0f
                        val srcRight = srcWidth
                        val srcBottom = srcHeight
                        val newBounds = floatArrayOf(srcLeft, srcTop, srcRight, srcBottom)
                        val x = newBounds[0]
                        val y = newBounds[1]
                        val w = newBounds[2] - x
                        val h = newBounds[3] - y
                        val root3 = rootHandle.b as X5.V_2?
                            ?: throw IllegalArgumentException("SVG document is empty")
                        root3.o = X5.t_2(x, y, w, h)
                    }
                }

                val root4 = rootHandle.b as X5.V_2?
                    ?: throw IllegalArgumentException("SVG document is empty")
                root4.r = X5.K0_2.s("100%")
                val root5 = rootHandle.b as X5.V_2?
                    ?: throw IllegalArgumentException("SVG document is empty")
                root5.s = X5.K0_2.s("100%")

                val styleValue = l5.m_2.e(opts, SvgExtras.stylesheet) as String?
                if (styleValue != null) {
                    val cp = A0.B_2(27)
                    val parser = X5.o_2(2)
                    val stringSource = X5.c_2(styleValue)
                    stringSource.N()
                    cp.b = parser.f(stringSource)
                    parsed.c = cp
                }

                val renderOptions = parsed.c as A0.B_2?
                val bitmap: Bitmap = l5.m_2.i(InitContinuation(rootHandle, renderOptions, outWidth, outHeight))
                val value = l5.a_2(bitmap)
                // This branch always passes true as the second argument, where branch 12 works out
                // the same slot from sampling and scaling.
                o5.h_2(value, true)
            }

            1 -> {
                // The nullable cast lets a null payload or a null plan list both return 0.
                val sub0 = payload as UiState?
                val count: Int = sub0?.subscriptionPlans?.size ?: 0
                count
            }

            2 -> {
                // Returns payload unchanged.
                payload
            }

            3 -> {
                val sub1 = payload as RegistrationViewModel
                val scope = U_2.i(sub1)
                // Passes the scope from U_2.i, two nulls, a continuation object and 3, the same
                // call shape used in branch 6.
                Nb.B_2.t(scope, null, null, EmitUsernameHandleEvent(sub1, null), 3)
                Unit
            }

            4 -> {
                (payload as OnboardingAllowNotificationsReducer).onEvent(OnboardingAllowNotificationsScreenEvent.RequestNotificationPermission)
                Unit
            }

            5 -> {
                (payload as OnboardingWhatsYourNameViewModel).onEvent(OnboardingWhatsYourNameEvent.OnSkipClicked)
                Unit
            }

            6 -> {
                // A null payload skips the call but still returns Unit.
                val sub2 = payload as PlaylistViewModel?
                if (sub2 != null) {
                    val scope = U_2.i(sub2)
                    Nb.B_2.t(scope, null, null, SetVisibilityContinuation(sub2, null), 3)
                }
                Unit
            }

            7 -> {
                // Returns the negated result of d().
                !(payload as s0.E_2).d()
            }

            8 -> {
                val ma = payload as MainActivity
                val brazeManager = ma.brazeManager as BrazeManagerImpl
                val context = brazeManager.context
                // The Braze instance comes from the manager's context, while the activity itself
                // is passed to openSession.
                val braze = Braze.getInstance(context)
                braze.openSession(ma)
                Unit
            }

            9 -> {
                val sub3 = payload as SerialDescriptorImpl
                // Returns whatever SerialDescriptorImpl.a gives for the cast payload.
                SerialDescriptorImpl.a(sub3)
            }

            10 -> {
                val pair = payload as ob.k
                ComposeHelpers.singletonList2(pair)
            }

            11 -> {
                val app = (payload as i2.d_2).b as Context

                // The cache fraction is 0.2, or 0.15 on low-RAM devices. Any exception in the
                // lookup, including a null service hitting !!, keeps 0.2.
                var percent = 0.2
                try {
                    if (app.getSystemService(ActivityManager::class.java)!!.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (_: Exception) {
                }
                // With only 0.2 or 0.15 possible, this check cannot fail as written.
                require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }

                val weakCache = e5.f_2(1)

                // 256 MB stays in place if the service lookup throws.
                var memoryClassMb = 256
                try {
                    val manager = app.getSystemService(ActivityManager::class.java)!!
                    // 0x100000: the app runs with a large heap.
                    memoryClassMb = if (app.applicationInfo.flags and 0x100000 != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (_: Exception) {
                }
                // For example, 0.2 times 256 times 1048576 gives 53687091 bytes, and 0.15 gives
                // 40265318.
                val capacityBytes = (percent * (memoryClassMb * 1048576L)).toLong()

                // A capacity of zero or less takes the m4.s_2 path instead of o3.f_2.
                val strongCache: u5.f_2 = if (capacityBytes > 0L) {
                    o3.f_2(capacityBytes, weakCache)
                } else {
                    m4.s_2(weakCache, 27)
                }

                // weakCache goes to both the strong cache and u5.c_2, so the two share it.
                u5.c_2(strongCache, weakCache)
            }

            12 -> {
                // One Options object serves the bounds pass and the full decode, so outMimeType,
                // outWidth, outHeight and outConfig from the first pass steer the second.
                val decodeOptions = BitmapFactory.Options()
                val dc = payload as o5.d_2
                val baseStream = dc.a.Q()
                // errorStream.c is checked after each read below, so a failed read is rethrown
                // instead of being taken as bad image data.
                val errorStream = X4.b_2(baseStream, 1)
                val eagerStream = v5.g_2.j(errorStream)

                // Read only the bounds first, from a peek of the stream.
                decodeOptions.inJustDecodeBounds = true
                val boundsSource = v5.g_2.j(lc.C_2(eagerStream))
                BitmapFactory.decodeStream(lc.g_2(boundsSource, 1), null, decodeOptions)

                val error = errorStream.c as Exception?
                if (error != null) {
                    throw error
                }

                decodeOptions.inJustDecodeBounds = false
                val mimeType: String? = decodeOptions.outMimeType
                // When dc.d.a is 0, only JPEG, WebP, HEIC and HEIF get an EXIF read; any other
                // value reads EXIF for every type.
                val supportsExif: Boolean = when (dc.d.a) {
                    0 -> {
                        mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif")
                    }

                    else -> true
                }

                val orientationInfo: o5.k =
                    if (supportsExif) {
                        val peeking = lc.C_2(eagerStream)
                        val bufferedPeek = v5.g_2.j(peeking)
                        val sourceInputStream = lc.g_2(bufferedPeek, 1)
                        val exifInputStream = X4.i_2(sourceInputStream, 1)

                        val exif = O2.g_2(exifInputStream)
                        val orientationTag = exif.d(1, "Orientation")
                        // Tags 2 and 7 set flipH and tags 4 and 5 set flipV, and both feed the
                        // single flag given to o5.k, with rotation taken separately from exif.m().
                        val flipH = orientationTag == 2 || orientationTag == 7
                        val flipV = orientationTag == 4 || orientationTag == 5
                        val rotation = exif.m()

                        o5.k(flipH || flipV, rotation)
                    } else {
                        // Formats without EXIF use the constant o5.k.c.
                        o5.k.c
                    }

                val exifError = errorStream.c as Exception?
                if (exifError != null) {
                    throw exifError
                }

                decodeOptions.inMutable = false
                val dcCs = z5.i_2.d
                val opts = dc.b

                // A color space is set only when the option holds one; otherwise the decoder
                // default stays.
                if (l5.m_2.e(opts, dcCs) as ColorSpace? != null) {
                    decodeOptions.inPreferredColorSpace = l5.m_2.e(opts, dcCs) as ColorSpace?
                }

                decodeOptions.inPremultiplied = l5.m_2.e(opts, z5.i_2.e) as Boolean

                var config: Bitmap.Config? = l5.m_2.e(opts, z5.i_2.c) as Bitmap.Config?
                val degrees = orientationInfo.b
                val hasFlip = orientationInfo.a
                if (hasFlip || degrees > 0) {
                    if (config == null || config == Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.ARGB_8888
                    }
                }

                // Switches to RGB_565 only for JPEG sources that would otherwise decode as
                // ARGB_8888 and have the z5.i_2.i option set.
                if (l5.m_2.e(opts, z5.i_2.i) as Boolean &&
                    config == Bitmap.Config.ARGB_8888 &&
                    decodeOptions.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }

                // A source the bounds pass reports as RGBA_F16 keeps that config unless HARDWARE
                // was asked for.
                if (decodeOptions.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    decodeOptions.inPreferredConfig = Bitmap.Config.RGBA_F16
                } else {
                    decodeOptions.inPreferredConfig = config
                }

                // If the bounds are unknown, the image decodes at full size with no sampling and
                // no density scaling.
                if (decodeOptions.outWidth <= 0 || decodeOptions.outHeight <= 0) {
                    decodeOptions.inSampleSize = 1
                    decodeOptions.inScaled = false
                } else {
                    var inWidth = decodeOptions.outWidth
                    var inHeight = decodeOptions.outHeight

                    // Sizes are swapped so the target fits the rotated result; a 3000 by 4000
                    // source rotated 90 degrees is sized as 4000 by 3000.
                    if (degrees == 90 || degrees == 270) {
                        val tmp = inWidth
                        inWidth = inHeight
                        inHeight = tmp
                    }

                    val maxSize = l5.m_2.e(opts, z5.h_2.a) as A5.g_2
                    val targetSize = opts.b
                    val decodeScale = opts.c
                    val size = u0_2.i(inWidth, inHeight, targetSize, decodeScale, maxSize)
                    val dstWidth = (size shr 32).toInt()
                    val dstHeight = (size and 0xFFFFFFFFL).toInt()

                    // Sample sizes are powers of two. A 4000 by 3000 source with a 1000 by 1000
                    // target gives highestOneBit(4) = 4 and highestOneBit(3) = 2, so ordinal 0
                    // picks 2.
                    val widthSampleSize = Integer.highestOneBit(inWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(inHeight / dstHeight)
                    val safeSampleSize = when (decodeScale.ordinal) {
                        0 -> minOf(widthSampleSize, heightSampleSize)
                        1 -> maxOf(widthSampleSize, heightSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }.coerceAtLeast(1)
                    decodeOptions.inSampleSize = safeSampleSize

                    // Continuing the example with sample size 2, the ratios are 1000/2000 = 0.5
                    // and 1000/1500 ≈ 0.667, and ordinal 0 keeps 0.667, giving about 1333 by 1000.
                    val widthRatio = dstWidth / (inWidth / safeSampleSize.toDouble())
                    val heightRatio = dstHeight / (inHeight / safeSampleSize.toDouble())
                    var safeScale = when (decodeScale.ordinal) {
                        0 -> maxOf(widthRatio, heightRatio)
                        1 -> minOf(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // INEXACT requests never upscale, so any ratio above 1 is capped at 1.
                    if (opts.d == A5.d_2.INEXACT && safeScale > 1.0) {
                        safeScale = 1.0
                    }

                    decodeOptions.inScaled = safeScale != 1.0
                    if (safeScale != 1.0) {
                        if (safeScale > 1.0) {
                            // BitmapFactory scales by inTargetDensity divided by inDensity, so
                            // putting Int.MAX_VALUE on one side keeps the quotient precise; a
                            // scale of 2.0 gives a density of MAX/2 and a target of MAX.
                            decodeOptions.inDensity = (Int.MAX_VALUE / safeScale).roundToInt()
                            decodeOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            decodeOptions.inDensity = Int.MAX_VALUE
                            decodeOptions.inTargetDensity = (Int.MAX_VALUE * safeScale).roundToInt()
                        }
                    }
                }

                // use closes eagerStream after the full decode, so no later read of it is
                // possible.
                val unscaledBitmap: Bitmap? = eagerStream.use {
                    BitmapFactory.decodeStream(lc.g_2(it, 1), null, decodeOptions)
                }

                val decodeError = errorStream.c as Exception?
                if (decodeError != null) {
                    throw decodeError
                }

                // error() throws IllegalStateException, so finalBitmap below is never null.
                if (unscaledBitmap == null) {
                    error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var finalBitmap: Bitmap = unscaledBitmap

                val context = opts.a
                val density = context.resources.displayMetrics.densityDpi
                // Tags the bitmap with the screen's densityDpi so the drawable below treats it as
                // native size.
                finalBitmap.setDensity(density)

                // The mirror is always horizontal and comes before the rotation, both about the
                // bitmap centre.
                if (hasFlip || degrees > 0) {
                    val matrix = Matrix()
                    val cx: Float = finalBitmap.width / 2.0f
                    val cy: Float = finalBitmap.height / 2.0f

                    if (hasFlip) {
                        matrix.postScale(-1.0f, 1.0f, cx, cy)
                    }

                    if (degrees > 0) {
                        matrix.postRotate(degrees.toFloat(), cx, cy)
                    }

                    val mappedBounds = RectF(
                        0.0f,
                        0.0f,
                        finalBitmap.width.toFloat(),
                        finalBitmap.height.toFloat()
                    )
                    matrix.mapRect(mappedBounds)

                    // Rotating a 400 by 300 bitmap 90 degrees about its centre maps it to left 50,
                    // top -50, so translating by (-50, 50) moves it to the origin of the 300 by
                    // 400 target.
                    if (mappedBounds.left != 0.0f || mappedBounds.top != 0.0f) {
                        matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                    }

                    // A 90 or 270 degree turn swaps width and height, and a null source config
                    // falls back to ARGB_8888.
                    val transformedBitmap = if (degrees == 90 || degrees == 270) {
                        Bitmap.createBitmap(
                            finalBitmap.height,
                            finalBitmap.width,
                            finalBitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            finalBitmap.width,
                            finalBitmap.height,
                            finalBitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }

                    val canvas = Canvas(transformedBitmap)
                    canvas.drawBitmap(finalBitmap, matrix, o5.m_2.a)

                    // The source is recycled once it is drawn, so only transformedBitmap survives.
                    finalBitmap.recycle()
                    finalBitmap = transformedBitmap
                }

                val drawable =
                    l5.m_2.c(BitmapDrawable(context.resources, finalBitmap))

                // The returned flag is true when the decode sampled or density-scaled the image.
                val isSampled = decodeOptions.inSampleSize > 1
                val isScaled = decodeOptions.inScaled

                o5.h_2(drawable, isSampled || isScaled)
            }

            // Returns an iterator over the payload array.
            13 -> {
                (payload as Array<*>).iterator()
            }

            14 -> {
                // Returns the current value of loader.a.d, cast to p5.h_2.
                val loader = payload as l5.u_2
                val state = loader.a.d.value as p5.h_2
                state
            }

            else -> {
                // Handles every kind outside 0 to 14.
                val sub4 = payload as OfflineViewModel
                if ((sub4.stateHolder.state.value as SongGenerationState).songIds.isNotEmpty()) {
                    // Starting from an empty string, each song id is folded in with "," through
                    // A0.b_2.h; an empty id list skips the repository and returns F2.u_2(null, 1).
                    var songIds = ""
                    for (id in (sub4.stateHolder.state.value as SongGenerationState).songIds) {
                        songIds = A0.b_2.h(songIds, ",", id)
                    }
                    sub4.songRepository.getSongsWithIds(songIds)
                } else {
                    F2.u_2(null, 1)
                }
            }
        }
    }
}
