/*
 * Gson model of a structured error reply with type, title, status, detail, instance and free-form
 * extensions. Fluent setters let callers chain changes. equals and hashCode both use all six
 * fields, so they stay consistent. toString prints one field per line with nested values indented.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName

import java.util.Objects

class ProblemDetails
(
    @SerializedName("type") var type: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("detail") var detail: String? = null,
    @SerializedName("instance") var instance: String? = null,
    @SerializedName("extensions") val extensions: Map<String, Any>? = null
) {
    // Each fluent setter mutates this instance and returns it so calls chain, e.g.
    // ProblemDetails().status(400).title("Bad"); extensions has no setter because it is a val.
    fun type(type: String?): ProblemDetails {
        this.type = type
        return this
    }

    fun title(title: String?): ProblemDetails {
        this.title = title
        return this
    }

    fun status(status: Int?): ProblemDetails {
        this.status = status
        return this
    }

    fun detail(detail: String?): ProblemDetails {
        this.detail = detail
        return this
    }

    fun instance(instance: String?): ProblemDetails {
        this.instance = instance
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so null or any other type compares unequal.
        if (other == null || ProblemDetails::class.java != other.javaClass) {
            return false
        }
        val problemDetails = other as ProblemDetails
        return Objects.equals(type, problemDetails.type) &&
                Objects.equals(title, problemDetails.title) &&
                Objects.equals(status, problemDetails.status) &&
                Objects.equals(detail, problemDetails.detail) &&
                Objects.equals(instance, problemDetails.instance) &&
                Objects.equals(extensions, problemDetails.extensions)
    }

    override fun hashCode(): Int {
        // Hashes the same six fields that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(type, title, status, detail, instance, extensions)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class ProblemDetails {\n")
        sb.append("    type: ").append(toIndentedString(type)).append("\n")
        sb.append("    title: ").append(toIndentedString(title)).append("\n")
        sb.append("    status: ").append(toIndentedString(status)).append("\n")
        sb.append("    detail: ").append(toIndentedString(detail)).append("\n")
        sb.append("    instance: ").append(toIndentedString(instance)).append("\n")
        sb.append("    extensions: ").append(toIndentedString(extensions)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private fun toIndentedString(o: Any?): String {
        // Null prints as the word null; for any other value every newline gains four spaces, e.g.
        // "a\nb" becomes "a\n    b", so multi-line values stay indented under their field.
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }
}
