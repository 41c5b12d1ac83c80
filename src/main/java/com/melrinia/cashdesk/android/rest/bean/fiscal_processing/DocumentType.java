/*
 * Kinds of fiscal document: an ordinary receipt or a correction.
 */
package com.melrinia.cashdesk.android.rest.bean.fiscal_processing;

public enum DocumentType {
    RECEIPT,
    CORRECTION
}
