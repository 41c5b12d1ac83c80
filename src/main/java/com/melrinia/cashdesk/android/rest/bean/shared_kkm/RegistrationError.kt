/*
 * Wraps one error message string, which can never be null.
 */
package com.melrinia.cashdesk.android.rest.bean.shared_kkm

data class RegistrationError(val error: String)
