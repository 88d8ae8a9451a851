/*
 * Measures children by delegating to measurer.e, passing the constraints, the layout direction,
 * layoutInfo, the measurables and a fresh LinkedHashMap, and gets back a size packed into one
 * long. The same list and map then go into a CollectionUpdateAction handed to MeasureScope.S
 * together with the unpacked width and height. The three branches differ only in the mode number
 * given to that action.
 */
package ui.compose2;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.LinkedHashMap;
import java.util.List;

import L0.g0_2;

import Z1.r_2;

public final class SizedMeasurePolicy implements MeasurePolicy {

    /**
     * Forwarded as the last argument of CollectionUpdateAction: 0 and 1 pass through, and every
     * other value becomes 2.
     */
    public final int mode;
    public final g0_2 state;
    public final r_2 measurer;
    public final Z1.n_2 layoutInfo;
    public final g0_2 scrollState;

    public SizedMeasurePolicy(final g0_2 state, final r_2 measurer, final Z1.n_2 layoutInfo, final g0_2 scrollState, final int mode) {
        this.mode = mode;
        this.state = state;
        this.measurer = measurer;
        this.layoutInfo = layoutInfo;
        this.scrollState = scrollState;
    }

    @Override
    public final MeasureResult measure_3p2s80s(
        final MeasureScope localLayout,
        final List list,
        final long n
    ) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                // A new map is created on every measure pass, so nothing in it carries over
                // between passes.
                final LinkedHashMap o = new LinkedHashMap();
                // The value of state is read and dropped before measuring, and scrollState is read
                // and dropped after it; only the reads themselves happen.
                this.state.getValue();
                final LayoutDirection layoutDirection = localLayout.getLayoutDirection();
                final Z1.n_2 layoutInfo = this.layoutInfo;
                final long e = this.measurer.e(n, layoutDirection, layoutInfo, list, o);
                this.scrollState.getValue();
                final long n2 = e;
                // Width is the upper 32 bits of e and height the lower 32 bits. For example,
                // 0x0000012C000000C8 gives a width of 300 and a height of 200.
                return MeasureScope.S(localLayout, (int)(n2 >> 32), (int)(n2 & 0xFFFFFFFFL), new CollectionUpdateAction(this.measurer, list, o, 0));
            }
            case 1: {
                final LinkedHashMap o = new LinkedHashMap();
                this.state.getValue();
                final LayoutDirection layoutDirection2 = localLayout.getLayoutDirection();
                final Z1.n_2 layoutInfo2 = this.layoutInfo;
                final long e = this.measurer.e(n, layoutDirection2, layoutInfo2, list, o);
                this.scrollState.getValue();
                final long n2 = e;
                return MeasureScope.S(localLayout, (int)(n2 >> 32), (int)(n2 & 0xFFFFFFFFL), new CollectionUpdateAction(this.measurer, list, o, 1));
            }
            default: {
                final LinkedHashMap o = new LinkedHashMap();
                this.state.getValue();
                final LayoutDirection layoutDirection3 = localLayout.getLayoutDirection();
                final Z1.n_2 layoutInfo3 = this.layoutInfo;
                final long e = this.measurer.e(n, layoutDirection3, layoutInfo3, list, o);
                this.scrollState.getValue();
                final long n2 = e;
                return MeasureScope.S(localLayout, (int)(n2 >> 32), (int)(n2 & 0xFFFFFFFFL), new CollectionUpdateAction(this.measurer, list, o, 2));
            }
        }
    }
}
