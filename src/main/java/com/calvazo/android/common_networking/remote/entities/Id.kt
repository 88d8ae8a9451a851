package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * An id on the wire: a value class, so it reads and writes as the plain JSON string.
 */
@Serializable
@JvmInline
value class Id(val value: String)
