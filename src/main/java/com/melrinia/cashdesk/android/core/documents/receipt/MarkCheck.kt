package com.melrinia.cashdesk.android.core.documents.receipt

import com.melrinia.cashdesk.android.core.enums.MarkType

// Проверка марки
data class MarkCheck (
    private val uuid: String? = null,
    private val organizationId: String? = null,
    private val receiptItemId: Long? = null,
    private val receiptId: Long? = null,
    private val nomenclatureId: Long? = null,
    private val checkTime: Long? = null,
    private val created: Long? = null,
    private val reasonFailure: String? = null,
    private val value: String? = null,
    private val barcode: String? = null,
    private val markType: MarkType? = null,
    val czVerifyReqId: String? = null,
    val czVerifyReqTimestamp: Long? = null,
    val czVerifiedErrorsDescr: String? = null,
    val markRawCode: String? = null,
    val mark: Long? = null,
    val inst: String? = null,
    val version: String? = null,
    val czVerifyInst: String? = null,
    val czVerifyVersion: String? = null,
)
