package app.ui.screen

import com.calvazo.android.common_networking.remote.session.User

data class ProfileUiState(
    val user: User?,
    val userHandle: String,
    val displayName: String,
    val avatarImageUrl: String,
) {
    // Also mixes in the constant loading / error dialog flags shown in toString
    override fun hashCode(): Int {
        // Starts from a constant flag's hash, so the result differs from the generated data class
        // hash.
        var result = false.hashCode()
        result = result * 31 + (user?.hashCode() ?: 0)
        result = result * 31 + userHandle.hashCode()
        result = result * 31 + displayName.hashCode()
        result = result * 31 + avatarImageUrl.hashCode()
        result = result * 31 + false.hashCode()
        // Trailing multiply keeps the slot of the always-null message field, whose hash is 0.
        return result * 31
    }

    override fun toString(): String {
        // The loading, error and message fields are fixed constants, not stored properties.
        return "UiState(loading=${false}, user=$user, userHandle=$userHandle, displayName=$displayName, avatarImageUrl=$avatarImageUrl, errorDialogActive=${false}, errorDialogMessaging=${null})"
    }

    companion object {
        /**
         * copy() for the Java callers. The mask counts the fields as toString lists them (loading,
         * user, userHandle, displayName, avatarImageUrl, ...): a set bit keeps that field as it
         * is in state.
         */
        @JvmStatic
        fun copy(state: ProfileUiState, user: User?, userHandle: String?, displayName: String?, mask: Int) = state.copy(
            user = if (mask and 2 != 0) state.user else user,
            userHandle = if (mask and 4 != 0 || userHandle == null) state.userHandle else userHandle,
            displayName = if (mask and 8 != 0 || displayName == null) state.displayName else displayName,
        )
    }
}
