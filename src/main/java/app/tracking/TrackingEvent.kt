/*
 * Base analytics event requiring a screen; keepEffectForAnalytics is always true in every
 * subclass.
 */
package app.tracking

abstract class TrackingEvent(
    val trackingName: String? = null,
    val screen: String,
    val metadata: Map<String, String>? = null,
) {
    val keepEffectForAnalytics: Boolean = true
}
