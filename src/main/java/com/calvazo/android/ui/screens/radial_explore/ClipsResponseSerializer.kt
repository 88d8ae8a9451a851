/*
 * Converts between MiniClipsResponse and a flat JSON object whose keys are category names and
 * whose array values are clip lists. Deserialize reads the whole value as a JSON tree and then
 * decodes each array. Serialize writes the same flat shape back, with no categories wrapper.
 */
package com.calvazo.android.ui.screens.radial_explore

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object ClipsResponseSerializer : KSerializer<MiniClipsResponse> {
    override val descriptor: SerialDescriptor = MiniClipsResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): MiniClipsResponse {
        // Reading a JSON tree works only with a JSON decoder. A top level that is not an object
        // yields an empty map.
        val element = decoder.decodeSerializableValue(JsonElement.serializer())
        val categories = mutableMapOf<String, List<MiniClip>>()

        if (element is JsonObject) {
            // Only entries holding a JSON array are treated as clip categories; others are skipped.
            for ((key, value) in element) {
                if (value is JsonArray) {
                    // This uses the default Json instance, not the decoder's settings. For
                    // example, {"music":[{"clip_id":"a","title":"b"}],"count":3} keeps only music.
                    val clips = Json.decodeFromJsonElement(
                        ListSerializer(MiniClip.serializer()),
                        value
                    )
                    categories[key] = clips
                }
            }
        }
        return MiniClipsResponse(categories)
    }

    override fun serialize(encoder: Encoder, value: MiniClipsResponse) {
        // Each category becomes a key that holds its encoded clip array, so the output matches
        // what deserialize reads.
        val jsonObj = JsonObject(value.categories.mapValues { (_, clips) ->
            Json.encodeToJsonElement(ListSerializer(MiniClip.serializer()), clips)
        })
        encoder.encodeSerializableValue(JsonObject.serializer(), jsonObj)
    }
}
