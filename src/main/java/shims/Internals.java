/*
 * Exposes Compose, Material 3 and ConstraintLayout members that Kotlin callers cannot reach by
 * name, as static Java methods that forward to them one to one. The restart blocks use
 * updateChangedFlags, the text helpers use sp, and CommonHelpers uses boxScope. No method keeps
 * state between calls.
 */
package shims;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.DimensionDescription;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnitKt;

/** Compose functions that are PublishedApi-internal to Kotlin but public to Java. */
public final class Internals {
    /**
     * Restart blocks pass `changed or 1` through this before composing their function again.
     */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * Hands the message to the runtime's immediate error report.
     */
    public static void composeImmediateRuntimeError(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }

    /**
     * This is the CompositionLocal that MaterialTheme reads its colours from.
     */
    public static ProvidableCompositionLocal<ColorScheme> localColorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }

    /** x.sp as the packed long Java sees. */
    public static long sp(int value) {
        // TextUnit is a value class, so Java sees a long. 16.sp carries the sp type bit
        // 0x100000000 over the float bits 0x41800000, which gives 0x141800000, and shims.textUnit
        // reads that back as sp.
        return TextUnitKt.getSp(value);
    }

    /**
     * Same packing as the Int overload, with the value taken as a double.
     */
    public static long sp(double value) {
        return TextUnitKt.getSp(value);
    }

    /**
     * The name carries the module suffix that Kotlin gives internal members on the JVM, which is
     * how Java calls the default button colours for a scheme.
     */
    public static ButtonColors defaultButtonColors(ColorScheme colorScheme) {
        return ButtonDefaults.INSTANCE.getDefaultButtonColors$material3(colorScheme);
    }

    /**
     * Same route, for the top app bar's default colours.
     */
    public static TopAppBarColors defaultTopAppBarColors(ColorScheme colorScheme) {
        return TopAppBarDefaults.INSTANCE.getDefaultTopAppBarColors$material3(colorScheme);
    }

    /**
     * Same route, for the slider's default colours.
     */
    public static SliderColors defaultSliderColors(ColorScheme colorScheme) {
        return SliderDefaults.INSTANCE.getDefaultSliderColors$material3(colorScheme);
    }

    /**
     * This is the receiver that CommonHelpers.invokeContent hands to Box content.
     */
    public static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }

    /**
     * The measure policy a Box uses for this content alignment and min-constraint flag.
     */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Takes the caller's composer and changed mask and passes them straight through.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Column counterpart of rowMeasurePolicy, with the composer passed through the same way.
     */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Resolves composed modifier elements in the given composer before a layout node takes the
     * modifier.
     */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ConstraintLayout's symbolic dimension ("spread" = fillToConstraints, "wrap" = wrapContent, ...). */
    public static Dimension dimension(String symbol) {
        // The symbol is not checked here, so any string becomes a dimension description.
        return new DimensionDescription(symbol);
    }

    /**
     * Each call returns a new scope, so scopes share nothing.
     */
    public static ConstraintLayoutScope constraintLayoutScope() {
        return new ConstraintLayoutScope();
    }

    /**
     * The element that weight(weight, fill) adds inside a Row or Column. When fill is true, the
     * child takes its whole share.
     */
    public static Modifier layoutWeight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    /** TransformOrigin(x, y) as the packed long Java sees. */
    public static long transformOrigin(float pivotX, float pivotY) {
        // Both floats are packed into one long, so (0.5f, 0.5f) is the centre of the layer.
        return TransformOriginKt.TransformOrigin(pivotX, pivotY);
    }

    /**
     * s0.d_2 reads this long back as the line span with toInt().
     */
    public static long gridItemSpan(int span) {
        return LazyGridSpanKt.GridItemSpan(span);
    }

    /** MaterialTheme.typography / colorScheme read with an explicit composer. */
    public static androidx.compose.material3.Typography typography(androidx.compose.runtime.Composer composer) {
        // Passes changed 0, so the read never counts as unchanged.
        return androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, 0);
    }

    public static ColorScheme colorScheme(androidx.compose.runtime.Composer composer) {
        // Reads the colours the same way as typography, with changed 0.
        return androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private Internals() {
    }
}
