package app.tracking

import com.singular.sdk.Singular

/**
 * The mobile measurement partner (Singular): attributes installs and events to the signed-in user.
 */
class MmpManager {
    /**
     * Call once the user is signed in.
     */
    fun setUserId(userId: String) {
        // The id is passed on unchanged; nothing checks for a blank id.
        Singular.setCustomUserId(userId)
    }
}
