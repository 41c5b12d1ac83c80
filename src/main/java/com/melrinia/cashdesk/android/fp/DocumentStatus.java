/*
 * Five document states; ordinals follow declaration order, with NEW as 0.
 */
package com.melrinia.cashdesk.android.fp;

public enum DocumentStatus {
    NEW,
    QUEUE,
    REGISTRATION,
    SUCCESS,
    FAIL
}
