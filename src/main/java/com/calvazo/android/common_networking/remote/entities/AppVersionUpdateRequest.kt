package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * Sent as an empty JSON object: the client header already names the platform and version.
 */
@Serializable
class AppVersionUpdateRequest
