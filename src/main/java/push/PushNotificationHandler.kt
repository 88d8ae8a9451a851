package push

import android.content.Context
import com.braze.Braze
import com.calvazo.android.common_networking.remote.session.User

/**
 * The Braze side of push and in-app messaging: the user's profile as Braze sees it.
 */
class PushNotificationHandler(
    val context: Context,
) {
    /**
     * Switches Braze to this user, then copies the profile fields it has; fields that are null are
     * left as Braze holds them.
     */
    fun syncUser(user: User) {
        val braze = Braze.getInstance(context)
        // Switched first so the fields below land on this user; with no id, they go to the current
        // one.
        user.id?.let { braze.changeUser(it) }
        // With no current user, nothing is copied.
        val brazeUser = braze.currentUser ?: return
        user.email?.let { brazeUser.setEmail(it) }
        user.displayName?.let { brazeUser.setFirstName(it) }
        user.handle?.let { brazeUser.setCustomUserAttribute("handle", it) }
    }
}
