/*
 * Enum of image media types that Gson reads and writes as their MIME strings through the nested
 * Adapter, which maps strings back via fromValue.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

/**
 * A media type of image
 * Values: PNG, SVG_XML
 */
@JsonAdapter(MediaType.Adapter::class)
enum class MediaType(val value: String) {
    PNG("image/png"), SVG_XML("image/svg+xml");

    override fun toString(): String {
        return value
    }

    class Adapter : TypeAdapter<MediaType>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: MediaType?) {
            // A null enumeration throws NullPointerException, so this adapter cannot write a JSON
            // null.
            jsonWriter.value(enumeration!!.value)
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): MediaType? {
            val value = jsonReader.nextString()
            return MediaType.fromValue(value.toString())
        }

    }

    companion object {
        /**
         * Linear scan over values(); an unknown string such as image/jpeg yields null instead of
         * an exception.
         */
        fun fromValue(text: String): MediaType? {
            for (b in values()) {
                if (b.value == text) {
                    return b
                }
            }
            return null
        }
    }
}
