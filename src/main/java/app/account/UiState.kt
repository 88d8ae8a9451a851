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
) {
    companion object {
        /**
         * The copy the Java updaters call: bit i of [mask] set keeps field i (declaration order) as
         * it is; a clear bit takes the value given, and for the two loading flags, false.
         */
        @JvmStatic
        fun copy(
            state: UiState,
            subscriptionTier: String?,
            currentModel: String?,
            isPro: Boolean,
            activeModel: String?,
            showUpsellDialog: Boolean,
            currentCreditAmount: Int?,
            mask: Int,
        ): UiState = UiState(
            isScreenLoading = state.isScreenLoading && mask and 1 != 0,
            subscriptionTier = if (mask and 2 != 0) state.subscriptionTier else subscriptionTier!!,
            currentModel = if (mask and 4 != 0) state.currentModel else currentModel,
            isCurrentModelLoading = state.isCurrentModelLoading && mask and 8 != 0,
            isPro = if (mask and 16 != 0) state.isPro else isPro,
            activeModel = if (mask and 32 != 0) state.activeModel else activeModel,
            showUpsellDialog = if (mask and 64 != 0) state.showUpsellDialog else showUpsellDialog,
            currentCreditAmount = if (mask and 128 != 0) state.currentCreditAmount else currentCreditAmount,
        )
    }
}
