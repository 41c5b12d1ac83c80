/*
 * Two document kinds: a receipt or a correction.
 */
package com.melrinia.cashdesk.android.fp;

public enum  DocumentType {
    RECEIPT,
    CORRECTION
}
