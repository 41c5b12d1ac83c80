/*
 * Names the kinds of EDI document. Each constant carries a Gson SerializedName, so JSON uses the
 * lowercase snake_case string rather than the Kotlin constant name.
 */
package com.melrinia.cashdesk.android.core.documents.new_upd

import com.google.gson.annotations.SerializedName

enum class EdiDocType {
    /**
     * Gson writes and reads these strings, so renaming a constant keeps JSON compatible, but
     * editing a string does not.
     */
    @SerializedName("contract")
    CONTRACT,

    @SerializedName("agreement")
    AGREEMENT,

    @SerializedName("invoice_payment")
    INVOICE_PAYMENT,

    @SerializedName("products_transfer_document")
    PRODUCTS_TRANSFER_DOCUMENT,

    @SerializedName("outcome_transfer_document")
    OUTCOME_TRANSFER_DOCUMENT,

    @SerializedName("invoice_payment_unformalized")
    INVOICE_PAYMENT_UNFORMALIZED,

    @SerializedName("products_transfer_document_unformalized")
    PRODUCTS_TRANSFER_DOCUMENT_UNFORMALIZED,

    @SerializedName("outcome_transfer_document_unformalized")
    OUTCOME_TRANSFER_DOCUMENT_UNFORMALIZED,

    @SerializedName("arbitrary")
    ARBITRARY,

    @SerializedName("universal_transfer_document")
    UNIVERSAL_TRANSFER_DOCUMENT,

    /**
     * Serialized as its own distinct string, separate from UNIVERSAL_TRANSFER_DOCUMENT.
     */
    @SerializedName("universal_transfer_document_820")
    UNIVERSAL_TRANSFER_DOCUMENT_820,

    @SerializedName("universal_adjusting_document")
    UNIVERSAL_ADJUSTING_DOCUMENT
}
