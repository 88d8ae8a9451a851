package app.ui.screen;

import ob.E_2;

public final class NullCheckCollector implements Qb.i_2 {

   public static final NullCheckCollector INSTANCE;

    /**
     * Any non-null value throws, so this collector suits only flows that emit nothing but null.
     */
    @Override
    public final Object emit(Object obj, sb.c_2 completion) {
        // Only null values are accepted; anything else fails as a bad cast.
        if (obj != null) {
            throw new ClassCastException();
        }
        return E_2.a;
    }

    static {
        // Created once when the class loads and shared through INSTANCE.
        NullCheckCollector nullCheckCollector = new NullCheckCollector();
        INSTANCE = nullCheckCollector;
    }
}
