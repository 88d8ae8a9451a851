/*
 * Keeps the theme screen state. On creation it collects the stored theme mode in viewModelScope
 * and copies each value into _uiState, which starts as SYSTEM and not loading. setThemeMode only
 * writes through the prefs manager, so _uiState changes only when the themeMode flow emits.
 */
package app.theme

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.PrefsDataStoreManager
import app.prefs.ThemeMode

class ThemeViewModel(
    val prefsDataStoreManager: PrefsDataStoreManager
) : ViewModel() {

    val _uiState = MutableStateFlow(
        UiState(
            loading = false,
            themeMode = ThemeMode.SYSTEM
        )
    )

    init {
        prefsDataStoreManager.themeMode
            .onEach { themeMode ->
                _uiState.update { oldState ->
                    oldState.copy(
                        themeMode = themeMode
                    )
                }
            }.catch {
                // Failures while reading the stored theme are only reported
                FirebaseCrashlytics.getInstance().recordException(it)
            }.launchIn(viewModelScope)
    }

    fun setThemeMode(themeMode: ThemeMode) {
        viewModelScope.launch {
            prefsDataStoreManager.setThemeMode(themeMode)
        }
    }
}
