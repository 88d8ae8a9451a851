/*
 * Supplies analytics values. The legacy app build key is answered from a stored integer
 * preference, and every other key is handed to the parent provider.
 */
package app.settings2

import Nb.v_2
import analytics.AnalyticsClient
import analytics.AnalyticsValueProvider
import analytics.core.AnalyticsKey
import app.onboarding.screens.AppServices
import common.ConfigRepository

class LegacyBuildSettings(
    services: AppServices,
    client: AnalyticsClient,
    repository: ConfigRepository,
    identifier: String,
    dispatcher: v_2,
) : AnalyticsValueProvider(services, client, repository, identifier, dispatcher) {
    override fun valueFor(key: AnalyticsKey): String? =
        if (key == AnalyticsKey.LegacyAppBuild) {
            // -1 marks a missing stored build number
            val build = this.preferences.getInt(-1, key.keyName)
            // A stored 42 is returned as "42"; otherwise the key gets null.
            if (build != -1) build.toString() else null
        } else {
            // Any key other than LegacyAppBuild uses the parent's lookup unchanged.
            super.valueFor(key)
        }
}
