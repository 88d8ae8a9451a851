package app.onboarding.screens

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The crash reporter: Firebase Crashlytics of the default Firebase app. */
fun getCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
