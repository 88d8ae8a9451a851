package songlist

import com.calvazo.android.common_networking.remote.session.User
import kotlinx.coroutines.flow.update

/**
 * Follows the signed-in user: remembered for the ownership checks, avatar shown in the state.
 */
class MySongsFlowSource(private val viewModel: SongListViewModel) : suspend (User?) -> Unit {
    override suspend fun invoke(user: User?) {
        // The user is stored before the state update. A null user clears both the stored user and
        // the avatar URL.
        viewModel.currentUser = user
        viewModel.subscriptionInfoState.update { it.copy(userAvatarUrl = user?.avatarImageUrl) }
    }
}
