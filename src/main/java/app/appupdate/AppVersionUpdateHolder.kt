/*
 * Wraps an AppVersionUpdateService in a holder that exposes it as a read-only property.
 */
package app.appupdate

import com.calvazo.android.common_networking.remote.session.AppVersionUpdateService

class AppVersionUpdateHolder(
    val appVersionUpdateService: AppVersionUpdateService,
)
