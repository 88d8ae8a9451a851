package com.calvazo.android.common_networking.remote.session

import kotlinx.serialization.Serializable

/**
 * The signed-in user and the models it may generate with; null when the server sends none.
 */
@Serializable
data class GetSessionConfigResponseEntity(
    val user: User? = null,
    val models: List<Model>? = null
)
