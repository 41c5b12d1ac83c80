/*
 * Immutable record of a finished cash register registration report, with its fiscal document data,
 * device and operator details, mode flags and owner contacts.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

/**
 * documentName is the only defaulted parameter; it sits mid-list, so positional calls must still
 * pass it. email is the only nullable field.
 */
data class RegistrationResult(val fiscalSign: String, val fiscalDocumentDate: Long, val kkmRegId: String,
                              val fiscalDocumentNumber: String, val documentName: String = "REGISTRATION_REPORT_PROCESS",
                              val fdFactoryNumber: String,
                              val kkmFactoryNumber: String, val place: String, val reasons: RegistrationReasons,
                              val registeredWithVersion: String, val servicesOnly: Boolean,
                              val useEncription: Boolean, val fosaCashbox: Boolean,
                              val internetOnly: Boolean, val offlineMode: Boolean,
                              val autoMode: Boolean,
                              val taxes: Int, val ownerName: String, val address: String,
                              val ofdName: String, val ofdInn: String, val ftsSite: String, val email: String?)
