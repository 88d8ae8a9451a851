package app.paywall

/**
 * Where the user's subscription is billed, from the backend's answer; NONE when there is none,
 * UNKNOWN until the answer comes.
 */
enum class BillingPlatform { STRIPE, GOOGLE_PLAY, APPLE_APP_STORE, NONE, UNKNOWN }
