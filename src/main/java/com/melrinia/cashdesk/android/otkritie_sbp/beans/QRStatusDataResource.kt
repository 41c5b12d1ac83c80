/*
 * Holds one status record for a QR code, which Gson maps to and from JSON using the SerializedName
 * keys. Every field is nullable, so a key missing from the JSON stays null. A record can be filled
 * through the constructor, the mutable properties or the chained setters. Each setter assigns one
 * field and returns the same instance. equals and hashCode both use the same nine fields, so
 * records with equal values behave alike in sets and maps. toString prints the record as a
 * brace-delimited block and nests the params object's own text inside it.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Every constructor parameter defaults to null, so QRStatusDataResource() builds an empty record
 * that Gson or the setters can fill later.
 */
class QRStatusDataResource(


    @SerializedName("qrcId")
    var qrcId: String? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("operationId")
    var operationId: Long? = null,

    @SerializedName("trxId")
    var trxId: String? = null,

    @SerializedName("amount")
    var amount: Long? = null,

    @SerializedName("operationTimestamp")
    var operationTimestamp: String? = null,

    @SerializedName("params")
    var params: QrcEnrollmentParams? = null

) {

    /**
     * Adds four spaces after each line break of a nested value so it lines up inside this block:
     * "a\nb" becomes "a\n    b". A null value prints as the text null.
     */
    private fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            // Comparing exact runtime classes means an instance of a subclass never equals an
            // instance of this class, even when every field matches.
            if (other == null || this::class != other::class) false
            else {
                val resource = other as QRStatusDataResource
                // Objects.equals treats two nulls as equal, so two records that both lack a field
                // still match on it. params is compared through its own equals, and the chain
                // stops at the first field that differs.
                Objects.equals(qrcId, resource.qrcId)
                        && Objects.equals(code, resource.code)
                        && Objects.equals(message, resource.message) && Objects.equals(
                    status,
                    resource.status
                )
                        && Objects.equals(operationId, resource.operationId) && Objects.equals(
                    trxId,
                    resource.trxId
                )
                        && Objects.equals(amount, resource.amount) && Objects.equals(
                    operationTimestamp,
                    resource.operationTimestamp
                )
                        && Objects.equals(params, resource.params)
            }
        }
    }

    /**
     * Hashes exactly the fields that equals compares, so equal records give equal hashes. A field
     * added to one of the two methods must also be added to the other.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            qrcId,
            code,
            message,
            status,
            operationId,
            trxId,
            amount,
            operationTimestamp,
            params
        )
    }

    override fun toString(): String {
        return "class QRStatusDataResource {\n    qrcId: ${toIndentedString(qrcId)}\n" +
                "    code: ${toIndentedString(code)}\n" +
                "    message: ${toIndentedString(message)}\n" +
                "    status: ${toIndentedString(status)}\n" +
                "    operationId: ${toIndentedString(operationId)}\n" +
                "    trxId: ${toIndentedString(trxId)}\n" +
                "    amount: ${toIndentedString(amount)}\n" +
                "    operationTimestamp: ${toIndentedString(operationTimestamp)}\n" +
                "    params: ${toIndentedString(params)}\n}"
    }

    /**
     * Each chained setter returns this, so calls can be written as
     * QRStatusDataResource().qrcId(id).status(s). Passing null clears the field.
     */
    fun amount(amount: Long?): QRStatusDataResource {
        this.amount = amount
        return this
    }

    fun code(code: String?): QRStatusDataResource {
        this.code = code
        return this
    }

    fun message(message: String?): QRStatusDataResource {
        this.message = message
        return this
    }

    fun operationId(operationId: Long?): QRStatusDataResource {
        this.operationId = operationId
        return this
    }

    fun operationTimestamp(operationTimestamp: String?): QRStatusDataResource {
        this.operationTimestamp = operationTimestamp
        return this
    }

    fun params(params: QrcEnrollmentParams?): QRStatusDataResource {
        this.params = params
        return this
    }

    fun qrcId(qrcId: String?): QRStatusDataResource {
        this.qrcId = qrcId
        return this
    }

    fun status(status: String?): QRStatusDataResource {
        this.status = status
        return this
    }

    fun trxId(trxId: String?): QRStatusDataResource {
        this.trxId = trxId
        return this
    }
}
