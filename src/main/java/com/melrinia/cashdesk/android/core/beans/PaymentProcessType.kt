/*
 * Enumerates five payment process stages, including the ERROR and SUCCESS outcomes.
 */
package com.melrinia.cashdesk.android.core.beans

enum class PaymentProcessType {
    INIT,
    PROGRESS,
    USE_CARD,
    ERROR,
    SUCCESS
}
