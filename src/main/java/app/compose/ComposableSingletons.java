/*
 * Holds two shared ComposableLambda instances, each built once with false, a fixed integer and a
 * SingletonContent value.
 */
package app.compose;

public abstract class ComposableSingletons {
   public static final composable.ComposableLambda firstLambda = new composable.ComposableLambda(false, 1803996658, app.compose.SingletonContent.FIRST);
   public static final composable.ComposableLambda secondLambda = new composable.ComposableLambda(false, -541866391, app.compose.SingletonContent.SECOND);

}
