package device

import android.content.Context

/** Holds the application's context for the parts of the app that outlive any screen. */
class AppContextManager(val context: Context)
