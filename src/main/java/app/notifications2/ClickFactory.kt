package app.notifications2

import android.content.Context

/** Opens the system page where the user allows this app's notifications. */
fun interface ClickFactory {
    fun openNotificationSettings(context: Context)
}

/** Takes the view model's events without acting on them (the screen reacts to them itself). */
object EventsCollector : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
