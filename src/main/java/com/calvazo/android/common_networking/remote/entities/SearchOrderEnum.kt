/*
 * Two sort directions whose serial names, value and toString output are the same lowercase
 * strings, so encode and decode convert between constants and those strings.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SearchOrderEnum(val value: String) {
    @SerialName("asc")
    asc("asc"),

    @SerialName("desc")
    desc("desc") ;

    override fun toString(): String {
        return value
    }
    companion object {
        /**
         * Returns the lowercase value for an enum constant and null for anything else.
         */
        fun encode(data: Any?): String? {
            return if (data is SearchOrderEnum) {
                data.toString()
            } else {
                null
            }
        }
        /**
         * Matches by identity, then by lowercase string form, so "DESC" gives desc and unmatched
         * input gives null.
         */
        fun decode(data: Any?): SearchOrderEnum? {
            if (data == null) { return null }
            val dataStr = data.toString().lowercase()
            for (value in entries) {
                if (data === value) { return value }
                if (dataStr == value.toString().lowercase()) { return value }
            }
            return null
        }
    }
}
