/*
 * Creates three composable lambda instances once, during class initialisation, each under its own
 * fixed key with tracking off: one wraps the shared NotificationLabelContent in RowScopeContent,
 * the other two wrap the first and second NotificationTextContent variants.
 */
package app.notifications2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NotificationComposables {
    public static final ComposableLambda content;
    public static final ComposableLambda followButtonContent;
    public static final ComposableLambda secondComposable;

    static {
        NotificationLabelContent notificationLabelContent = NotificationLabelContent.INSTANCE;
        // Being static finals, these instances are shared by every caller rather than allocated
        // per composition.
        followButtonContent = ComposableLambdaKt.composableLambdaInstance(-839185673, false, new RowScopeContent(notificationLabelContent));
        NotificationTextContent notificationTextContent = NotificationTextContent.firstVariant;
        content = ComposableLambdaKt.composableLambdaInstance(1261949338, false, notificationTextContent);
        NotificationTextContent notificationTextContent2 = NotificationTextContent.secondVariant;
        secondComposable = ComposableLambdaKt.composableLambdaInstance(1390893444, false, notificationTextContent2);
    }
}
