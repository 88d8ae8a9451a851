/*
 * Pairs an amount with a nullable id for kotlinx.serialization encoding.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseSpec (
    val amount: Int,
    val id: String?,
)
