/*
 * Search body whose optional query list serializes as search_queries and defaults to null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchRequest(@SerialName("search_queries") val searchQueries: List<SearchQuerySchema>? = null) {
}
