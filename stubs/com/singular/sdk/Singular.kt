// A stand-in for the Singular attribution SDK (com.singular.sdk), which is not served here. It
// holds only the members the app calls, and sends nothing anywhere.
package com.singular.sdk

object Singular {
    /** The real SDK reports the event for attribution; here nothing is reported. */
    @JvmStatic
    fun event(name: String): Boolean = false

    /** The real SDK ties later events to this id; here nothing is kept. */
    @JvmStatic
    fun setCustomUserId(customUserId: String) {
    }
}
