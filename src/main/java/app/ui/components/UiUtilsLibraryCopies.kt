package app.ui.components

// Top-level functions of UiUtils.kt as they stood in the first commit that copy library code with
// no public equivalent to call instead: Compose's view-tag composition disposal and slot-table
// operation arguments, an analytics plugin registration and settings check, a shared-preferences
// holder of a Firebase component, and media3's WAV chunk reading. Nothing in the app calls them;
// the libraries run their own. This file stays out of the build.

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.core.view.allViews
import androidx.media3.common.ParserException
import app.R
import com.segment.analytics.kotlin.core.Settings

/**
 * Never returns null. The first call on a view attaches the state that later calls read back.
 */
fun getViewTagState(view: View): D2.a_2 {
    // The state is stored as a view tag and created lazily, so every view gets at most one
    // instance and later calls see the same list.
    var state = view.getTag(R.id.androidx_lifecycle_livedata_metaData) as D2.a_2?
    if (state == null) {
        state = D2.a_2()
        view.setTag(R.id.androidx_lifecycle_livedata_metaData, state)
    }
    return state
}

/**
 * Disposes every composition registered in the view's state, on the view and on each of its
 * descendants.
 */
fun disposeCompositions(view: View) {
    // allViews yields the view itself as well as its descendants.
    val views = view.allViews.iterator()
    while (views.hasNext()) {
        // Every view in the subtree is checked, and views without listeners get an empty state
        // attached to them.
        val listeners = getViewTagState(views.next()).a
        // Released from the last registered listener to the first.
        for (index in listeners.lastIndex downTo 0) {
            (listeners[index] as x1.V0_2).a.disposeComposition()
        }
    }
}

/**
 * Stores an object argument at its parameter's slot and marks that parameter as pushed.
 */
fun pushObjectArg(operations: M0.E_2, parameter: Int, value: Any?) {
    // Each parameter owns one bit of an Int mask, so parameter must be in 0..31 and each may be
    // pushed once.
    val mask = 1 shl parameter
    val pushed = operations.j
    // A parameter that was already pushed is reported by its name through w().c.
    if ((pushed and mask) != 0) {
        L0.d_2.U("Already pushed argument ${operations.w().c(parameter)}")
    }
    // For example, pushing parameter 2 sets mask 0b100, so a pushed value of 0b001 becomes 0b101.
    // With h = 10 and an argument count of 3, the value lands at index 10 - 3 + 2 = 9.
    operations.j = mask or pushed
    // The slot is counted back from the current top by the argument count, then forward by the
    // parameter index.
    operations.g[operations.h - operations.w().b + parameter] = value
}

/**
 * This is the Int counterpart of pushObjectArg. It uses the same one-bit-per-parameter rule,
 * tracked in i.
 */
fun pushIntArg(operations: M0.E_2, parameter: Int, value: Int) {
    val mask = 1 shl parameter
    val pushed = operations.i
    if ((pushed and mask) != 0) {
        L0.d_2.U("Already pushed argument ${operations.w().b(parameter)}")
    }
    operations.i = mask or pushed
    // Int arguments use their own mask, array and count, separate from object arguments.
    operations.e[operations.f - operations.w().a + parameter] = value
}

/**
 * Callers never get back an empty builder.
 */
fun nonEmptyOrDefault(builder: qb.g_2): qb.g_2 {
    // Finishes the builder; an empty one is replaced by the shared empty instance.
    val backing = builder.a
    // The backing store is finished before its count is read, so the count reflects the final
    // contents.
    backing.c()
    // Any count of zero or below falls through to the shared instance.
    if (backing.i > 0) return builder
    return qb.g_2.b
}

/**
 * If the creation call throws, prefs is not assigned, so the next call tries again.
 */
@Throws(Exception::class)
fun obtainSharedPreferences(context: Context): SharedPreferences? {
    // Locking on the class object makes the first creation run once even when callers race; later
    // calls return the cached instance.
    return synchronized(SharedPreferences::class.java) {
        if (prefs == null) {
            prefs = sb.f_2.C(A7.o0_2(context, 3)) as SharedPreferences?
        }
        prefs
    }
}

fun validateType(settings: Settings, type: c9.k) {
    // No-op.
}

/**
 * Returns the first chunk header whose id equals chunkId. Every header before it is logged and
 * skipped.
 */
@Throws(ParserException::class)
fun exception(chunkId: Int, input: B3.l_2, scratch: f3.q_2): X5.p_2 {
    var header = X5.p_2.b(input, scratch)
    var id: Int
    // Chunks are read one after another until the id matches; a stream with no such chunk ends
    // only through the reader or the size check.
    while (true) {
        id = header.a
        if (id == chunkId) {
            return header
        }
        // Each skipped chunk is logged with its id.
        g.f_2.p(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
        val size = header.b
        // Header plus payload, padded to an even length.
        var bytesToSkip = 8L + size
        if (size % 2L != 0L) {
            // An odd size gets one padding byte, so a 5-byte chunk skips 8 + 5 + 1 = 14 bytes.
            bytesToSkip = 9L + size
        }
        // The skip takes an Int, so anything above Int.MAX_VALUE leaves the loop and throws
        // instead of being truncated.
        if (bytesToSkip > 2147483647L) {
            // The id in the thrown message is that of the oversized chunk.
            break
        }
        input.p(bytesToSkip.toInt())
        header = X5.p_2.b(input, scratch)
    }
    throw ParserException.c("Chunk is too large (~2GB+) to skip; id: $id")
}

/**
 * True only when the first chunk id and the form type both match.
 */
fun isWavHeader(input: B3.l_2): Boolean {
    // Eight bytes hold one chunk header: id and size.
    val scratch = f3.q_2(8)
    val chunkId = X5.p_2.b(input, scratch).a
    // 'RIFF' or 'RF64'
    if (chunkId != 1380533830 && chunkId != 1380333108) {
        // A stream whose first chunk has any other id is not treated as WAV.
        return false
    }
    // The form type follows the first 8 bytes, which were already read into scratch, so only 4
    // more bytes are read and scratch is reset to parse them.
    input.c(scratch.a, 0, 4, false)
    scratch.G(0)
    val formType = scratch.g()
    // 'WAVE'
    if (formType != 1463899717) {
        f3.a_2.g("WavHeaderReader", "Unsupported form type: $formType")
        return false
    }
    return true
}

/**
 * Registering only hands the analytics instance to the plugin.
 */
fun add(plugin: c9.l_2, analytics: b9.g_2) {
    plugin.f(analytics)
}
