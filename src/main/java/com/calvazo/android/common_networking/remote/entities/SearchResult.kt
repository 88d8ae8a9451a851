/*
 * Serializable search response that maps string keys to BaseSearchResult entries.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class SearchResult(
    val result: Map<String, BaseSearchResult>
) {}
