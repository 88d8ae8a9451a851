/*
 * Switches the saved model. From v4 it saves the name of the first version-3 model. Otherwise it
 * saves the name of the first version-4 model if the user is subscribed or has free v4 generations
 * left, and if not, it asks for the upsell dialog.
 */
package app.generation

import kotlinx.coroutines.flow.update

suspend fun CreateScreenViewModel.selectModelCoroutine() {
    val availableModels = userSessionManager.modelsState.value
    val v4Model = availableModels.firstOrNull { it.majorVersion == 4 }
    val v3Model = availableModels.firstOrNull { it.majorVersion == 3 }

    if (uiState.value.activeModel == "v4") {
        prefsDataStoreManager.saveString(v3Model?.name ?: "")
    } else {
        if (billingRepo.isSubscribed()) {
            if (v4Model != null) {
                prefsDataStoreManager.saveString(v4Model.name ?: "")
            }
        } else {
            // A null subscription state also passes this check, because null is not equal to zero.
            if (v4Model != null && billingRepo.subscriptionState.value?.freeMobileV4GensRemaining != 0) {
                prefsDataStoreManager.saveString(v4Model.name ?: "")
            } else {
                uiState.update { it.copy(showUpsellDialog = true) }
            }
        }
    }

}
