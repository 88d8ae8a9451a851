@file:JvmName("ContextUtils")

package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity a context belongs to, looking through context wrappers; null outside one. */
fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        // An Activity is itself a ContextWrapper, so it must be tested before unwrapping to its
        // base context, or it would be skipped.
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
