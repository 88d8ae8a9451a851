package app.notifications

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.common_networking.remote.entities.ReadNotificationsSpec
import com.calvazo.android.common_networking.remote.notification.NotificationService
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class NotificationsStore(
    private val notificationService: NotificationService,
) {
    /**
     * Starts with no list and no unread flag until the first successful load.
     */
    val alertsState = MutableStateFlow(InAppNotificationsState(null, false))

    // Timestamp passed to the next fetch; starts at the epoch and is replaced by the server's notifiedAt
    private var notifiedAt = DateTimeFormatter
        .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .withZone(ZoneOffset.UTC)
        .format(Instant.EPOCH)

    /**
     * Loads the whole list again from the start, so read marks made since show; until that load
     * answers, the list reads as not loaded.
     */
    suspend fun refresh() {
        notifiedAt = DateTimeFormatter
            .ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC)
            .format(Instant.EPOCH)
        alertsState.update { InAppNotificationsState(null, false) }
        loadNotifications()
    }

    suspend fun loadNotifications() {
        try {
            val notifsResponse = notificationService.getNotifications(notifiedAt).body()
            alertsState.update {
                // Appends to the notifications already held, so each fetch adds only what the
                // server returns since the last notifiedAt; a failed fetch leaves the list
                // unchanged.
                val newNotifs = it.notifications?.toMutableList() as ArrayList<NotificationsInner>? ?: arrayListOf()
                newNotifs.addAll(notifsResponse?.notifications ?: emptyList())

                InAppNotificationsState(
                    notifications = newNotifs,
                    hasUnreadNotifications = newNotifs.any { notif -> notif.isRead == false },
                )
            }

            // If the server omits notifiedAt, the current UTC time is used so the next fetch does
            // not start again from the epoch.
            notifiedAt = notifsResponse?.notifiedAt
                ?: DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    .withZone(ZoneOffset.UTC)
                    .format(Instant.now())
        } catch (e: Exception) {
            // Any failure is recorded and swallowed, and notifiedAt keeps its old value so the
            // same window is asked for again next time.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    suspend fun markRead(ids: List<String>) {
        try {
            notificationService.markNotificationsAsRead(
                readNotificationsSpec = ReadNotificationsSpec(
                    ids = ids.toMutableList()
                ),
            )
        } catch (e: Exception) {
            // A failed mark-as-read is only recorded; local state is never changed here, so unread
            // flags stay as they were.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
