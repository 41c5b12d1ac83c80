/*
 * Pairs a factory number with a result; sent starts false.
 */
package com.melrinia.cashdesk.android.rest.bean.web_server

data class PendingRegistration(
    val factoryNumber: String,
    val result: KkmRegistrationResult,
    val sent: Boolean = false
)
