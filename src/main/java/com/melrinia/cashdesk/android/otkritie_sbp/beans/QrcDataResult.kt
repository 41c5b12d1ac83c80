/*
 * Holds a QR code result made of an id, a payload string and an optional image, mapped to JSON
 * keys by Gson. Chained setters return the same object. equals, hashCode and toString cover all
 * three fields, and image is compared and printed through its own methods.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Unlike the other fields, payload has no default and a non-null type. Every Kotlin constructor
 * call must therefore supply it, while qrcId and image may be left out.
 */
class QrcDataResult(

    @SerializedName("qrcId")
    var qrcId: String? = null,

    @SerializedName("payload")
    var payload: String,

    @SerializedName("image")
    var image: QrcDataImage? = null

) {

    private fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other == null || this::class != other::class) false
            else {
                val result = other as QrcDataResult
                Objects.equals(qrcId, result.qrcId) && Objects.equals(
                    payload,
                    result.payload
                ) && Objects.equals(image, result.image)
            }
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(qrcId, payload, image)
    }

    /**
     * The image's own multi-line text is indented by toIndentedString so it nests one level inside
     * this block.
     */
    override fun toString(): String {
        return "class QrcDataResult {\n" +
                "    qrcId: ${toIndentedString(qrcId)}\n" +
                "    payload: ${toIndentedString(payload)}\n" +
                "    image: ${toIndentedString(image)}\n" +
                "}"
    }

    fun image(image: QrcDataImage?): QrcDataResult {
        this.image = image
        return this
    }

    /**
     * Accepts only a non-null String, matching the declared type of payload.
     */
    fun payload(payload: String): QrcDataResult {
        this.payload = payload
        return this
    }

    fun qrcId(qrcId: String?): QrcDataResult {
        this.qrcId = qrcId
        return this
    }

}
