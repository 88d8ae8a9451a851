/*
 * Holds five ComposableLambda singletons, each wrapping one ScreenComposables block under its own
 * fixed key with tracking set to false. They are built once at class initialisation, so every
 * caller shares the same lambda objects across compositions.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NavAnimationSpecs {

    public static final ComposableLambda enterSpec = ComposableLambdaKt.composableLambdaInstance(1395266721, false, ScreenComposables.enterContent);

    public static final ComposableLambda exitSpec = ComposableLambdaKt.composableLambdaInstance(1115776190, false, ScreenComposables.exitContent);

    public static final ComposableLambda popEnterSpec = ComposableLambdaKt.composableLambdaInstance(992622936, false, ScreenComposables.popEnterContent);

    public static final ComposableLambda popExitSpec = ComposableLambdaKt.composableLambdaInstance(-1309805003, false, ScreenComposables.popExitContent);

    public static final ComposableLambda defaultSpec = ComposableLambdaKt.composableLambdaInstance(1578822082, false, ScreenComposables.defaultContent);
}
