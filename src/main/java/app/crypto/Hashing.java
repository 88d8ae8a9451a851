package app.crypto;

/** Code R8 outlined from compiled composable lambdas, under the name the settings graph calls it by. */
public final class Hashing {
    /** changed.intValue() after the two parameter null checks of a composable lambda (as g.f_2.s). */
    public static int checkArguments(Number changed, Object a, String aName, Object b, String bName) {
        // Arguments pass to g.f_2.s in the same order, and its int result is returned as it is.
        return g.f_2.s(changed, a, aName, b, bName);
    }

    private Hashing() {
    }
}
