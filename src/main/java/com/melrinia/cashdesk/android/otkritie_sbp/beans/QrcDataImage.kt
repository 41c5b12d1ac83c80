/*
 * Carries a QR code image as a media type plus a content string, both nullable and mapped to JSON
 * keys by Gson. Chained setters return the same object. equals, hashCode and toString cover both
 * fields.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Objects

class QrcDataImage(

    @SerializedName("mediaType")
    var mediaType: MediaType? = null,

    @SerializedName("content")
    var content: String? = null

) {

    private fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other == null || this::class != other::class) false
            else {
                val image = other as QrcDataImage
                // Two images with the same content but different media types are unequal, and
                // mediaType is compared through its own equals.
                Objects.equals(mediaType, image.mediaType)
                        && Objects.equals(content, image.content)
            }
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(mediaType, content)
    }

    override fun toString(): String {
        // Each field is printed on its own line, indented by toIndentedString, inside a
        // brace-delimited block.
        return "class QrcDataImage {\n" +
                "    mediaType: ${toIndentedString(mediaType)}\n" +
                "    content: ${toIndentedString(content)}\n}"
    }

    fun content(content: String?): QrcDataImage {
        this.content = content
        return this
    }

    fun mediaType(mediaType: MediaType?): QrcDataImage {
        this.mediaType = mediaType
        return this
    }

}
