/*
 * Serializable class with no properties, so it holds no data of its own.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
class GenMetadataSchemaHistoryInner
