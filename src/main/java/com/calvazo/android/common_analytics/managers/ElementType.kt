/*
 * Names the kind of element an event refers to; AnalyticStringEvent stores it in elementType and
 * defaults it to None.
 */
package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName equals the constant's value, so the encoded string and value agree; a new
 * constant needs both kept identical to preserve that.
 */
@Serializable
enum class ElementType(val value: String) {
    /**
     * Default for AnalyticStringEvent.elementType when an event names no element.
     */
    @SerialName("none") None("none"),
    @SerialName("button") Button("button"),
    @SerialName("banner") Banner("banner"),
    @SerialName("alert") Alert("alert"),
    @SerialName("toolbar_button") ToolbarButton("toolbar_button"),
    @SerialName("list_row") ListRow("list_row"),
    @SerialName("toast") Toast("toast"),
    @SerialName("profile") Profile("profile"),
    @SerialName("phone_number") PhoneNumber("phone_number"),
    @SerialName("phone_code") PhoneCode("phone_code"),
    @SerialName("user") User("user"),
    @SerialName("permissions") Permissions("permissions"),
    @SerialName("display_name") DisplayName("display_name"),
    @SerialName("handle") Handle("handle"),
    @SerialName("clip") Clip("clip"),
    @SerialName("clip_or_playlist") ClipOrPlaylist("clip_or_playlist"),
    @SerialName("playlist") Playlist("playlist"),
    @SerialName("url") Url("url"),
    @SerialName("time_interval") TimeInterval("time_interval"),
    @SerialName("upload_request_id") UploadRequestId("upload_request_id"),
    @SerialName("upload_request_status") UploadRequestStatus("upload_request_status"),
    @SerialName("audio") Audio("audio"),
    @SerialName("lyrics") Lyrics("lyrics"),
    @SerialName("image") Image("image"),
    @SerialName("video") Video("video"),
    @SerialName("camera") Camera("camera"),
    @SerialName("tab") Tab("tab"),
    /**
     * Decoding a string that matches none of these serial names throws a SerializationException
     * under the default Json setup.
     */
    @SerialName("text_field") TextField("text_field"),
}
