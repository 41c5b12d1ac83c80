package com.melrinia.cashdesk.android.ibank_sbp.beans

/**
 * Status of a QR payment, read from QrPaymentOperationStatusResponseData.status.
 */
enum class OperationStatus {
    /**
     * Не начата
     */
    NOT_STARTED,

    /**
     * Получена
     */
    RECEIVED,

    /**
     * Процесс выполнения
     */
    IN_PROGRESS,

    /**
     * Выполнена
     */
    ACCEPTED,

    /**
     * Отклонена
     */
    REJECTED
}
