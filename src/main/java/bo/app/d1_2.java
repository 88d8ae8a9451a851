/*
 * Static helper that forwards a builder, text and suffix to A0.b_2.l and returns the string it
 * gives back.
 */
package bo.app;

public abstract class d1_2 {
    public static String a(StringBuilder builder, String text, String suffix) {
        return A0.b_2.l(builder, text, suffix);
    }
}
