/*
 * Carries the data for a QR code: account, merchant id, template version, type, amount, currency,
 * payment purpose and extra params. Each field is nullable and mapped to a JSON key by Gson. The
 * object is filled through the constructor defaults or through chained setters that each assign
 * one field and return the same object. equals and hashCode use the same eight fields, so equal
 * objects hash alike. toString prints a brace-delimited block with params indented one level by
 * toIndentedString.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * All parameters default to null, so QrcDataDto() is a valid starting point for setter chains.
 * amount holds a whole number in a Long.
 */
class QrcDataDto(

    @SerializedName("account")
    var account: String? = null,

    @SerializedName("merchantId")
    var merchantId: String? = null,

    @SerializedName("templateVersion")
    var templateVersion: String? = null,

    @SerializedName("qrcType")
    var qrcType: String? = null,

    @SerializedName("amount")
    var amount: Long? = null,

    @SerializedName("currency")
    var currency: String? = null,

    @SerializedName("paymentPurpose")
    var paymentPurpose: String? = null,

    @SerializedName("params")
    var params: QrcEnrollmentParams? = null

) {

    /**
     * Indents each line of a nested value by four spaces so a multi-line params text stays inside
     * this block. For example, "x\ny" prints as "x\n    y", and null prints as null.
     */
    private fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            // An exact class match is required, so a subclass instance is never equal to a
            // QrcDataDto.
            if (other == null || this::class != other::class) false
            else {
                val dto = other as QrcDataDto
                // Each comparison is null-safe, and two nulls count as equal. The chain
                // short-circuits at the first field that differs, and params uses its own equals.
                Objects.equals(account, dto.account)
                        && Objects.equals(merchantId, dto.merchantId)
                        && Objects.equals(
                    templateVersion,
                    dto.templateVersion
                ) && Objects.equals(qrcType, dto.qrcType)
                        && Objects.equals(amount, dto.amount) && Objects.equals(
                    currency,
                    dto.currency
                )
                        && Objects.equals(paymentPurpose, dto.paymentPurpose) && Objects.equals(
                    params,
                    dto.params
                )
            }
        }
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, in the same set, so objects that are equal always
        // produce the same hash.
        return Objects.hash(account, merchantId, templateVersion, qrcType, amount, currency, paymentPurpose, params)
    }

    override fun toString(): String {
        return "class QrcDataDto {\n    account: ${toIndentedString(account)}\n" +
                "    merchantId: ${toIndentedString(merchantId)}\n" +
                "    templateVersion: ${toIndentedString(templateVersion)}\n" +
                "    qrcType: ${toIndentedString(qrcType)}\n" +
                "    amount: ${toIndentedString(amount)}\n" +
                "    currency: ${toIndentedString(currency)}\n" +
                "    paymentPurpose: ${toIndentedString(paymentPurpose)}\n" +
                "    params: ${toIndentedString(params)}\n}"
    }

    /**
     * Setters return this for chaining, for example
     * QrcDataDto().account(a).amount(100).currency(c). Passing null clears the field.
     */
    fun account(account: String?): QrcDataDto {
        this.account = account
        return this
    }

    fun amount(amount: Long?): QrcDataDto {
        this.amount = amount
        return this
    }

    fun currency(currency: String?): QrcDataDto {
        this.currency = currency
        return this
    }

    fun merchantId(merchantId: String?): QrcDataDto {
        this.merchantId = merchantId
        return this
    }

    fun params(params: QrcEnrollmentParams?): QrcDataDto {
        this.params = params
        return this
    }

    fun paymentPurpose(paymentPurpose: String?): QrcDataDto {
        this.paymentPurpose = paymentPurpose
        return this
    }

    fun qrcType(qrcType: String?): QrcDataDto {
        this.qrcType = qrcType
        return this
    }

    fun templateVersion(templateVersion: String?): QrcDataDto {
        this.templateVersion = templateVersion
        return this
    }

}
