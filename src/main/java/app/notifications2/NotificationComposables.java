package app.notifications2;

import T0.b_2;

/**
 * Holds shared composable wrappers, each created once when the class is first loaded and keyed by
 * the number passed to b_2.
 */
public abstract class NotificationComposables {
    public static final b_2 firstComposable;
    public static final b_2 labelComposable;
    public static final b_2 secondComposable;

    static {
        NotificationLabelContent notificationLabelContent = NotificationLabelContent.INSTANCE;
        // The keys given to b_2 differ for each wrapper; giving two wrappers the same key could
        // make them clash.
        labelComposable = new b_2(false, -839185673, notificationLabelContent);
        NotificationTextContent notificationTextContent = NotificationTextContent.firstVariant;
        firstComposable = new b_2(false, 1261949338, notificationTextContent);
        NotificationTextContent notificationTextContent2 = NotificationTextContent.secondVariant;
        secondComposable = new b_2(false, 1390893444, notificationTextContent2);
    }
}
