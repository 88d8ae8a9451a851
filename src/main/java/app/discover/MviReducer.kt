package app.discover

import com.calvazo.android.common_networking.remote.session.User
import kotlinx.coroutines.flow.update

/**
 * Copies the signed-in user's avatar and display name into the feed state.
 */
class MviReducer(val viewModel: DiscoverViewModel) : suspend (User?) -> Unit {
    override suspend fun invoke(user: User?) {
        // A null user clears both the avatar and the name instead of keeping the previous values.
        viewModel.uiState.update { it.copy(userAvatarUrl = user?.avatarImageUrl, userDisplayName = user?.displayName) }
    }
}
