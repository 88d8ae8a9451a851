/*
 * Static helper that forwards a builder, text and one char to L0.n_2.g and returns the string it
 * gives back.
 */
package bo.app;

public abstract class h1_2 {
    public static String a(StringBuilder builder, String text, char c) {
        return L0.n_2.g(builder, text, c);
    }
}
