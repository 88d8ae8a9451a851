package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * confirmation carries the fixed word the server asks for ("confirm_delete").
 */
@Serializable
data class DeleteAccountSpec(
    val confirmation: String
)
