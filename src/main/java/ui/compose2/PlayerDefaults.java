package ui.compose2;

import T0.b_2;

public abstract class PlayerDefaults {
    public static final b_2 defaultContent;

    static {
        NextIconContent nextIcon = NextIconContent.instance;
        // Built once at class load around the shared NextIconContent instance.
        defaultContent = new b_2(false, -8403316, nextIcon);
    }
}
