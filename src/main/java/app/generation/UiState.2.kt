/*
 * This immutable snapshot holds the create screen's inputs, flags, credits, model name,
 * subscription info and suggested styles; the view model replaces it with copy on every change.
 */
package app.generation

data class UiState(
    val lyricGenerationLoading: Boolean,
    val isCustom: Boolean,
    val isInstrumental: Boolean,
    val lyricsInput: String?,
    val styleInput: String?,
    val titleInput: String?,
    val songDescriptionInput: String?,
    val songsRemaining: Int?,
    val activeModel: String?,
    val showUpsellDialog: Boolean,
    val showOutOfV4CreditsDialog: Boolean,
    val showingNoCreditsRemainingDialog: Boolean,
    val showingTooManyJobsDialog: Boolean,
    val showingInternalErrorDialog: Boolean,
    val subscriptionInfo: SubscriptionInfoResponse?,
    val recommendStyles: List<String>,
)
