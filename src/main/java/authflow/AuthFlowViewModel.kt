package authflow

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel
import app.auth.AuthManager
import errordialog.TopLevelErrorManager

/** The sign-in flow's view model: holds the sign-in manager, the error dialogs and analytics. */
class AuthFlowViewModel(
    val authManager: AuthManager,
    val errorDialogManager: TopLevelErrorManager,
    val analyticsManager: AnalyticsManager,
) : ViewModel()
