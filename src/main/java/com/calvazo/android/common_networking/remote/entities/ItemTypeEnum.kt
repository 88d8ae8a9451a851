/*
 * Maps item types to their wire strings, decoding loosely from any value and encoding back to the
 * string.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ItemTypeEnum(val value: String) {
    @SerialName("clip")
    clip("clip"),

    @SerialName("playlist")
    playlist("playlist");

    override fun toString(): String = value

    companion object {
        /**
         * Returns an enum value passed in as is, otherwise compares lowercased text, so "PLAYLIST"
         * gives playlist; null or unmatched input gives null.
         */
        fun decode(data: Any?): ItemTypeEnum? {
            if (data != null) {
                val dataStr = data.toString().lowercase()
                enumValues<ItemTypeEnum>().forEach { enumValues ->
                    if (data == enumValues) {
                        return enumValues
                    } else if (dataStr == enumValues.toString().lowercase()) {
                        return enumValues
                    }
                }
            }

            return null
        }

        /**
         * Any input that is not an ItemTypeEnum yields null.
         */
        fun encode(data: Any?): String? {
            if (data is ItemTypeEnum) {
                return data.toString()
            }
            return null
        }
    }
}
