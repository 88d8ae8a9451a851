/*
 * Base class for analytics events that also carry a method name; only screen is required.
 */
package app.tracking

abstract class MethodTrackingEvent(
    val trackingName: String? = null,
    val method: String? = null,
    val screen: String,
    val keepEventForAnalytics: Boolean = true,
    val metadata: Map<String, String>? = null,
)
