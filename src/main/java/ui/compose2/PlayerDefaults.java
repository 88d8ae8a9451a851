/*
 * Builds, once at class load, a ComposableLambda with key -8403316 that wraps
 * NextIconContent.instance, so every user shares that one object.
 */
package ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlayerDefaults {
    public static final ComposableLambda defaultContent;

    static {
        NextIconContent nextIcon = NextIconContent.instance;
        defaultContent = ComposableLambdaKt.composableLambdaInstance(-8403316, false, nextIcon);
    }
}
