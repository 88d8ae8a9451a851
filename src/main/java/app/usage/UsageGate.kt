/*
 * Checks usage milestones against stored preferences. Each method reads one counter and the
 * display name epoch, and it emits on usageEvents when both conditions hold. It emits again on
 * every later call that still passes.
 */
package app.usage

import app.prefs.PrefsRepository
import java.time.Instant
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * Emits when the stored display name epoch is older than 30 days AND a total count
 * reaches its threshold: 10 (creations), 3 (likes), 2 (shares).
 */
class UsageGate(
    val prefsDataStoreManager: PrefsRepository
) {
    /**
     * With no subscriber an emit is dropped, and up to 7 pending events are buffered before emit
     * suspends.
     */
    val usageEvents = MutableSharedFlow<String>(extraBufferCapacity = 7)

    private suspend fun isOlderThanThirtyDays(): Boolean {
        val epoch = prefsDataStoreManager.displayNameEpochFlow.first()
        // Thirty days is 2,592,000,000 ms, so an epoch of 0 always passes.
        return Instant.now().toEpochMilli() - epoch >= 30.days.inWholeMilliseconds
    }

    suspend fun maybeEmitAtTen() {
        val c = prefsDataStoreManager.getCreateCount()
        if (isOlderThanThirtyDays() && c >= 10) usageEvents.emit("")
    }

    suspend fun maybeEmitAtThree() {
        val c = prefsDataStoreManager.getLikeCount()
        if (isOlderThanThirtyDays() && c >= 3) usageEvents.emit("")
    }

    suspend fun maybeEmitAtTwo() {
        val c = prefsDataStoreManager.getShareCount()
        if (isOlderThanThirtyDays() && c >= 2) usageEvents.emit("")
    }
}
