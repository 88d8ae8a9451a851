package app.account

/**
 * Null in currentModel, activeModel or currentCreditAmount means the value is not known yet.
 */
data class UiState(
    val isScreenLoading: Boolean,
    val subscriptionTier: String,
    val currentModel: String?,
    val isCurrentModelLoading: Boolean,
    val isPro: Boolean,
    val activeModel: String?,
    val showUpsellDialog: Boolean,
    val currentCreditAmount: Int?,
)
