/*
 * Names three payment states as plain constants with no label text.
 */
package com.melrinia.cashdesk.android.core.beans.valvotra

enum class ValvotraPaymentStatus {
    PAID,
    SCHEDULED,
    REFUNDED
}
