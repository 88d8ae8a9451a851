/*
 * Offers one static accessor for a constraint layout scope's helpers hash code, for callers
 * outside the library.
 */
package Z1;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

/** ConstraintLayoutBaseScope.getHelpersHashCode(): Kotlin-internal, public to Java. */
public final class ScopeHash {
    public static int of(ConstraintLayoutBaseScope scope) {
        return scope.getHelpersHashCode();
    }
}
