package com.melrinia.cashdesk.android.core.beans

/**
 * Entries are listed in the order a payment usually moves through them, but toEntity does not
 * depend on that order.
 */
enum class PaymentStatus {
    /**
     * New status in payment
     */
    NEW,
    /**
     * Use this status in progress payment
     */
    IN_PROGRESS,
    /**
     * Success status
     */
    SUCCESS,
    /**
     * Complete status
     */
    COMPLETED,
    /**
     * Declined status
     */
    DECLINED,
    /**
     * If payment was proceeded, but the result is unknown
     */
    NO_INFO,
    /**
     * fail status
     */
    FAIL,
    /**
     * Error status
     */
    ERROR,
    /**
     * status of inactive payment
     */
    INACTIVE;


    fun toEntity(qrExpired: Boolean = false): OnlineOrderPaymentTransactionStatus {
        return when (this) {
            // NO_INFO maps to NEW unless the QR code has expired, then to FAIL; NEW and
            // IN_PROGRESS stay NEW even when qrExpired is true.
            NEW, IN_PROGRESS, NO_INFO -> if (qrExpired && this == NO_INFO) OnlineOrderPaymentTransactionStatus.FAIL else OnlineOrderPaymentTransactionStatus.NEW
            // Both SUCCESS and COMPLETED collapse to COMPLETE; every other status, including
            // DECLINED and INACTIVE, becomes FAIL.
            SUCCESS, COMPLETED -> OnlineOrderPaymentTransactionStatus.COMPLETE
            else -> OnlineOrderPaymentTransactionStatus.FAIL
        }
    }
}
