/*
 * Enumerates the error categories an ErrorEntity can carry.
 */
package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

enum class ErrorType {
    ERROR,
    UNAUTHORIZED,
    BAD_CREDENTIALS,
    ACCESS_ERROR,
    CONFIRMATION_ERROR,
    VALIDATION_ERROR
}
