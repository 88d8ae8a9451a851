/*
 * Holds the immutable state of the song creation screen. Callers change it by copying it with new
 * field values, as the lyrics collectors do through the view model's state flow.
 */
package app.generation

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse

data class UiState(
    val loading: Boolean = false,
    val lyricGenerationLoading: Boolean = false,
    val isCustom: Boolean = false,
    val isInstrumental: Boolean = false,
    val recommendStyles: List<String> = emptyList(),
    val lyricsInput: String = "",
    val styleInput: String = "",
    val titleInput: String = "",
    val songDescriptionInput: String = "",
    val songsRemaining: Int? = null,
    val timeLeft: Int? = null,
    val activeModel: String = "v3.5",
    val showUpsellDialog: Boolean = false,
    val showOutOfV4CreditsDialog: Boolean = false,
    val showingNoCreditsRemainingDialog: Boolean = false,
    val showingTooManyJobsDialog: Boolean = false,
    val showingInternalErrorDialog: Boolean = false,
    val subscriptionInfo: SubscriptionInfoResponse? = null
)
