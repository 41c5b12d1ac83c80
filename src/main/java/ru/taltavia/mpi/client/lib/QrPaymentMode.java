package ru.taltavia.mpi.client.lib;

public enum QrPaymentMode {

    /**
     * Отобразить Qr-код, через заданное время проверить статус платежа
     */
    PAYMENT_CONFIRMATION_WAIT,

    /**
     * Отобразить Qr-код, дождаться завершения платежа
     */
    QRC_REGISTRATION,
}
