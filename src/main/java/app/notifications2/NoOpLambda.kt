/*
 * Gives every notification item a null content type, so Compose treats all cards as one type.
 */
package app.notifications2

import com.calvazo.android.common_networking.remote.entities.NotificationsInner

internal object NoOpLambda : Function1<NotificationsInner, Any?> {
    override operator fun invoke(it: NotificationsInner): Any? {
        return null
    }
}
