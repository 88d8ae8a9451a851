/*
 * Holds a user setting whose shown_creation_tour key reads as true when absent on decode.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserConfigSchema(
    @SerialName("shown_creation_tour") val shownCreationTour: Boolean? = true
)
