/*
 * Builds the notifications LazyColumn in order: an optional banner, then notifications grouped
 * into age buckets by updatedAt, then a footer. Each bucket is shown as a text header followed by
 * one card per notification. Buckets appear in a fixed order from Today to Older. Only the six
 * listed notification types are kept, and a bucket that is empty after filtering gets no header.
 */
package app.notifications2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class NotificationsListLambda(
    private val showHeader: Boolean,
    private val notifications: List<NotificationsInner>?,
    private val bannerVisible: MutableState<Boolean>,
    private val navigator: ClickFactory,
    private val context: Context,
    private val onNotificationClick: (NotificationsInner) -> Unit,
    private val uiState: HomeUiState?,
    private val viewModel: NotificationsViewModel?
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        // The banner is added only when both showHeader and bannerVisible.value are false.
        if (!showHeader) {
            if (!bannerVisible.value) {
                LazyColumn.item {
                    NotificationsBanner(navigator, context, bannerVisible)
                }
            }

        }

        // Buckets notifications by how long ago they were last updated.
        val grouped = if (notifications != null) {
            val now = Instant.now()
            val zone = ZoneId.systemDefault()
            val today = LocalDate.now(zone).atStartOfDay(zone).toInstant()
            // Instant.parse requires ISO-8601 instant text and throws otherwise, which aborts
            // building the whole list.
            notifications.groupBy { notification ->
                val updatedAt = Instant.parse(notification.updatedAt).atZone(zone).toInstant()
                // Checks run in order and the first match wins. DAYS.between counts whole 24-hour
                // periods. An item updated 30 hours ago, before today's midnight, gives 1 and
                // lands in Yesterday. One updated 8 days ago gives 8 and falls through to Past
                // Month.
                when {
                    updatedAt.isAfter(today) -> "Today"
                    ChronoUnit.DAYS.between(
                        updatedAt,
                        now
                    ) <= 1 -> "Yesterday"

                    ChronoUnit.DAYS.between(
                        updatedAt,
                        now
                    ) <= 7 -> "Past Week"

                    ChronoUnit.DAYS.between(
                        updatedAt,
                        now
                    ) <= 30 -> "Past Month"

                    else -> "Older"
                }
            }
        } else {
            emptyMap()
        }
        val grouping = grouped
        val listOf = listOf(
            "Today",
            "Yesterday",
            "Past Week",
            "Past Month",
            "Older"
        )
        val showGrouping = listOf(
            "follow",
            "clip_like",
            "playlist_like",
            "clip_comment",
            "comment_like",
            "comment_reply"
        )
        val listOf1 = listOf

        // Iterating the fixed label list rather than the map keeps the bucket order the same
        // whatever order groupBy met the notifications in.
        for (grouperIt in listOf1) {
            val contents = grouping.get(grouperIt)
            if (contents != null) {
                val results = mutableListOf<NotificationsInner>()
                for (it in contents) {
                    if (it.notificationType in showGrouping) results.add(it)
                }
                if (results.isNotEmpty()) {
                    val notificationsIt = results
                    LazyColumn.item { Text(text = grouperIt) }
                    LazyColumn.items(notificationsIt, contentType = NoOpLambda) { notification ->
                        NotificationCard(notification, onNotificationClick, showGrouping, uiState, viewModel)
                    }
                }
            }
        }
        LazyColumn.item {
            NotificationsListFooter()
        }
    }
}
