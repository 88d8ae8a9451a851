package app.actions;

import T0.b_2;

/**
 * Static holders, built once when the class loads, that wrap each content lambda with its own
 * fixed integer key.
 */
public abstract class ComposableCache {
    public static final b_2 appBarContent;
    public static final b_2 bodyContent;
    public static final b_2 fabContent;
    public static final b_2 dialogContent;
    public static final b_2 sheetContent;

    static {
        IconComposable appBarIcon = IconComposable.instance;
        // Each wrapper gets its own integer key, so two wrappers never share a key.
        appBarContent = new b_2(false, -1217814470, appBarIcon);

        LazyItemContent body = LazyItemContent.TextItem;
        bodyContent = new b_2(false, -549405418, body);

        LazyItemContent fab = LazyItemContent.ProgressItem;
        fabContent = new b_2(false, 727063609, fab);

        LazyItemContent dialog = LazyItemContent.LabelItem;
        dialogContent = new b_2(false, -1202303568, dialog);

        LazyItemContent sheet = LazyItemContent.SpacerItem;
        sheetContent = new b_2(false, -1008040937, sheet);
    }
}
