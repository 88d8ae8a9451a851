package app.ui.screen;

import kotlin.Unit;

public final class NullCheckCollector implements kotlinx.coroutines.flow.FlowCollector {

   public static final NullCheckCollector INSTANCE;

    /**
     * Any non-null value throws, so this collector suits only flows that emit nothing but null.
     */
    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation completion) {
        // Only null values are accepted; anything else fails as a bad cast.
        if (obj != null) {
            throw new ClassCastException();
        }
        return Unit.INSTANCE;
    }

    static {
        // Created once when the class loads and shared through INSTANCE.
        NullCheckCollector nullCheckCollector = new NullCheckCollector();
        INSTANCE = nullCheckCollector;
    }
}
