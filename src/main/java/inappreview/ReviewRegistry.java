package inappreview;

import app.callbacks.HashCombiner;

import android.os.Process;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class ReviewRegistry {
    public static final HashMap registry;

    static {
        // The set is built and discarded, so it has no effect.
        new HashSet(Arrays.asList("native", "unity"));
        registry = new HashMap();
        // Builds the process tag for the version key; the result is not kept.
        int myUid = Process.myUid();
        int myPid = Process.myPid();
        // The concatenated string is computed and then discarded.
        String concat = HashCombiner.formatPair(myUid, myPid, "UID: [", "]  PID: [", "] ").concat("PlayCoreVersion");
    }
}
