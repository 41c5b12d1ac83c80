/*
 * Keeps a Kkm's vendor, model, identifiers, counters and status in one data class with mutable
 * fields. Every field except model is nullable and defaults to null, so model is the only value a
 * caller must pass.
 */
package com.melrinia.cashdesk.android.rest.bean.shared_kkm

data class Kkm(
    var vendor: String? = null,
    var model: String,

    var factoryNumber: String? = null,
    var firmwareVersion: String? = null,

    var inn: String? = null,
    var registrationNumber: String? = null,

    var fdNumber: Long? = null,
    var fdMode: Int? = null,
    var fdEndDate: Long? = null,
    var fdDocumentCount: Long? = null,

    var ffdVersion: String? = null,

    var ofdName: String? = null,
    var ofdAddress: String? = null,
    var ofdPort: Int? = null,

    var unloadedDocuments: Int? = null,
    var unloadedDocumentsDate: Long? = null,

    var shiftStatus: Boolean? = null,

    var status: KkmStatus? = null
)
