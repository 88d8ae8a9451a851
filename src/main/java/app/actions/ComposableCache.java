/*
 * Creates five ComposableLambda holders once, when the class is first initialised, so every caller
 * shares the same instances instead of building new ones per composition. Each pairs a fixed key
 * with a stateless content object: IconComposable.instance for appBarContent and a LazyItemContent
 * entry for each of the other four.
 */
package app.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class ComposableCache {
    public static final ComposableLambda appBarContent;
    public static final ComposableLambda bodyContent;
    public static final ComposableLambda fabContent;
    public static final ComposableLambda dialogContent;
    public static final ComposableLambda sheetContent;

    static {
        IconComposable appBarIcon = IconComposable.instance;
        appBarContent = ComposableLambdaKt.composableLambdaInstance(-1217814470, false, appBarIcon);

        LazyItemContent body = LazyItemContent.TextItem;
        bodyContent = ComposableLambdaKt.composableLambdaInstance(-549405418, false, body);

        LazyItemContent fab = LazyItemContent.ProgressItem;
        fabContent = ComposableLambdaKt.composableLambdaInstance(727063609, false, fab);

        LazyItemContent dialog = LazyItemContent.LabelItem;
        dialogContent = ComposableLambdaKt.composableLambdaInstance(-1202303568, false, dialog);

        LazyItemContent sheet = LazyItemContent.SpacerItem;
        sheetContent = ComposableLambdaKt.composableLambdaInstance(-1008040937, false, sheet);
    }
}
