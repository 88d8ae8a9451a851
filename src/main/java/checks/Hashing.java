package checks;

import androidx.compose.runtime.Composer;

/** Code R8 outlined from compiled composable lambdas (as g.f_2), under the names the account destination calls. */
public final class Hashing {
    /** changed.intValue() after the two parameter null checks of a composable lambda. */
    public static int checkComposableArgs(Number changed, Object a, String aName, Object b, String bName) {
        return g.f_2.s(changed, a, aName, b, bName);
    }

    /** Closes the current replace group, opens the next one and reports whether the value changed. */
    public static boolean changedInNewGroup(Composer composer, boolean unused, int key, Object value) {
        // unused is passed through unchanged. key opens the group that the value is checked in.
        return g.f_2.u(composer, unused, key, value);
    }

    private Hashing() {
    }
}
