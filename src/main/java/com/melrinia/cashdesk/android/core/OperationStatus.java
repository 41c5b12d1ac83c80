/*
 * Four outcome states an operation can report.
 */
package com.melrinia.cashdesk.android.core;

public enum OperationStatus {
    RETRY_LATER,
    PENDING,
    SUCCESS,
    FAIL
}
