/*
 * Gathers stateless helpers in the companion of an abstract AppUtils: ASCII case folding and
 * comparison, nullable-parcelable markers, packing a float with a flag, proxy creation, a SHA-256
 * public-key pin, rect rounding and throw helpers. Apart from three mutable static fields, nothing
 * is shared, and the helpers can be called independently in any order. The one paired contract is
 * that readNullableParcelable must read, at the same parcel position, what writeNullableParcelable
 * wrote.
 */
package app.common

// Members of AppUtils as they stood in the first commit that copy library code: the abstract members R8 merged in
// (Firebase messaging, protobuf UTF-8 processing), the short-named static fields, and from its companion the
// activity's back-callback helper, OkHttp's certificate pin and ASCII case helpers, parcel helpers, a proxy factory,
// Compose's packing and rect helpers and Kotlin's throw helpers. Nothing in the app calls them; the libraries run their
// own. This file stays out of the build.

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.fragment.app.S_2
import com.google.firebase.messaging.A_2
import d.C_2
import d.n_2
import e1.d_2
import e1.h_2
import g1.b_2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.security.cert.X509Certificate
import okio.ByteString.Companion.toByteString

/**
 * Subclasses supply the four abstract members; the companion's helpers need no instance.
 */
abstract class AppUtils {
    abstract fun onMessageReceived(message: A_2?)

    abstract fun reportError(throwable: Throwable?)

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseFromBytes(bytes: ByteArray?, offset: Int, length: Int): String?

    abstract fun encodeString(input: String?, output: ByteArray?, offset: Int, length: Int): Int

    companion object {
        /**
         * These three mutable static fields start as null, and nothing here assigns or reads them.
         */
        @JvmField
        var dispatcher: b_2? = null
        @JvmField
        var listener: h_2? = null
        @JvmField
        var adapter: d_2? = null
        // Compares two strings, folding only the ASCII letters to one case.
        @JvmStatic
        fun equalsIgnoreAsciiCase(s1: String, s2: String): Boolean {
            var a: Char
            var b: Char
            var i: Int

            val length2 = s1.length

            // The same instance short-circuits to true, and different lengths can never match.
            if (s1 === s2) {
                return true
            }
            if (length2 != s2.length) {
                return false
            }

            i = 0
            while (i < length2) {
                a = s1[i]
                b = s2[i]
                if (a != b) {
                    // Or-ing 32 folds an ASCII capital onto its lower-case code, and subtracting
                    // 97 puts 'a'..'z' at 0..25. For 'A' against 'a': 65 or 32 = 97, minus 97 = 0
                    // on both sides, so they match. A non-letter falls outside 0..25, because
                    // codes below 97 wrap to a large Char. So '@' (64) and '`' (96) never match,
                    // even though they differ only in that bit.
                    val lowerA = ((a.code or 32) - 97).toChar()
                    if (lowerA >= '\u001a' || lowerA != ((b.code or 32) - 97).toChar()) {
                        return false
                    }
                }
                i++
            }
            return true
        }
        @JvmStatic
        fun addOnBackPressedCallback(dispatcher: C_2, owner: n_2?, onBackPressed: Function1<*, *>) {
            dispatcher.a(owner, S_2(onBackPressed))
        }
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel?, creator: Parcelable.Creator<*>?): Any? {
            // Any nonzero marker means a value follows. The parcel, and the creator when a value
            // follows, must be non-null, or !! throws.
            if (parcel!!.readInt() != 0) {
                return creator!!.createFromParcel(parcel)
            }
            return null
        }
        @JvmStatic
        fun writeNullableParcelable(out: Parcel?, value: Parcelable?) {
            // Writes a 1 followed by the value's own data, or just a 0, matching what
            // readNullableParcelable reads back; the write flags passed are 0.
            if (value != null) {
                out!!.writeInt(1)
                value.writeToParcel(out, 0)
            } else {
                out!!.writeInt(0)
            }
        }
        // Float bits go into the upper 32 bits, the flag into the lower ones.
        @JvmStatic
        fun packFloatAndBoolean(f2: Float, b: Boolean): Long {
            // For example, 1.0f has bits 0x3F800000, so true gives 0x3F80000000000001 and false
            // gives 0x3F80000000000000.
            val exp = (if (b) 1L else 0L) and 0xffffffffL
            return exp or (f2.toBits().toLong() shl 32)
        }
        @JvmStatic
        fun createProxy(clazz: Class<*>, handler: InvocationHandler?): Any? {
            // A null handler yields null instead of a proxy.
            if (handler == null) {
                return null
            }
            // The proxy implements only clazz and is defined in the class loader that loaded
            // AppUtils. clazz.cast checks its type before it is returned.
            return clazz.cast(Proxy.newProxyInstance(
                AppUtils::class.java.classLoader,
                arrayOf<Class<*>>(clazz),
                handler
            ))
        }
        @JvmStatic
        fun sha256Pin(certificate: X509Certificate): String {
            require(certificate is X509Certificate) { "Certificate pinning requires X509 certificates" }
            // The pin is "sha256/" followed by the Base64 of the SHA-256 digest of the
            // certificate's encoded public key, not of the whole certificate.
            val b = StringBuilder("sha256/")
            val digest = certificate.publicKey.encoded.toByteString().sha256()
            return b.append(
                digest.base64()
            ).toString()
        }
        @JvmStatic
        fun toLowerAscii(s: String): String {
            val v1 = 32

            val length = s.length

            var i = 0
            while (i < length) {
                // A string with no ASCII capital is returned as the same instance. Copying starts
                // at the first capital found, and the inner loop continues from that index.
                if (s[i] in 'A'..'Z') {
                    val charArray = s.toCharArray()
                    while (i < length) {
                        val chars = charArray[i]
                        if (chars >= 'A' && chars <= 'Z') {
                            // XOR with 32 flips an ASCII letter's case: 'A' (65) becomes 'a' (97).
                            // Every other character, non-ASCII letters included, is left as it is.
                            charArray[i] = (chars.code xor v1).toChar()
                        }
                        i++
                    }
                    return String(charArray)
                }
                i++
            }
            return s
        }
        @JvmStatic
        fun toUpperAscii(s: String): String {
            var i: Int
            val v1 = 32

            val length = s.length

            i = 0
            while (i < length) {
                // Mirrors toLowerAscii: only 'a'..'z' change, by the same XOR, so 'q' (113)
                // becomes 'Q' (81). A string without such letters comes back as the same instance.
                if (s.get(i) in 'a'..'z') {
                    val charArray = s.toCharArray()
                    while (i < length) {
                        val chars = charArray[i]
                        if (chars >= 'a' && chars <= 'z') {
                            charArray[i] = (chars.code xor v1).toChar()
                        }
                        i++
                    }
                    return String(charArray)
                }
                i++
            }
            return s
        }
        @JvmStatic
        fun toRect(rect: Rect): IntRect {
            // Each edge is rounded on its own with Math.round, so halves round up: a left of 1.5
            // becomes 2 and -1.5 becomes -1.
            return IntRect(
                Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom)
            )
        }
        /**
         * Each of the three throw helpers always throws and never returns normally; the message
         * may be null.
         */
        @JvmStatic
        fun throwIllegalStateMessage(message: String?) {
            throw IllegalStateException(message)
        }
        @JvmStatic
        fun throwIllegalArgument(message: String?) {
            throw IllegalArgumentException(message)
        }
        @JvmStatic
        fun throwIllegalState(message: String?) {
            throw IllegalStateException(message)
        }
    }
}
