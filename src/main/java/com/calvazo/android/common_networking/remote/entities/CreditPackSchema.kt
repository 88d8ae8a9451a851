package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * A credit pack on offer; id and amount are what a PurchaseSpec sends back.
 */
@Serializable
data class CreditPackSchema(
    val id: String,
    val amount: Int,
)
