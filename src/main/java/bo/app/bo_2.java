/*
 * Comparator that orders z80 objects by passing their b fields to B.c_2.j; any other argument type
 * throws ClassCastException.
 */
package bo.app;

import java.util.Comparator;

public final class bo_2 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return B.c_2.j(((z80) first).b, ((z80) second).b);
    }
}
