/*
 * Serializable body carrying an artist handle and a nullable unflag choice.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class FlagArtistProfileSpec(
    val handle: String,
    val unflag: Boolean?
)
