package coroutine.state
class SessionConfigRepository { val userState = kotlinx.coroutines.flow.MutableStateFlow<com.calvazo.android.common_networking.remote.session.User?>(null) }
