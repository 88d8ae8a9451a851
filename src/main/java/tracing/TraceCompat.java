/*
 * Static wrappers over android.os.Trace; setCounter takes the value first and reorders the
 * arguments into Trace's tag-first call.
 */
package tracing;

import android.os.Trace;

public abstract class TraceCompat {

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(int value, String tag) {
        Trace.setCounter(tag, value);
    }
}
