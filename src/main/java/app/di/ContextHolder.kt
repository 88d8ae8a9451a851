package app.di

import android.content.Context

/** The application context as the app component hands it to the objects it builds. */
class ContextHolder(val context: Context)
