/*
 * Holds the fields of one registration result; documentName defaults to
 * REGISTRATION_REPORT_PROCESS when the caller omits it.
 */
package com.melrinia.cashdesk.android.rest.bean.web_server

data class KkmRegistrationResult(
    val fiscalSign: String,
    val fiscalDocumentDate: Long,
    val kkmRegId: String,
    val fiscalDocumentNumber: String,
    val documentName: String = "REGISTRATION_REPORT_PROCESS",
    val fdFactoryNumber: String,
    val kkmFactoryNumber: String,
)
