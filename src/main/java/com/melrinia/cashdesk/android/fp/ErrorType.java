/*
 * Categories an ErrorEntity can carry in its type field.
 */
package com.melrinia.cashdesk.android.fp;

public enum ErrorType {
    ERROR,
    UNAUTHORIZED,
    BAD_CREDENTIALS,
    ACCESS_ERROR,
    CONFIRMATION_ERROR,
    VALIDATION_ERROR
}
